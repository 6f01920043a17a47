package soltazo.smartshortcutlight;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/***********************************
 * Classe affichage liste "Logs"
 ***********************************/

public class LogCursorAdapter
    extends CursorAdapter
{
    SQLiteDatabase db;
    
    /**
     * Opens its own writable database, because bindView looks up each row's icon by id.
     */
    public LogCursorAdapter(Context context, Cursor cursor)
    {
        super(context, cursor, 0);
        
        // Instanciation DB
        DbHelper placeData = new DbHelper(context);
        db = placeData.getWritableDatabase();
        
    }
    
    // The newView method is used to inflate a new view and return it,
    // you don't bind any data to the view at this point.
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        return LayoutInflater.from(context).inflate(R.layout.ligne_log, parent, false);
    }
    
    // The bindView method is used to bind all data to a given view
    // such as setting the text on a TextView.
    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        // Find fields to populate in inflated template
        TextView tvNameLog = (TextView)view.findViewById(R.id.NomTel);
        TextView tvTelLog = (TextView)view.findViewById(R.id.NumTel);
        TextView tvDateLog = (TextView)view.findViewById(R.id.DateAppel);
        ImageView imgLog = (ImageView)view.findViewById(R.id.IconType);
        ImageView imgIco = (ImageView)view.findViewById(R.id.IconContact);
        
        // Extract properties from cursor
        String sNumTel = cursor.getString(cursor.getColumnIndexOrThrow("numtel"));
        
        int nType = cursor.getInt(cursor.getColumnIndexOrThrow("typecall"));
        String sDuree = cursor.getString(cursor.getColumnIndexOrThrow("dureecall"));
        String sDate = cursor.getString(cursor.getColumnIndexOrThrow("datecall"));
        String sTime = cursor.getString(cursor.getColumnIndexOrThrow("timecall"));
        
        String sName = cursor.getString(cursor.getColumnIndexOrThrow("nom"));
        int idIco = cursor.getInt(cursor.getColumnIndexOrThrow("idico"));
        
        // One database query per bound row. A missing icon comes back as the default smiley.
        byte[] bFicIco = DbHelper.TrouveFicico(db, idIco, context);
        String sDurTot;
        int nSec = 0;
        int nHeur, nMin, nSecRes;
        
        try
        {
            // A non-numeric or null duration is logged and left at 0, which shows no duration at
            // all.
            nSec = Integer.parseInt(sDuree);
        }
        catch (NumberFormatException e)
        {
            Log.e("Erreur", sDuree + " conversion pb");
        }
        // Calcul de la durée de l'appel
        nHeur = nSec / 3600;
        nMin = (nSec % 3600) / 60;
        nSecRes = nSec % 60;
        
        if (nHeur > 0)
            sDurTot = String.format("%02dh%02d'%02ds", nHeur, nMin, nSecRes);
        else if (nMin > 0)
            sDurTot = String.format("%02d'%02ds", nMin, nSecRes);
        else if (nSecRes > 0)
            sDurTot = String.format("%02ds", nSecRes);
        else
            sDurTot = "";
        
        // Populate fields with extracted properties
        imgIco.setImageBitmap(UtilityImg.getPhoto(bFicIco));
        tvNameLog.setText(sName);
        tvTelLog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTelLog.setText(sNumTel);
        tvDateLog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvDateLog.setText(sDate + " " + sTime + " " + sDurTot);
        imgLog.setVisibility(View.VISIBLE);
        
        // Logo de type d'appel
        if (nType == 0)
        {
            imgLog.setImageResource(R.drawable.stop_miss);
        }
        if (nType == 1)
        {
            
            imgLog.setImageResource(R.drawable.stop_login);
        }
        
        if (nType == 2)
        {
            imgLog.setImageResource(R.drawable.stop_logout);
        }
        
    }
}
