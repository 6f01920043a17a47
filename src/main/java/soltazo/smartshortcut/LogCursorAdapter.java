/*
 * Fills each call-log list row from a lograc cursor: name, number, date, time, a formatted
 * duration, a call-type icon and the contact image. Its own database handle is opened in the
 * constructor and used in bindView to resolve the row's idico through DbHelper.TrouveFicico.
 */
package soltazo.smartshortcut;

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

public class LogCursorAdapter extends CursorAdapter {

	SQLiteDatabase db;
	public LogCursorAdapter(Context context, Cursor cursor) 
	{
		super(context, cursor, 0);	
		DbHelper placeData = new DbHelper(context);
		// This handle is separate from the one that produced the cursor and is used only for the
		// per-row image lookup in bindView.
		db = placeData.getWritableDatabase();
	}
	
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) 
	{
		return LayoutInflater.from(context).inflate(R.layout.ligne_log, parent, false);
	}
	
	
	
	@Override
	public void bindView (View view, Context context, Cursor cursor)
	{
		
		final TextView tvNameLog = (TextView) view.findViewById(R.id.NomTel);
		final TextView tvTelLog = (TextView) view.findViewById(R.id.NumTel);
		final TextView tvDateLog = (TextView) view.findViewById(R.id.DateAppel);
		final ImageView imgLog = (ImageView) view.findViewById(R.id.IconType);
		final ImageView imgIco = (ImageView) view.findViewById(R.id.IconContact);
		
		// Extract properties from cursor
		String sNumTel = cursor.getString(cursor.getColumnIndexOrThrow("numtel"));
        int nType = cursor.getInt(cursor.getColumnIndexOrThrow("typecall"));
        String sDuree = cursor.getString(cursor.getColumnIndexOrThrow("dureecall"));
        String sDate = cursor.getString(cursor.getColumnIndexOrThrow("datecall"));
        String sTime = cursor.getString(cursor.getColumnIndexOrThrow("timecall"));
        String sName = cursor.getString(cursor.getColumnIndexOrThrow("nom"));
        int idIco = cursor.getInt(cursor.getColumnIndexOrThrow("idico"));
        
        byte[] bFicIco; 
        // One query per bound row; the smiley fallback inside TrouveFicico means bFicIco is never
        // null here.
        bFicIco = DbHelper.TrouveFicico(db, idIco, context);

        
        
		 // A null or non-numeric duration leaves nSec at 0, which gives an empty duration string.
		 int nSec = 0;
	    	try
	    	{
	    		nSec = Integer.parseInt(sDuree);
	    	}
	    	catch(NumberFormatException o)
	    	{
	    		Log.e("Erreur",sDuree+" conversion pb");
	    	}
	    	int hours=nSec/3600;
	    	int minutes=(nSec%3600)/60;
	    	int seconds=nSec%60;
	    	String sDurTot="";
	    	// The largest non-zero unit picks the format: 3725 s gives 1 h, 2 min, 5 s, shown as
	    	// "01h02'05s"; 65 s gives "01'05s"; 7 s gives "07s"; 0 gives "".
	    	if (hours> 0)
	    		sDurTot = String.format("%02dh%02d'%02ds", hours, minutes, seconds);
	    	else
	    	{
	    	 if (minutes>0)
	    		 sDurTot = String.format("%02d'%02ds", minutes, seconds);
	    	 else
	    		if (seconds>0)
	    			sDurTot = String.format("%02ds", seconds);
	    	}

	    	imgIco.setImageBitmap(UtilityImg.getPhoto(bFicIco));
	    	

	   		tvNameLog.setText(sName);
	   		tvTelLog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
	        tvTelLog.setText(sNumTel);
	        tvDateLog.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
	        tvDateLog.setText(sDate+" "+sTime+" "+sDurTot);
	        imgLog.setVisibility(View.VISIBLE);
	        // typecall 0, 1 and 2 select stop_miss, stop_login and stop_logout; any other value
	        // sets no image here.
	        if (nType==0)	    
                  imgLog.setImageResource(R.drawable.stop_miss);
	        if (nType==1)
		          imgLog.setImageResource(R.drawable.stop_login);
	        if (nType==2)
		          imgLog.setImageResource(R.drawable.stop_logout);
	}
}
