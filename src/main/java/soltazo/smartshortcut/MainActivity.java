package soltazo.smartshortcut;

import android.app.ListActivity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

/**
 * The app's start, and the target of the contact shortcuts: it shows the call log.
 */
public class MainActivity extends ListActivity {

	private SQLiteDatabase db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db = new DbHelper(this).getWritableDatabase();
		setListAdapter(new LogCursorAdapter(this, db.rawQuery("Select * from lograc", null)));
	}

	/** Closes the call log's cursor, the database the adapter opened for its icons, and this screen's. */
	@Override
	protected void onDestroy() {
		LogCursorAdapter adapter = (LogCursorAdapter) getListAdapter();
		adapter.changeCursor(null);
		adapter.db.close();
		db.close();
		super.onDestroy();
	}
}
