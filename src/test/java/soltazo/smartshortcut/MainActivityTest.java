/*
 * Seeds two contacts and two calls through DbHelper, then starts MainActivity with Robolectric and
 * checks each log row that the list's adapter renders. Contacts are not listed on this screen; the
 * count of 2 is the lograc rows, expected in the order they were written.
 */
package soltazo.smartshortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: calls written through DbHelper show as rows of the call log.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheCallLog() {
		Context ctx = RuntimeEnvironment.getApplication();
		SQLiteDatabase db = new DbHelper(ctx).getWritableDatabase();
		Bitmap icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.stop_sms);
		byte[] ico = UtilityImg.getBytes(icon);
		DbHelper.insertContact(db, "Alice", "0601020304", 1, ico);
		DbHelper.insertContact(db, "Bob", "0605060708", 1, ico);
		DbHelper.EcritLog(db, ctx, 1, "0601020304", "Alice", ico, "75");
		DbHelper.EcritLog(db, ctx, 2, "0605060708", "Bob", ico, "3725");

		// setup takes the activity through creation, so onCreate has already run its lograc query.
		ListView list = Robolectric.buildActivity(MainActivity.class).setup().get().getListView();
		// The leading space checks the separator before the duration: 75 s shows as 01'15s, 3725 s
		// as 01h02'05s.
		String[][] shown = {{"Alice", "0601020304", " 01'15s"}, {"Bob", "0605060708", " 01h02'05s"}};
		assertEquals(2, list.getCount());
		for (int i = 0; i < 2; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(shown[i][0], ((TextView) row.findViewById(R.id.NomTel)).getText().toString());
			assertEquals(shown[i][1], ((TextView) row.findViewById(R.id.NumTel)).getText().toString());
			assertTrue(((TextView) row.findViewById(R.id.DateAppel)).getText().toString().endsWith(shown[i][2]));
			ImageView contact = (ImageView) row.findViewById(R.id.IconContact);
			// The PNG stored with each call decodes to a bitmap equal to the original drawable.
			assertTrue(icon.sameAs(((BitmapDrawable) contact.getDrawable()).getBitmap()));
		}
	}
}
