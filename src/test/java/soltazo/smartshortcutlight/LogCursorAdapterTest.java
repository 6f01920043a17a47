/*
 * Robolectric tests of the call-log row that LogCursorAdapter builds: the date, time and duration
 * text, the icon for the call type, and the contact's icon. Rows come from lograc after EcritLog,
 * or from a MatrixCursor carrying lograc's columns, and each rendered row gets an adapter of its
 * own from the helper. The duration cases trace seconds through to the shown text.
 */
package soltazo.smartshortcutlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogCursorAdapterTest
{
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SQLiteDatabase db = new DbHelper(ctx).getWritableDatabase();

    /**
     * getView moves the cursor to the requested position before binding, so after this call the
     * caller's cursor sits on the rendered row.
     */
    private View row(Cursor c, int position)
    {
        return new LogCursorAdapter(ctx, c).getView(position, null, null);
    }

    @Test
    public void durationShowsHoursMinutesAndSecondsOrNothing()
    {
        // Worked cases: 3725 s is 1 h 2 min 5 s, giving 01h02'05s; 75 s is 01'15s; 9 s is 09s,
        // with the seconds padded to two digits; 0 and a non-number both show no duration.
        String[][] durations = { { "3725", "01h02'05s" }, { "75", "01'15s" }, { "9", "09s" }, { "0", "" }, { "abc", "" } };
        for (String[] d : durations)
            DbHelper.EcritLog(db, ctx, 1, "0601020304", "Alice", null, d[0]);
        // Ordering by _id keeps the rows in the same order as the cases array.
        Cursor c = db.rawQuery("Select * from lograc order by _id", null);
        for (int i = 0; i < durations.length; i++)
        {
            View row = row(c, i);
            // This reads the row that was just rendered, since row() has moved the cursor to it.
            String when = c.getString(c.getColumnIndexOrThrow("datecall")) + " " + c.getString(c.getColumnIndexOrThrow("timecall"));
            // Date, time and duration are joined with spaces, so an empty duration still leaves a
            // trailing space after the time.
            assertEquals(when + " " + durations[i][1], ((TextView)row.findViewById(R.id.DateAppel)).getText().toString());
        }
    }

    @Test
    public void callTypeShowsMissInOrOutIcon()
    {
        // Indexed by call type: 0 missed, 1 incoming, 2 outgoing.
        int[] icons = { R.drawable.stop_miss, R.drawable.stop_login, R.drawable.stop_logout };
        for (int type = 0; type < 3; type++)
            DbHelper.EcritLog(db, ctx, type, "0601020304", "Alice", null, "9");
        Cursor c = db.rawQuery("Select * from lograc order by _id", null);
        for (int type = 0; type < 3; type++)
        {
            ImageView img = (ImageView)row(c, type).findViewById(R.id.IconType);
            // The shadow reports the drawable's source resource, which identifies the icon chosen
            // for the type.
            assertEquals(icons[type], shadowOf(img.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void rowWithoutStoredIconShowsTheSmiley()
    {
        // A MatrixCursor with lograc's column names feeds the adapter without writing a row.
        MatrixCursor c = new MatrixCursor(new String[] { "_id", "numtel", "typecall", "dureecall", "datecall", "timecall", "nom", "idico" });
        // No icon with idico 42 exists in the empty database, so the smiley must be shown.
        c.addRow(new Object[] { 1, "0601020304", 1, "9", "", "", "Alice", 42 });
        ImageView img = (ImageView)row(c, 0).findViewById(R.id.IconContact);
        assertTrue(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.smiley)
                .sameAs(((BitmapDrawable)img.getDrawable()).getBitmap()));
    }
}
