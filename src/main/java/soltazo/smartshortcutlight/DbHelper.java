/*
 * Stores shortcut contacts, icons and a call log in one SQLite file through static helpers that
 * each take an already open SQLiteDatabase, so opening and closing stay with the caller. The
 * constructor only names the file and version, and onCreate builds the four tables the first time
 * a database is opened. Most number lookups walk every contact row and compare with
 * PhoneNumberUtils.compare instead of SQL equality, so differently formatted numbers can still
 * match. A caller that gets a row id back from TrouveRac, TrouveIcoRac or insertContact passes it
 * to the update or delete helpers. EcritLog links the tables: it gets or creates an icorac row for
 * the number, stores that id in lograc.idico, and the log list later turns it back into image
 * bytes through TrouveFicico.
 */
package soltazo.smartshortcutlight;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no instance state besides what SQLiteOpenHelper keeps, so every helper below works only on
 * the database handle passed in.
 */
public class DbHelper
    extends SQLiteOpenHelper
{
    
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases instead of
     * onCreate, and onUpgrade only logs, so a schema change needs code there as well.
     */
    private static final int    DATABASE_VERSION = 1;
    private static final String DATABASE_NAME    = "dbnumtel.db";
    
    // Preferences settings
    public static final String PREFERENCE_NAME           = "com.soltazo.shortcutphone.preference";
    
    public DbHelper(Context context)
    {
        // A null cursor factory means the platform's default cursor is used for every query on
        // this database.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    @Override
    public void onCreate(SQLiteDatabase dbnumtel)
    {
        
        /*
         * To conveniently add tables in a version, check if the table exists,
         * and then add the table if it doesn't.
         */
        dbnumtel.execSQL("CREATE TABLE IF NOT EXISTS contact ( _id INTEGER PRIMARY KEY AUTOINCREMENT,nom TEXT,numtel TEXT,islogin integer,islogout integer,islogmiss integer,islogsms integer,ficico blob)");
        // A row whose idrac is 0 counts as an icon not yet tied to a shortcut;
        // getIconIdNotSelected relies on that value.
        dbnumtel.execSQL("CREATE TABLE IF NOT EXISTS icotab ( _id INTEGER PRIMARY KEY AUTOINCREMENT,nom TEXT,idico INTEGER,idrac INTEGER)");
        // idico here holds an icorac _id written by EcritLog, not an icotab id; date and time are
        // locale-formatted text, so sorting them as strings is not chronological.
        dbnumtel.execSQL("CREATE TABLE IF NOT EXISTS lograc ( _id INTEGER PRIMARY KEY AUTOINCREMENT,nom TEXT,numtel TEXT,idico INTEGER,typecall INTEGER,dureecall TEXT,datecall TEXT,timecall TEXT)");
        // One icon row per number is the intent: TrouveIcoRac reuses an existing row for a number
        // and only inserts when none has exactly that text.
        dbnumtel.execSQL("CREATE TABLE IF NOT EXISTS icorac ( _id INTEGER PRIMARY KEY AUTOINCREMENT,numtel TEXT,ficico blob)");
        
    }
    
    /**
     * The count is queried twice, once for the log and once for the result, so both are separate
     * round trips on the table.
     */
    public static long CompteIco(SQLiteDatabase dbnumtel)
    {
        Log.d("Base", "Nb ico=" + String.valueOf(DatabaseUtils.queryNumEntries(dbnumtel, "icotab")));
        return DatabaseUtils.queryNumEntries(dbnumtel, "icotab");
    }
    
    public static long CompteRac(SQLiteDatabase dbnumtel)
    {
        Log.d("Base", "Nb rac=" + String.valueOf(DatabaseUtils.queryNumEntries(dbnumtel, "contact")));
        return DatabaseUtils.queryNumEntries(dbnumtel, "contact");
    }
    
    public static long CompteLog(SQLiteDatabase dbnumtel)
    {
        Log.d("Base", "Nb log=" + String.valueOf(DatabaseUtils.queryNumEntries(dbnumtel, "lograc")));
        return DatabaseUtils.queryNumEntries(dbnumtel, "lograc");
    }
    
    /**
     * For each contact, asks the launcher to remove its home screen shortcut by sending the legacy
     * uninstall broadcast with the same target intent (MainActivity, ACTION_MAIN) and name, then
     * deletes that row.
     */
    public static void delallrac(SQLiteDatabase dbnumtel, Context ctx)
    {
        String sNom;
        
        Cursor c = dbnumtel.rawQuery("Select nom, _id from contact", null);
        
        if (c.moveToFirst())
        {
            do
            {
                sNom = c.getString(0);
                Intent shortcutIntent = new Intent(ctx, MainActivity.class);
                shortcutIntent.setAction(Intent.ACTION_MAIN);
                
                Intent addIntent = new Intent();
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, sNom);
                
                // The launcher, not this app, handles this action string; the broadcast gives no
                // result, so the row is deleted whether or not a shortcut was removed.
                addIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
                
                ctx.sendBroadcast(addIntent);
                // Deleting by _id rather than by name means two contacts sharing a name are
                // removed one row at a time as the loop reaches them.
                deleteContactId(dbnumtel, c.getInt(1));
                Log.d("Delete_Rac", sNom);
            } while (c.moveToNext());
        }
        
        c.close();
        
    }
    
    /**
     * Returns true as soon as a contact whose islogin is 0 has a number that
     * PhoneNumberUtils.compare considers equal, for example "06 12 34 56 78" against "0612345678",
     * where separators are ignored.
     */
    public static boolean onNewRechercheIn(SQLiteDatabase dbnumtel, String sNum)
    {
        boolean isExist = false;
        String sNumTel;
        Cursor c = dbnumtel.rawQuery("Select numtel from contact where islogin = 0", null);
        Log.d("Recherche IN", sNum);
        if (c.moveToFirst())
        {
            do
            {
                sNumTel = c.getString(0);
                isExist = PhoneNumberUtils.compare(sNumTel, sNum);
                if (isExist)
                {
                    Log.d("Trouve", "Num=" + sNumTel + "==" + sNum);
                    // The cursor is closed before the early return, since the close at the end of
                    // the method is not reached on this path.
                    c.close();
                    return true;
                }
                else
                {
                    Log.d("Trouve", "Num=" + sNumTel + "!=" + sNum);
                }
                
            }
            while (c.moveToNext());
        }
        
        c.close();
        // Reaching this line means no row matched, because a match returns early, so the value is
        // always false here.
        return isExist;
    }
    
    /**
     * Same scan as onNewRechercheIn, but over contacts whose islogout is 0.
     */
    public static boolean onNewRechercheOut(SQLiteDatabase dbnumtel, String sNum)
    {
        boolean isExist = false;
        String sNumTel;
        Cursor c = dbnumtel.rawQuery("Select numtel from contact where islogout = 0", null);
        Log.d("Recherche OUT", sNum);
        if (c.moveToFirst())
        {
            do
            {
                sNumTel = c.getString(0);
                isExist = PhoneNumberUtils.compare(sNumTel, sNum);
                if (isExist)
                {
                    Log.d("Trouve", "Num=" + sNumTel + "==" + sNum);
                    c.close();
                    return true;
                }
                else
                {
                    Log.d("Trouve", "Num=" + sNumTel + "!=" + sNum);
                }
                
            }
            while (c.moveToNext());
        }
        
        c.close();
        return isExist;
    }
    
    /**
     * Same scan as onNewRechercheIn, but over contacts whose islogmiss is 0.
     */
    public static boolean onNewRechercheMiss(SQLiteDatabase dbnumtel, String sNum)
    {
        boolean isExist = false;
        String sNumTel;
        Cursor c = dbnumtel.rawQuery("Select numtel from contact where islogmiss = 0", null);
        Log.d("Recherche Miss", sNum);
        if (c.moveToFirst())
        {
            do
            {
                sNumTel = c.getString(0);
                isExist = PhoneNumberUtils.compare(sNumTel, sNum);
                if (isExist)
                {
                    Log.d("Trouve", "Num=" + sNumTel + "==" + sNum);
                    c.close();
                    return true;
                }
                else
                {
                    Log.d("Trouve", "Num=" + sNumTel + "!=" + sNum);
                }
                
            }
            while (c.moveToNext());
        }
        
        c.close();
        return isExist;
    }
    
    /**
     * True only when a contact with islogsms 0 matches the number; on devices where insertContact
     * forces islogsms to 1, only updateContactLogSms can make a row qualify.
     */
    public static boolean isNoSms(SQLiteDatabase dbnumtel, String sNum)
    {
        String sNumTel;
        Cursor c = dbnumtel.rawQuery("Select numtel, islogsms from contact where islogsms = 0", null);
        Log.d("IsNoSMS", "issms=0");
        if (c.moveToFirst())
        {
            do
            {
                sNumTel = c.getString(0);
                
                if (PhoneNumberUtils.compare(sNumTel, sNum))
                {
                    Log.d("Pas de Log de SMS pour ", "Num=" + sNum + ";" + sNumTel);
                    c.close();
                    return true;
                }
                else
                {
                    Log.d("Pas Log SMS pour ", "Num=" + sNum);
                }
            }
            while (c.moveToNext());
        }
        
        c.close();
        return false;
    }
    
    /**
     * Matches the name exactly, not by phone comparison; SQLite column names are case-insensitive,
     * so islogOut reads the islogout column, and any one matching row is enough for true.
     */
    public static boolean onRechercheIsLogOut(SQLiteDatabase dbnumtel, String sName)
    {
        String sNomTel, sNumTel;
        
        Cursor c =
            dbnumtel.rawQuery("Select nom, numtel from contact where nom=? and islogOut = 1",
                new String[] { String.valueOf(sName) });
        Log.d("OnRechercheIsLog", "Select nom, numtel from contact where nom='" + sName
            + "' and islogOut = 1");
        
        if (c.moveToFirst())
        {
            sNomTel = c.getString(0);
            sNumTel = c.getString(1);
            Log.d("OnRechercheIsLog", "Nom=" + sNomTel + " N°=" + sNumTel);
            c.close();
            
            return true;
        }
        else
        {
            c.close();
            Log.d("OnRechercheIsLog", "Nom=" + sName + "Pas de log");
            
            return false;
        }
    }
    
    /**
     * The name is bound as an argument while the id is concatenated; a null nIdRac gives "_id =
     * null", which matches no row and yields false.
     */
    public static boolean isInBase(SQLiteDatabase dbnumtel, Long nIdRac, String sName)
    {
        Cursor c =
            dbnumtel.rawQuery("Select _id, nom from contact where nom=? and _id = " + nIdRac,
                new String[] { String.valueOf(sName) });
        Log.d("OnRechercheIsInDb",
            "Select _id, nom from contact where nom='" + sName + "' and _id = " + nIdRac);
        
        if (c.moveToFirst())
        {
            Log.d("Trouve", "Nom=" + sName);
            c.close();
            return true;
        }
        else
        {
            
            c.close();
            return false;
        }
    }
    
    /**
     * Exact-name lookup like onRechercheIsLogOut, but checking that islogin is 1.
     */
    public static boolean onRechercheIsLogIn(SQLiteDatabase dbnumtel, String sName)
    {
        String sNomTel, sNumTel;
        
        Cursor c =
            dbnumtel.rawQuery("Select nom, numtel from contact where nom=? and islogIn = 1",
                new String[] { String.valueOf(sName) });
        Log.d("OnRechercheIsLog", "Select nom, numtel from contact where nom='" + sName
            + "' and islogIn = 1");
        
        if (c.moveToFirst())
        {
            sNomTel = c.getString(0);
            sNumTel = c.getString(1);
            Log.d("OnRechercheIsLogIn", "Nom=" + sNomTel + " N°=" + sNumTel);
            c.close();
            
            return true;
            
        }
        else
        {
            
            c.close();
            Log.d("OnRechercheIsLogIn", "Nom=" + sName + "Pas de log");
            
            return false;
            
        }
        
    }
    
    /**
     * Unlike the lookups above, numtel is compared as exact text, so a differently formatted
     * number is not found; 0 means not found, which AUTOINCREMENT ids, starting at 1, never take.
     */
    public static int TrouveRac(SQLiteDatabase dbnumtel, String sName, String sNum)
    {
        int idrac = 0;
        
        Cursor c =
            dbnumtel.rawQuery(
                "Select _id from contact where nom=? and numtel = ?",
                new String[] { String.valueOf(sName), String.valueOf(sNum) });
        Log.d("TrouveRac", "Select nom, numtel, _id from contact where nom='" + sName + "' and numtel = '"
            + sNum + "'");
        // With several rows sharing name and number, the id of the first row the cursor returns is
        // used.
        if (c.moveToFirst())
        {
            idrac = c.getInt(0);
            Log.d("TrouveRac", "Id=" + idrac);
            c.close();
            
            return idrac;
            
        }
        else
        {
            
            c.close();
            Log.d("TrouveRac", "Pas trouvé");
            
            return idrac;
            
        }
        
    }
    
    /**
     * Gets or creates the icorac row for a number by exact text match; an existing row keeps its
     * old bytes even when bFicIco differs, and a failed insert returns -1.
     */
    public static long TrouveIcoRac(SQLiteDatabase dbnumtel, String sNum, byte[] bFicIco)
    {
        long idIcoRac;
        
        Cursor c = dbnumtel.rawQuery("Select _id from icorac where numtel = ?",
            new String[] { String.valueOf(sNum) });
        Log.d("TrouveIcoRac", "Select _id from icorac where numtel = '" + sNum + "'");
        if (c.moveToFirst())
        {
            idIcoRac = c.getInt(0);
            Log.d("TrouveIcoRac", "Id=" + idIcoRac);
            c.close();
        }
        else
        {
            
            c.close();
            Log.d("TrouveRac", "Pas trouvé, enr icône");
            
            // Insert happens only on a miss, so repeated calls for the same number text reuse one
            // row.
            idIcoRac = EcritRac(dbnumtel, sNum, bFicIco);
            
        }
        
        return idIcoRac;
        
    }
    
    /**
     * Writes ficico under numtel, so that TrouveIcoRac finds this row again for the same number.
     */
    public static long EcritRac(SQLiteDatabase dbnumtel, String sNum, byte[] FicIco)
    {
        
        ContentValues values = new ContentValues();
        values.put("numtel", sNum);
        values.put("ficico", FicIco);
        
        return dbnumtel.insert("icorac", null, values);
        
    }
    
    /**
     * Returns the name of the first contact whose number matches by PhoneNumberUtils.compare, or
     * "" when none does, so callers test for an empty name rather than null.
     */
    public static String onRechercheNom(SQLiteDatabase dbnumtel, String sNum)
    {
        String sNumTel;
        String sNom = "";
        
        Cursor c = dbnumtel.rawQuery("Select nom, numtel from contact", null);
        Log.d("onRechercheNom", "Select nom, numtel from contact");
        
        if (c.moveToFirst())
        {
            do
            {
                sNumTel = c.getString(1);
                if (PhoneNumberUtils.compare(sNumTel, sNum))
                {
                    sNom = c.getString(0);
                    Log.d("onRechercheNom", "Nom=" + sNom + ", Num=" + sNum);
                    
                    c.close();
                    
                    return sNom;
                }
                
            }
            while (c.moveToNext());
        }
        
        c.close();
        
        Log.d("onRechercheNom", "Pas trouvé");
        return sNom;
        
    }
    
    /**
     * Reads the icon stored under an icorac id and falls back to the bundled smiley drawable when
     * no row exists or the blob is null; an id of -1 from a failed insert therefore shows the
     * smiley.
     */
    public static byte[] TrouveFicico(SQLiteDatabase dbnumtel, long idIco, Context ctx)
    {
        byte[] ficico = null;
        Cursor c = dbnumtel.rawQuery("Select ficico from icorac where _id =" + idIco, null);
        Log.d("TrouveFicico", "Select ficico from icorac where _id =" + idIco);
        if (c.moveToFirst())
        {
            // _id is the primary key, so at most one row comes back, and the loop keeps that row's
            // blob.
            do
            {
                ficico = c.getBlob(0);
            }
            while (c.moveToNext());
        }
        
        c.close();
        if (ficico == null)
            ficico =
                UtilityImg.getBytes(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.smiley));
        return ficico;
        
    }
    
    /**
     * Returns the icon blob of the first contact whose number matches loosely, or null when none
     * matches, unlike TrouveFicico, which substitutes a default image.
     */
    public static byte[] onRechercheIco(SQLiteDatabase dbnumtel, String sNum)
    {
        byte[] ficico = null;
        String sNumTel;
        
        Cursor c = dbnumtel.rawQuery("Select ficico, numtel from contact", null);
        Log.d("onRechercheIco", "Select ficico from contact");
        
        if (c.moveToFirst())
        {
            do
            {
                sNumTel = c.getString(1);
                if (PhoneNumberUtils.compare(sNumTel, sNum))
                {
                    ficico = c.getBlob(0);
                    Log.d("onRechercheIco", "Num=" + sNum);
                    
                    c.close();
                    
                    return ficico;
                    
                }
                
            }
            while (c.moveToNext());
        }
        
        c.close();
        
        Log.d("onRechercheIco", "Pas trouvé");
        return ficico;
        
    }
    
    /**
     * Collects the idico value of every icotab row whose idrac is 0, in cursor order; an empty
     * table gives an empty list.
     */
    public static List<Integer> getIconIdNotSelected(SQLiteDatabase dbnumtel)
    {
        // Query the icotab contact properties
        List<Integer> IconList = new ArrayList<Integer>();
        
        Cursor cursor = dbnumtel.query("icotab", null, "idrac = 0", null, null, null, null);
        
        if (cursor.moveToFirst())
        {
            do
            {
                // With a null projection the columns follow the table definition (_id, nom, idico,
                // idrac), so index 2 is idico; reordering the CREATE statement would break this.
                int idico = cursor.getInt(2);
                IconList.add(idico);
                
            }
            while (cursor.moveToNext());
        }
        
        cursor.close();
        return IconList;
    }
    
    /**
     * One flag value seeds the in, out and missed logging columns alike; islogsms gets it only on
     * devices whose manufacturer is reported as "samsung".
     */
    public static long insertContact(SQLiteDatabase dbnumtel, String sNom, String sNumTel, int nIsLog,
        byte[] FicIco)
    {
        ContentValues values = new ContentValues();
        values.put("nom", sNom);
        values.put("numtel", sNumTel);
        values.put("islogin", nIsLog);
        values.put("islogout", nIsLog);
        values.put("islogmiss", nIsLog);
        values.put("ficico", FicIco);
        
        // SMS logging is only configurable on Samsung devices
        final String man = Build.MANUFACTURER;
        Log.i("DbMANx", man);
        // The comparison is case-sensitive, so only the exact lowercase string takes the
        // configurable branch.
        if (!man.equals("samsung"))
            values.put("islogsms", 1);
        else
            values.put("islogsms", nIsLog);
        
        return dbnumtel.insert("contact", null, values);
    }
    
    /**
     * Both date and time come from one Date, so they describe the same instant, formatted in SHORT
     * style for the locale of the context's resources.
     */
    public static long EcritLog(SQLiteDatabase dbnumtel, Context ctx, int typecall, String sNumTel,
        String sNom, byte[] FicIco, String sduree)
    {
        ContentValues values = new ContentValues();
        values.put("numtel", sNumTel);
        values.put("nom", sNom);
        values.put("typecall", typecall);
        values.put("dureecall", sduree);
        
        // TrouveIcoRac may insert an icorac row here, as its own statement before the lograc
        // insert and outside any transaction.
        values.put("idico", TrouveIcoRac(dbnumtel, sNumTel, FicIco));
        Date date = new Date();
        
        Locale current = ctx.getResources().getConfiguration().locale;
        String sDate = SimpleDateFormat.getDateInstance(SimpleDateFormat.SHORT, current).format(date);
        String sTime = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT, current).format(date);
        
        values.put("datecall", sDate);
        values.put("timecall", sTime);
        
        // Returns the new row id, or -1 if SQLiteDatabase.insert fails.
        return dbnumtel.insert("lograc", null, values);
    }
    
    /**
     * Deletes log rows whose numtel equals the given text exactly and returns how many went.
     */
    public static long delLog(SQLiteDatabase dbnumtel, String sNumTel)
    {
        return dbnumtel.delete("lograc", "numtel = ?", new String[] { String.valueOf(sNumTel) });
    }
    
    /**
     * With a null whereClause Android deletes every row but returns 0, so this result is not a row
     * count.
     */
    public static long delAllLog(SQLiteDatabase dbnumtel)
    {
        return dbnumtel.delete("lograc", null, null);
    }
    
    /**
     * Returns the number of rows removed, 0 when no contact has that id.
     */
    public static long deleteContactId(SQLiteDatabase dbnumtel, int nIdRac)
    {
        return dbnumtel.delete("contact", "_id = " + nIdRac, null);
    }
    
    /**
     * Removes every contact with exactly this name, so duplicates go together; the count is logged
     * and returned.
     */
    public static int deleteContact(SQLiteDatabase dbnumtel, String sNom)
    {
        int nRes = dbnumtel.delete("contact", "nom=?", new String[] { sNom });
        Log.d("delete", " " + nRes);
        return nRes;
    }
    
    /**
     * Stores the link between a named icon and a shortcut id; passing 0 as nIdRac leaves the icon
     * listed by getIconIdNotSelected.
     */
    public static long insertIco(SQLiteDatabase dbnumtel, String sNom, int nIdRac, int nIdIco)
    {
        ContentValues values = new ContentValues();
        values.put("nom", sNom);
        values.put("idrac", nIdRac);
        values.put("idico", nIdIco);
        
        return dbnumtel.insert("icotab", null, values);
    }
    
    /**
     * Maps the boolean to 1 or 0 and returns the number of rows changed, 0 when the id is absent.
     */
    public static int updateContactLogSms(SQLiteDatabase dbnumtel, int nId, boolean isLog)
    {
        ContentValues values = new ContentValues();
        if (isLog == true)
            values.put("islogsms", 1);
        else
            values.put("islogsms", 0);
        
        return dbnumtel.update("contact", values, "_id = " + nId, null);
    }
    
    /**
     * Same pattern as updateContactLogSms, applied to the islogin column that onNewRechercheIn and
     * onRechercheIsLogIn read.
     */
    public static int updateContactLogIn(SQLiteDatabase dbnumtel, int nId, boolean isLog)
    {
        ContentValues values = new ContentValues();
        if (isLog == true)
            values.put("islogin", 1);
        else
            values.put("islogin", 0);
        
        return dbnumtel.update("contact", values, "_id = " + nId, null);
    }
    
    /**
     * Same pattern, for the islogout column read by onNewRechercheOut and onRechercheIsLogOut.
     */
    public static int updateContactLogOut(SQLiteDatabase dbnumtel, int nId, boolean isLog)
    {
        ContentValues values = new ContentValues();
        if (isLog == true)
            values.put("islogout", 1);
        else
            values.put("islogout", 0);
        
        return dbnumtel.update("contact", values, "_id = " + nId, null);
    }
    
    /**
     * Same pattern, for the islogmiss column read by onNewRechercheMiss.
     */
    public static int updateContactLogMiss(SQLiteDatabase dbnumtel, int nId, boolean isLog)
    {
        ContentValues values = new ContentValues();
        if (isLog == true)
            values.put("islogmiss", 1);
        else
            values.put("islogmiss", 0);
        
        return dbnumtel.update("contact", values, "_id = " + nId, null);
    }
    
    /**
     * With DATABASE_VERSION at 1 this is not reached; even when it is, it only logs, and the case
     * 1 branch changes no schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        if (oldVersion < newVersion)
        {
            switch (oldVersion)
            {
                case 1:
                    Log.d("New Version", "Datas can be upgraded");
                    
            }
            Log.d("Sample Data", "onUpgrade     : " + newVersion);
        }
        
    }
    
}
