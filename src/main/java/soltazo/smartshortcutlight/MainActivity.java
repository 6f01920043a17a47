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
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SQLiteDatabase db = new DbHelper(this).getWritableDatabase();
        
        ListView lvContact = new ListView(this);
        lvContact.setAdapter(new TodoCursorAdapter(this, db.rawQuery("Select * from contact", null)));
        ListView lvLog = new ListView(this);
        lvLog.setAdapter(new LogCursorAdapter(this, db.rawQuery("Select * from lograc", null)));
        
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(lvContact, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(lvLog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }
}
