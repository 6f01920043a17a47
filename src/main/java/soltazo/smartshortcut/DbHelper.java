/*
 * Keeps the app's SQLite store of shortcut contacts, icon assignments, per-number icon blobs and
 * call-log entries, exposed as static helpers that each take an open SQLiteDatabase.
 * Incoming-number checks compare numbers with PhoneNumberUtils.compare against contact rows whose
 * flag column is 0. Shortcut removal broadcasts an uninstall intent per contact before deleting
 * its row. Log writes go through TrouveIcoRac, which reuses or inserts an icorac row, and
 * LogCursorAdapter later turns the stored idico back into an image with TrouveFicico.
 */
package soltazo.smartshortcut;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DbHelper extends SQLiteOpenHelper {
	
	private static final String DATABASE_NAME = "dbnumtel.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which only logs and changes no tables.
	 */
	private static final int DATABASE_VERSION = 1;
	// nom de la sauvegarde
	public static final String PREFERENCE_NAME = "com.soltazo.shortcutphone.preference";

	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// contact holds one shortcut per row with four 0/1 flags and its icon blob; icotab links
		// an icon id (idico) to a contact id (idrac, 0 when unassigned); lograc stores text date,
		// time and duration; icorac holds one icon blob per number.
		db.execSQL("CREATE TABLE IF NOT EXISTS contact ( _id INTEGER PRIMARY KEY AUTOINCREMENT,nom TEXT,numtel TEXT,islogin integer,islogout integer,islogmiss integer,islogsms integer,ficico blob)");
		db.execSQL("CREATE TABLE IF NOT EXISTS icotab ( _id INTEGER PRIMARY KEY AUTOINCREMENT,nom TEXT,idico INTEGER,idrac INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS lograc ( _id INTEGER PRIMARY KEY AUTOINCREMENT,nom TEXT,numtel TEXT,idico INTEGER,typecall INTEGER,dureecall TEXT,datecall TEXT,timecall TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS icorac ( _id INTEGER PRIMARY KEY AUTOINCREMENT,numtel TEXT,ficico blob)");
	}

    public static long CompteIco(SQLiteDatabase db)
	{
		long nbrac;
		nbrac = DatabaseUtils.queryNumEntries(db, "icotab");
		Log.d("Base", "Nb ico=" +String.valueOf(nbrac));
		return(nbrac);
	}

    public static long CompteRac(SQLiteDatabase db)
	{
		long nbrac;
		nbrac = DatabaseUtils.queryNumEntries(db, "contact");
		Log.d("Base", "Nb rac=" +String.valueOf(nbrac));
		return(nbrac);
	}

    public static long CompteLog(SQLiteDatabase db)
	{
		long nblog;
		nblog = DatabaseUtils.queryNumEntries(db, "lograc");
		Log.d("Base", "Nb log=" +String.valueOf(nblog));
		return(nblog);
	}
	
	/**
	 * Walks every contact so that each launcher shortcut is removed by the same name it was
	 * created with, then deletes the row by _id.
	 */
	public static void delallrac(SQLiteDatabase db, Context ctx)
	{
		String sNom = "";
		int nId;
		Cursor c = db.rawQuery("Select nom, _id  from contact", null);
		if (c.moveToFirst())
		{
			do { 
				sNom = c.getString(0);
			// The uninstall broadcast carries a MainActivity intent plus the contact name as the
			// shortcut name.
			Intent shortcutIntent = new Intent(ctx, MainActivity.class);
			shortcutIntent.setAction(Intent.ACTION_MAIN);
			Intent addIntent = new Intent();
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, sNom);
			addIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT"); //$NON-NLS-1$
			ctx.sendBroadcast(addIntent);					
			nId = c.getInt(1);
			deleteContactId(db, nId);
			Log.d("Delete_Rac", sNom);
			} while (c.moveToNext());
		}
		c.close();
	}


	/**
	 * Returns true as soon as a contact whose islogin is 0 matches sNum under
	 * PhoneNumberUtils.compare, so formatting differences between stored and incoming numbers need
	 * not block a match; an empty table gives false.
	 */
	public static boolean onNewRechercheIn(SQLiteDatabase db, String sNum)
	{
		boolean bFound = false;
		String sNumTel;
		Cursor c = db.rawQuery("Select numtel from contact where islogin = 0", null);	
		Log.d("Recherche IN", sNum);
		if (c.moveToFirst())
		{
			do {
				sNumTel = c.getString(0);
				bFound = PhoneNumberUtils.compare(sNumTel, sNum);
				if (bFound==true)
				{
				   Log.d("Trouve", "Num="+sNumTel+"=="+sNum);
				   // The cursor is closed on this early return because the closing call after the
				   // loop is skipped.
				   c.close();
				   return(true);
				}
			Log.d("Trouve", "Num="+sNumTel+"!="+sNum);
			} while ((c.moveToNext() != false));				
		}  
		c.close();
		return(bFound);
	}	


	/**
	 * Same scan as onNewRechercheIn but over contacts whose islogout is 0.
	 */
	public static boolean onNewRechercheOut(SQLiteDatabase db, String sNum)
	{
		boolean bFound = false;
		String sNumTel;
		Cursor c = db.rawQuery("Select numtel from contact where islogout = 0", null);
		Log.d("Recherche OUT", sNum);
		if (c.moveToFirst())
		{
			do {
				sNumTel = c.getString(0);
				bFound = PhoneNumberUtils.compare(sNumTel, sNum);
				if (bFound==true)
				{
				   Log.d("Trouve", "Num="+sNumTel+"=="+sNum);
				   c.close();
				   return(true);
				}
			Log.d("Trouve", "Num="+sNumTel+"!="+sNum);
			} while ((c.moveToNext() != false));
		}
		c.close();
		return(bFound);
	}	

	/**
	 * Same scan over contacts whose islogmiss is 0.
	 */
	public static boolean onNewRechercheMiss(SQLiteDatabase db, String sNum)
	{
		boolean bFound = false;
		String sNumTel;
		Cursor c = db.rawQuery("Select numtel from contact where islogmiss = 0", null);
		Log.d("Recherche Miss", sNum);
		if (c.moveToFirst())
		{
			do {
				sNumTel = c.getString(0);
				bFound = PhoneNumberUtils.compare(sNumTel, sNum);
				if (bFound==true)
				{
				   Log.d("Trouve", "Num="+sNumTel+"=="+sNum);
				   c.close();
				   return(true);
				}
			Log.d("Trouve", "Num="+sNumTel+"!="+sNum);
			} while ((c.moveToNext() != false));
		}
		c.close();
		return(bFound);
	}
	
	/**
	 * Returns true when sNum matches a contact whose islogsms is 0; the islogsms column is
	 * selected but not read.
	 */
	public static boolean isNoSms(SQLiteDatabase db, String sNum)
	{
		boolean bFound = false;
		String sNumTel;
		Cursor c = db.rawQuery("Select numtel, islogsms from contact where islogsms = 0", null);
		Log.d("IsNoSMS", "issms=0");
		if (c.moveToFirst())
		{
			do {
			    sNumTel = c.getString(0);
				bFound = PhoneNumberUtils.compare(sNumTel, sNum);
				if (bFound==true)
				{
				   Log.d("Pas de Log de SMS pour ", "Num="+sNum+";"+sNumTel);
				   c.close();
				   return(true);
				}
			    Log.d("Pas Log SMS pour ", "Num="+sNum);
			} while ((c.moveToNext() != false));
		}
		c.close();
		return(bFound);
		
	}	

	
	/**
	 * Returns true if at least one contact with this exact name has islogout set to 1; the loop
	 * body returns on the first row, so it never advances. The name is bound as a parameter, and
	 * SQLite column names ignore case, so islogOut refers to islogout.
	 */
	public static boolean onRechercheIsLogOut(SQLiteDatabase db, String sName)
	{
		String sNumTel;
		String sNomTel;
		boolean islog = true;
		Cursor c = db.rawQuery("Select nom, numtel from contact" +  
		" where nom=? and islogOut = 1", new String[]{String.valueOf(sName)});
		Log.d("OnRechercheIsLog", "Select nom, numtel from contact where nom='"+ sName+ "' and islogOut = 1");
		if (c.moveToFirst())
		{
			do {
             sNomTel = c.getString(0);
             sNumTel = c.getString(1);
             Log.d("OnRechercheIsLog", "Nom="+sNomTel+" N°="+sNumTel);
             c.close();
             return(islog);
			} while ((c.moveToNext() != false));
		}	
		c.close();
		Log.d("OnRechercheIsLog", "Nom="+sName+"Pas de log");
		return(false);
	}
	
	/**
	 * True only when a single row matches both the name and the _id; a name that exists under
	 * another id gives false.
	 */
	public static boolean isInBase(SQLiteDatabase db, Long nIdRac, String sName)
	{
		boolean bFound = false;
		
		Cursor c = db.rawQuery("Select _id, nom from contact" +  
		" where nom=? and _id = "+ nIdRac, new String[]{String.valueOf(sName)});
		Log.d("OnRechercheIsInDb","Select _id, nom from contact" +  
		" where nom='"+ sName + "' and _id = "+ nIdRac);
		if (c.moveToFirst())
		{
		    Log.d("Trouve", "Nom="+sName);
		    bFound = true;
		}
		c.close();		
		return(bFound);
	}	
	
	
	
	/**
	 * Mirror of onRechercheIsLogOut for the islogin column.
	 */
	public static boolean onRechercheIsLogIn(SQLiteDatabase db, String sName)
	{
		String sNumTel;
		String sNomTel;
		boolean islog = true;
		Cursor c = db.rawQuery("Select nom, numtel from contact" +  
		" where nom=? and islogIn = 1", new String[]{String.valueOf(sName)});
		Log.d("OnRechercheIsLog", "Select nom, numtel from contact where nom='"+ sName+ "' and islogIn = 1");
		if (c.moveToFirst())
		{
			do {
             sNomTel = c.getString(0);
             sNumTel = c.getString(1);
             Log.d("OnRechercheIsLogIn", "Nom="+sNomTel+" N°="+sNumTel);
             c.close();
             return(islog);
			} while ((c.moveToNext() != false));
		}
		c.close();
		Log.d("OnRechercheIsLogIn", "Nom="+sName+"Pas de log");
		return(false);
	}		

	/**
	 * Exact string match on both name and number, unlike the PhoneNumberUtils scans; returns 0
	 * when no row matches, which no AUTOINCREMENT id (starting at 1) can equal.
	 */
	public static int TrouveRac(SQLiteDatabase db, String sName, String sNum)
	{
		int idrac = 0;
		Cursor c = db.rawQuery("Select _id from contact" +  
		" where nom=? and numtel = ?", new String[]{String.valueOf(sName), String.valueOf(sNum)});
		Log.d("TrouveRac", "Select nom, numtel, _id from contact where nom='"+ sName+ "' and numtel = '"+ sNum+"'");
		if (c.moveToFirst())
		{
			idrac = c.getInt(0);
			Log.d("TrouveRac", "Id="+idrac);
			c.close();
			return (idrac);
		}
		c.close();
		Log.d("TrouveRac", "Pas trouvé");
		return(0);
	}

	/**
	 * Get-or-create: returns the _id of the icorac row already stored for this exact number
	 * string, otherwise inserts bFicIco and returns the new id, or -1 if SQLiteDatabase.insert
	 * fails. The blob is ignored when a row exists, so a number's first icon is the one kept.
	 */
	public static long TrouveIcoRac(SQLiteDatabase db, String sNum, byte[] bFicIco)
	{
		long idrac = 0;
		Cursor c = db.rawQuery("Select _id from icorac" +  
		" where numtel = ?", new String[]{String.valueOf(sNum)});
		Log.d("TrouveIcoRac", "Select _id from icorac where numtel = '"+ sNum+"'");
		if (c.moveToFirst())
		{
			idrac = c.getInt(0);
			Log.d("TrouveIcoRac", "Id="+idrac);
			c.close();
			return (idrac);
		}
		c.close();
		Log.d("TrouveRac", "Pas trouvé, enr icône");
		return(EcritRac(db, sNum, bFicIco));
	}	
	
	/**
	 * Stores the blob under numtel, so that TrouveIcoRac finds this row again for the same number.
	 */
	public static long EcritRac(SQLiteDatabase db, String sNum, byte[] FicIco)
	{
		ContentValues values = new ContentValues();
		values.put("numtel", sNum);
		values.put("ficico", FicIco);    
		return (db.insert("icorac",null,values));
	}	
	
	
	/**
	 * Returns the name of the first contact whose number matches under PhoneNumberUtils.compare,
	 * or an empty string when none does.
	 */
	public static String onRechercheNom(SQLiteDatabase db, String sNum)
	{
		String sNumTel;
		String sNom="";
		boolean bFound = false;
		Cursor c = db.rawQuery("Select nom, numtel from contact",null);	
		Log.d("onRechercheNom", "Select nom, numtel from contact");
		if (c.moveToFirst())
		{
			do {
				sNumTel = c.getString(1);
				bFound = PhoneNumberUtils.compare(sNumTel, sNum);
				if (bFound==true)
				{
		        sNom = c.getString(0);
		        Log.d("onRechercheNom","Nom="+sNom+", Num="+sNum);
		        c.close();
		        return(sNom);
				}
			} while ((c.moveToNext() != false));
		} 
		c.close();
		Log.d("onRechercheNom", "Pas trouvé");
		return(sNom);
	}

	
	/**
	 * _id is the primary key, so at most one row is read. When no row matches, for example for the
	 * -1 stored after a failed insert, or the blob is null, the bundled smiley drawable is encoded
	 * through UtilityImg.getBytes so the caller always gets bytes.
	 */
	public static byte[] TrouveFicico(SQLiteDatabase db, long idIco, Context ctx)

	{
		byte[] ficico = null;
		Cursor c = db.rawQuery("Select ficico from icorac"+
				" where _id =" + idIco, null);
		Log.d("TrouveFicico", "Select ficico from icorac"+
				" where _id =" + idIco);
		if (c.moveToFirst())
		{ 
			do {
				 ficico = c.getBlob(0);
			 } while (c.moveToNext() != false);
		}
		c.close();
		if (ficico==null)
		 	 ficico=UtilityImg.getBytes(BitmapFactory.decodeResource(ctx.getResources(), 
												R.drawable.smiley));
		return(ficico);
	}
	
		
	/**
	 * Scans contact rather than icorac and returns the first matching number's blob, or null when
	 * nothing matches.
	 */
	public static byte[] onRechercheIco(SQLiteDatabase db, String sNum)
	{
		byte[] ficico = null;
		String sNumTel;
		boolean bFound = false;
		Cursor c = db.rawQuery("Select ficico, numtel from contact", null);
		Log.d("onRechercheIco", "Select ficico from contact");
		if (c.moveToFirst())
		{
			do {
			sNumTel = c.getString(1);
			bFound = PhoneNumberUtils.compare(sNumTel, sNum);
			if (bFound==true)
			{
		    ficico = c.getBlob(0);
		    Log.d("onRechercheIco", "Num="+sNum);
		    c.close();
		    return(ficico);
			}
			} while ((c.moveToNext() != false));
		} 
		c.close();
		Log.d("onRechercheIco", "Pas trouvé");
		return(ficico);
	}
	
	
	/**
	 * With a null projection icotab columns come back as _id, nom, idico, idrac, so index 2 is
	 * idico; only icons whose idrac is 0 are listed.
	 */
	public static List<Integer> getIconIdNotSelected(SQLiteDatabase db)
	{
	    List<Integer> IconList = new ArrayList<Integer>();
		Cursor cursor = db.query("icotab", null, 
				                    "idrac = 0", 
				                    null, null, null , null);
		if (cursor.moveToFirst()) 
		{
			do {
				IconList.add(cursor.getInt(2));        //idico
			} while (cursor.moveToNext() != false);
		}
		cursor.close();
		return IconList;
	}


	/**
	 * The one nIsLog value seeds the in, out and missed flags. islogsms takes it only when
	 * Build.MANUFACTURER is exactly "samsung" (case-sensitive); any other maker gets 1.
	 */
	public static long insertContact(SQLiteDatabase db, String sNom, String sNumTel, int nIsLog, byte[] FicIco)
	{
		ContentValues values = new ContentValues();
		values.put("nom", sNom);    
		values.put("numtel", sNumTel);  
		values.put("islogin", nIsLog);
		values.put("islogout", nIsLog);
		values.put("islogmiss", nIsLog);
		values.put("ficico", FicIco);
		String man = Build.MANUFACTURER;
		Log.i("DbMANx", man);
		if (man.equals("samsung")==false)
		 	 values.put("islogsms", 1);  
		else
		 	 values.put("islogsms", nIsLog);
		return(db.insert("contact",null,values));
	}
	
	
	/**
	 * Resolves the icon first through TrouveIcoRac, which may insert an icorac row, and stores
	 * that id as idico. Date and time are formatted as text in the current locale's SHORT style,
	 * so the stored strings follow the locale at write time and are not sortable.
	 */
	public static long EcritLog(SQLiteDatabase db, Context ctx, int typecall, String sNumTel, String sNom, byte[] FicIco, String sduree) 
		
	{		
		
		ContentValues values = new ContentValues();
		values.put("numtel", sNumTel);
		values.put("nom", sNom);
		values.put("typecall", typecall);
		values.put("dureecall", sduree);
		values.put("idico", TrouveIcoRac(db, sNumTel, FicIco));
        Date date = new Date();
        Locale current = ctx.getResources().getConfiguration().locale;
        DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT, current);
        String sDate = dateFormat.format(date);
        DateFormat timeFormat = SimpleDateFormat.getTimeInstance(DateFormat.SHORT, current);
        String sTime = timeFormat.format(date);
        values.put("datecall", sDate);
        values.put("timecall", sTime);
		
		
		return(db.insert("lograc",null,values));
	}

	/**
	 * Removes every log entry whose numtel equals the string exactly and returns how many were
	 * deleted.
	 */
	public static long delLog(SQLiteDatabase db, String sNumTel) {
		
		return(db.delete("lograc", "numtel = ?", new String[]{String.valueOf(sNumTel)}));
	}


	//efface tout les log
	public static long delAllLog(SQLiteDatabase db) 
	{
		return(db.delete("lograc", null, null));
	}

	
	/**
	 * Returns the number of deleted rows, 0 when the id is absent.
	 */
	public static long deleteContactId(SQLiteDatabase db, int nIdRac) {
		return (db.delete("contact", "_id = " + nIdRac, null));
		
	}
	
	/**
	 * Deletes every contact with this exact name, so duplicates go together; the count is logged
	 * and returned.
	 */
	public static int deleteContact(SQLiteDatabase db, String sNom) {
		int nRes;
		nRes = (db.delete("contact", "nom=?", new String[]{sNom}));
		Log.d("delete", " "+ nRes);
		return (nRes);
		
	}

	public static long insertIco(SQLiteDatabase db, String sNom, int nIdRac, int nIdIco)
	{
		ContentValues values = new ContentValues();
		values.put("nom", sNom);   
		values.put("idrac", nIdRac);  
		values.put("idico", nIdIco); 
		
		return(db.insert("icotab",null,values));
	
	}
	
	//update log Sms et No Sms
	public static int updateContactLogSms(SQLiteDatabase db, int nId, boolean isLog)
	{
		
		
		ContentValues values = new ContentValues();
		
		if (isLog == true)
		     values.put("islogsms", 1);
		else
		     values.put("islogsms", 0);	
				
		
		return(db.update("contact", values, "_id = " + nId , null));
		
	}	
	
	
	//update la base de données maj du contacts	
	public static int updateContactLogIn(SQLiteDatabase db, int nId, boolean isLog)
	{
		
		
		ContentValues values = new ContentValues();
		
		if (isLog == true)
		     values.put("islogin", 1);
		else
		     values.put("islogin", 0);

		
		return(db.update("contact", values, "_id = " + nId , null));
		
	}	
	
	/**
	 * Same 1/0 mapping, applied to islogout.
	 */
	public static int updateContactLogOut(SQLiteDatabase db, int nId, boolean isLog)
	{
		
		
		ContentValues values = new ContentValues();
		
		if (isLog == true)
		     values.put("islogout", 1);
		else
		     values.put("islogout", 0);

		
		return(db.update("contact", values, "_id = " + nId , null));
		
	}	

    /**
     * Same 1/0 mapping, applied to islogmiss.
     */
    public static int updateContactLogMiss(SQLiteDatabase db, int nId, boolean isLog)
	{
		
		
		ContentValues values = new ContentValues();
		
		if (isLog == true)
		     values.put("islogmiss", 1);
		else
		     values.put("islogmiss", 0);

		
		return(db.update("contact", values, "_id = " + nId , null));
		
	}	
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Log the version upgrade
		if ( oldVersion < newVersion ) {
			if(oldVersion == 1) {
				Log.d("New Version", "Datas can be upgraded");
			}  
			Log.d("Sample Data",  "onUpgrade     : "+newVersion);
		}
	}
}
