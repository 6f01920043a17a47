/*
 * Turns each cursor row of a contact into a list row: newView inflates an empty ligne_liste row
 * and bindView fills in its name, phone number, photo and a status icon. The icon is chosen from
 * four integer flag columns that count as set only when their value is 1. Each possible flag
 * combination maps to one drawable through a chain of independent ifs, so when two tests match,
 * the later one wins.
 */
package soltazo.smartshortcutlight;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * TodoCursorAdapter extends the CursorAdapter class, implementing all abstract methods
 * in order to provide direct access to the sqlite database, which populates
 * the rows of the list (ligne_liste.xml).
 */
public class TodoCursorAdapter extends CursorAdapter{

    /**
     * Flags 0 turn off both auto-requery and content-observer registration, so the list refreshes
     * only when the caller swaps or changes the cursor.
     */
    public TodoCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    /**
     * The newView method is used to inflate a new view and return it, you don't bind any data to the
     * view at this point.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The parent supplies only the layout params; attachToRoot is false because the ListView
        // adds the returned row itself.
        return LayoutInflater.from(context).inflate(R.layout.ligne_liste, parent, false);
    }

    /**
     * The bindView method is used to bind all data to a given view
     * such as setting the text on a TextView.
     */
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView tvNomContact = (TextView) view.findViewById(R.id.NomContact);
        TextView tvTelContact = (TextView) view.findViewById(R.id.TelContact);
        ImageView imgIco = (ImageView) view.findViewById(R.id.IconContact);
        ImageView imgLog = (ImageView) view.findViewById(R.id.IconLog);
        
        // Extract properties from cursor
        String sNom = cursor.getString(cursor.getColumnIndexOrThrow("nom"));
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so the
        // query must select nom, ficico, numtel and all four flag columns.
        byte[] bFicIco = cursor.getBlob(cursor.getColumnIndexOrThrow("ficico"));
        String sTel = cursor.getString(cursor.getColumnIndexOrThrow("numtel"));
        boolean isLogIn = false;
        boolean isLogOut = false;
        boolean isLogMiss = false; 
        boolean isLogSms = false;
        // A flag is set only by exactly 1; any other stored value, such as 2, leaves it false.
        if((cursor.getInt(cursor.getColumnIndexOrThrow("islogin"))) == 1) isLogIn = true;
        if((cursor.getInt(cursor.getColumnIndexOrThrow("islogout"))) == 1) isLogOut = true;
        if((cursor.getInt(cursor.getColumnIndexOrThrow("islogmiss"))) == 1) isLogMiss = true;
        if((cursor.getInt(cursor.getColumnIndexOrThrow("islogsms"))) == 1) isLogSms = true;        
        
        // Populate fields with extracted properties
        imgIco.setImageBitmap(UtilityImg.getPhoto(bFicIco));
        tvNomContact.setText(sNom);
        tvTelContact.setText(sTel);
        imgLog.setVisibility(View.VISIBLE);
        
        String man = android.os.Build.MANUFACTURER;
        Log.i("AdapMANx",man);
        
        // Each of these tests matches one distinct flag combination, so at most one of them sets
        // the icon.
        if(isLogIn && isLogOut && isLogMiss && !isLogSms)
        	imgLog.setImageResource(R.drawable.stop_sms);
        if(!isLogIn && isLogOut && isLogMiss && isLogSms)
        	imgLog.setImageResource(R.drawable.stop_login);
        if(isLogIn && !isLogOut && isLogMiss && isLogSms)
        	imgLog.setImageResource(R.drawable.stop_logout);
        if(isLogIn && isLogOut && !isLogMiss && isLogSms)
        	imgLog.setImageResource(R.drawable.stop_miss);
        if(!isLogIn && isLogOut && !isLogMiss && isLogSms)
        	imgLog.setImageResource(R.drawable.stop_miss_in);
        if(!isLogIn && isLogOut && isLogMiss && !isLogSms)
        	imgLog.setImageResource(R.drawable.stop_sms_in);
        if(isLogIn && !isLogOut && !isLogMiss && isLogSms)
        	imgLog.setImageResource(R.drawable.stop_miss_out);
        if(isLogIn && !isLogOut && isLogMiss && !isLogSms)
        	imgLog.setImageResource(R.drawable.stop_sms_out);
        if(!isLogIn && !isLogOut && isLogMiss && isLogSms)
        	imgLog.setImageResource(R.drawable.stop_in_out);
        if(isLogIn && !isLogOut && !isLogMiss && !isLogSms)
        	imgLog.setImageResource(R.drawable.stop_sms_miss_out);
        if(!isLogIn && !isLogOut && !isLogMiss && isLogSms)
        	imgLog.setImageResource(R.drawable.stop_miss_in_out);
        if(isLogIn && isLogOut && !isLogMiss && !isLogSms)
        	imgLog.setImageResource(R.drawable.stop_sms_miss);
        if(!isLogIn && isLogOut && !isLogMiss && !isLogSms)
        	imgLog.setImageResource(R.drawable.stop_sms_miss_in);
        if(!isLogIn && !isLogOut && isLogMiss && !isLogSms)
        	imgLog.setImageResource(R.drawable.stop_sms_in_out);
        
        // The comparison is case-sensitive. On Samsung devices only all-false selects stop_log. On
        // other devices the SMS flag is ignored here: flags 0,0,0,1 first get stop_miss_in_out,
        // then this test replaces it with stop_log.
        if(man.equals("samsung")) {
            if(!isLogIn && !isLogOut && !isLogMiss && !isLogSms)
            	imgLog.setImageResource(R.drawable.stop_log);		// Applique stop_log
        } else 
            if(!isLogIn && !isLogOut && !isLogMiss)
            	imgLog.setImageResource(R.drawable.stop_log);			// Applique stop_log
        
        // All four flags set is the only combination that none of the earlier tests matches.
        if(isLogIn && isLogOut && isLogMiss && isLogSms)
        	imgLog.setImageResource(R.drawable.call_log_ok);
    }
}
