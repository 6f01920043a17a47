/*
 * Robolectric tests of DbHelper's static methods, each run against a database opened through a new
 * DbHelper on the test application. Rows are written through insertContact, EcritLog and
 * insertIco, then read back either with DbHelper's own lookups or with raw queries on the contact,
 * lograc and icorac tables. Counts such as CompteRac giving 2 after two inserts assume that each
 * test starts on an empty database. The SMS flag depends on the device manufacturer, so one test
 * switches it through ShadowBuild.
 */
package soltazo.smartshortcut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

	/**
	 * Shape shared by the four updateContactLog methods, so that one loop can call each of them
	 * through a method reference; set returns the number of contact rows it changed.
	 */
	private interface LogUpdate {
		int set(SQLiteDatabase db, int nId, boolean isLog);
	}

	private final Application ctx = RuntimeEnvironment.getApplication();
	private final SQLiteDatabase db = new DbHelper(ctx).getWritableDatabase();

	/** islogin, islogout, islogmiss, islogsms of one contact. */
	private int[] flags(long id) {
		// Reads the four flags in this fixed order, which is the index order of the tests'
		// expected arrays; moveToFirst is not checked, so the id must exist.
		Cursor c = db.rawQuery("Select islogin, islogout, islogmiss, islogsms from contact where _id = ?", new String[] {String.valueOf(id)});
		c.moveToFirst();
		int[] f = {c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3)};
		c.close();
		return f;
	}

	@Test
	public void openingCreatesTheFourTables() {
		// The four names are bound as parameters, so a count of 4 means each table exists once
		// getWritableDatabase has run DbHelper's creation.
		Cursor c = db.rawQuery("Select name from sqlite_master where type = ? and name in (?, ?, ?, ?)",
				new String[] {"table", "contact", "icotab", "lograc", "icorac"});
		assertEquals(4, c.getCount());
		c.close();
	}

	@Test
	public void insertContactSetsTheCallFlagsAndTheSmsFlagOnlyOnSamsung() {
		// Under the default manufacturer, a contact inserted with 0 still gets islogsms 1; once
		// the manufacturer is samsung, the same call leaves all four flags at 0.
		assertArrayEquals(new int[] {0, 0, 0, 1}, flags(DbHelper.insertContact(db, "Alice", "0601020304", 0, null)));
		ShadowBuild.setManufacturer("samsung");
		assertArrayEquals(new int[] {0, 0, 0, 0}, flags(DbHelper.insertContact(db, "Bob", "0605060708", 0, null)));
	}

	@Test
	public void contactsAreFoundCountedAndRemoved() {
		byte[] ico = {1, 2, 3};
		long alice = DbHelper.insertContact(db, "Alice", "0601020304", 1, ico);
		long bob = DbHelper.insertContact(db, "Bob", "0605060708", 1, null);
		// TrouveRac needs the number exactly as it is stored: the spaced form finds no row and
		// gives 0, while onRechercheNom and onRechercheIco below find the contact with spaces or
		// dashes.
		assertEquals(alice, DbHelper.TrouveRac(db, "Alice", "0601020304"));
		assertEquals(0, DbHelper.TrouveRac(db, "Alice", "06 01 02 03 04"));
		// isInBase checks the id and the name together, so Bob's id with Alice's name is false.
		assertTrue(DbHelper.isInBase(db, alice, "Alice"));
		assertFalse(DbHelper.isInBase(db, bob, "Alice"));
		assertEquals("Bob", DbHelper.onRechercheNom(db, "06 05 06 07 08"));
		// An unknown number gives an empty name but a null icon.
		assertEquals("", DbHelper.onRechercheNom(db, "0699999999"));
		assertArrayEquals(ico, DbHelper.onRechercheIco(db, "06-01-02-03-04"));
		assertNull(DbHelper.onRechercheIco(db, "0699999999"));
		assertEquals(2, DbHelper.CompteRac(db));
		assertEquals(1, DbHelper.deleteContact(db, "Alice"));
		// deleteContactId takes an int id, hence the cast of the long row id.
		assertEquals(1, DbHelper.deleteContactId(db, (int) bob));
		assertEquals(0, DbHelper.CompteRac(db));
	}

	@Test
	public void eachLogFlagUpdateChangesOnlyItsOwnFlag() {
		// Each update's index here matches its flag's index in flags().
		LogUpdate[] updates = {DbHelper::updateContactLogIn, DbHelper::updateContactLogOut,
				DbHelper::updateContactLogMiss, DbHelper::updateContactLogSms};
		long id = DbHelper.insertContact(db, "Alice", "0601020304", 1, null);
		// Two rounds flip every flag twice, so each update is tried in both directions whatever
		// value insertContact gave it.
		for (int round = 0; round < 2; round++)
			for (int i = 0; i < 4; i++) {
				int[] expected = flags(id);
				// Example: if flag i reads 1, the expected value becomes 0 and set is called with
				// false.
				expected[i] = 1 - expected[i];
				assertEquals(1, updates[i].set(db, (int) id, expected[i] == 1));
				assertArrayEquals(expected, flags(id));
				// onRechercheIsLogIn and onRechercheIsLogOut, looked up by name, must follow flags
				// 0 and 1 after every update, including updates of the other flags.
				assertEquals(expected[0] == 1, DbHelper.onRechercheIsLogIn(db, "Alice"));
				assertEquals(expected[1] == 1, DbHelper.onRechercheIsLogOut(db, "Alice"));
				// No contact has id + 1, so the update must change zero rows.
				assertEquals(0, updates[i].set(db, (int) id + 1, true));
			}
	}

	@Test
	public void numbersWhoseFlagIsZeroAreKeptOutOfTheLog() {
		// With no contacts every lookup is false, so an unknown number is never kept out.
		assertFalse(DbHelper.onNewRechercheIn(db, "0601020304"));
		assertFalse(DbHelper.onNewRechercheOut(db, "0601020304"));
		assertFalse(DbHelper.onNewRechercheMiss(db, "0601020304"));
		assertFalse(DbHelper.isNoSms(db, "0601020304"));
		// Carl, inserted first with 0, comes before Alice, so the lookups must match the number
		// rather than take the first row.
		DbHelper.insertContact(db, "Carl", "0611111111", 0, null);
		long alice = DbHelper.insertContact(db, "Alice", "0601020304", 1, null);
		DbHelper.insertContact(db, "Bob", "0605060708", 0, null);
		// Bob's number, written with spaces, is found with his call flags at 0, so all three
		// checks are true; his SMS flag stayed 1 off samsung, so isNoSms is false.
		assertTrue(DbHelper.onNewRechercheIn(db, "06 05 06 07 08"));
		assertTrue(DbHelper.onNewRechercheOut(db, "06 05 06 07 08"));
		assertTrue(DbHelper.onNewRechercheMiss(db, "06 05 06 07 08"));
		assertFalse(DbHelper.isNoSms(db, "0605060708"));
		// Alice was inserted with 1, so none of her call types is kept out.
		assertFalse(DbHelper.onNewRechercheIn(db, "0601020304"));
		assertFalse(DbHelper.onNewRechercheOut(db, "0601020304"));
		assertFalse(DbHelper.onNewRechercheMiss(db, "0601020304"));
		// Clearing only Alice's SMS flag makes isNoSms true for her number, given here in dashed
		// form.
		DbHelper.updateContactLogSms(db, (int) alice, false);
		assertTrue(DbHelper.isNoSms(db, "06-01-02-03-04"));
	}

	@Test
	public void callLogRowsAreWrittenCountedAndDeleted() {
		// Real PNG bytes made from a drawable, so that TrouveFicico's result can be compared byte
		// for byte.
		byte[] ico = UtilityImg.getBytes(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.stop_sms));
		// EcritLog takes the call type, number, name, icon bytes and the duration in seconds as
		// text, and returns the new lograc row id.
		long id = DbHelper.EcritLog(db, ctx, 2, "0601020304", "Alice", ico, "75");
		DbHelper.EcritLog(db, ctx, 0, "06 01 02 03 04", "Alice", null, "0");
		DbHelper.EcritLog(db, ctx, 1, "0605060708", "Bob", null, "9");
		Cursor c = db.rawQuery("Select numtel, nom, typecall, dureecall, datecall, timecall, idico from lograc where _id = ?",
				new String[] {String.valueOf(id)});
		c.moveToFirst();
		// Number, name, type and duration are stored exactly as passed.
		assertEquals("0601020304 Alice 2 75", c.getString(0) + " " + c.getString(1) + " " + c.getInt(2) + " " + c.getString(3));
		// The stored date is today in the short format of the resources' locale; the time is only
		// checked to be filled in.
		DateFormat date = DateFormat.getDateInstance(DateFormat.SHORT, ctx.getResources().getConfiguration().locale);
		assertEquals(date.format(new Date()), c.getString(4));
		assertFalse(c.getString(5).isEmpty());
		// idico points to the icon saved for this call, which TrouveFicico gives back unchanged.
		assertArrayEquals(ico, DbHelper.TrouveFicico(db, c.getLong(6), ctx));
		c.close();
		// An id with no icon row falls back to the bytes of the smiley drawable.
		assertTrue(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.smiley)
				.sameAs(UtilityImg.getPhoto(DbHelper.TrouveFicico(db, 999, ctx))));
		assertEquals(3, DbHelper.CompteLog(db));
		// delLog matches the number exactly: of Alice's two rows only the unspaced one goes, which
		// leaves two for delAllLog.
		assertEquals(1, DbHelper.delLog(db, "0601020304"));
		assertEquals(2, DbHelper.delAllLog(db));
		assertEquals(0, DbHelper.CompteLog(db));
		// icorac rows outlive the log: after the log is emptied and one more call is written, the
		// table holds three rows.
		DbHelper.EcritLog(db, ctx, 1, "0601020304", "Alice", ico, "5");
		assertEquals(3, DatabaseUtils.queryNumEntries(db, "icorac"));
	}

	@Test
	public void iconsNotTiedToAContactAreListed() {
		// Only the rows inserted with 0, ids 7 and 9, are listed, in insert order; the row
		// inserted with 3 is left out, and CompteIco still counts all three.
		DbHelper.insertIco(db, "a", 0, 7);
		DbHelper.insertIco(db, "b", 3, 8);
		DbHelper.insertIco(db, "c", 0, 9);
		assertEquals(Arrays.asList(7, 9), DbHelper.getIconIdNotSelected(db));
		assertEquals(3, DbHelper.CompteIco(db));
	}

	@Test
	public void delallracAsksTheLauncherToRemoveEachShortcut() {
		DbHelper.insertContact(db, "Alice", "0601020304", 1, null);
		DbHelper.insertContact(db, "Bob", "0605060708", 1, null);
		// delallrac sends one broadcast per contact, in insert order, and then empties the table;
		// Robolectric's shadow of the application records what was sent.
		DbHelper.delallrac(db, ctx);
		List<Intent> sent = shadowOf(ctx).getBroadcastIntents();
		assertEquals(2, sent.size());
		for (int i = 0; i < 2; i++) {
			assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", sent.get(i).getAction());
			assertEquals(i == 0 ? "Alice" : "Bob", sent.get(i).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
			// Each removal names the shortcut by the contact's name and carries an ACTION_MAIN
			// intent aimed at MainActivity.
			Intent target = sent.get(i).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
			assertEquals(Intent.ACTION_MAIN, target.getAction());
			assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
		}
		assertEquals(0, DbHelper.CompteRac(db));
	}
}
