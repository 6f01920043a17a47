package soltazo.smartshortcutlight;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * The app's start, and the target of the contact shortcuts: the shortcut contacts above, the call
 * log below.
 */
public class MainActivity
    extends Activity
{
    private SQLiteDatabase db;
    private TodoCursorAdapter contactAdapter;
    private LogCursorAdapter logAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        db = new DbHelper(this).getWritableDatabase();
        
        ListView lvContact = new ListView(this);
        contactAdapter = new TodoCursorAdapter(this, db.rawQuery("Select * from contact", null));
        lvContact.setAdapter(contactAdapter);
        ListView lvLog = new ListView(this);
        logAdapter = new LogCursorAdapter(this, db.rawQuery("Select * from lograc", null));
        lvLog.setAdapter(logAdapter);
        
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(lvContact, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(lvLog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }
    
    /**
     * Closes both lists' cursors, the database the log adapter opened for its icons, and this
     * screen's.
     */
    @Override
    protected void onDestroy()
    {
        contactAdapter.changeCursor(null);
        logAdapter.changeCursor(null);
        logAdapter.db.close();
        db.close();
        super.onDestroy();
    }
}
