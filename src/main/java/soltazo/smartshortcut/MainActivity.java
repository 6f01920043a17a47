package soltazo.smartshortcut;

import android.app.ListActivity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

/**
 * The app's start, and the target of the contact shortcuts: it shows the call log.
 */
public class MainActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQLiteDatabase db = new DbHelper(this).getWritableDatabase();
		setListAdapter(new LogCursorAdapter(this, db.rawQuery("Select * from lograc", null)));
	}
}
