/*
 * Seeds two contacts and two calls through DbHelper, starts MainActivity with Robolectric and
 * reads both lists out of the layout it builds in code. The test reaches the lists by position, so
 * it depends on the vertical LinearLayout being the content's first child, with the contact list
 * added before the log list. For each of the two rows it checks the contact's name, number and
 * flag icon, and the call's name, number, duration suffix and contact photo.
 */
package soltazo.smartshortcutlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: contacts and calls written through DbHelper show in the two lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * Gives the text of one TextView found by id inside a row.
     */
    private static String text(View row, int id)
    {
        return ((TextView)row.findViewById(id)).getText().toString();
    }
    
    @Test
    public void startShowsTheContactsAndTheCallLog()
    {
        Context ctx = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = new DbHelper(ctx).getWritableDatabase();
        Bitmap icon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.stop_sms);
        byte[] ico = UtilityImg.getBytes(icon);
        DbHelper.insertContact(db, "Alice", "0601020304", 1, ico);
        // Alice is inserted with 1 and Bob with 0, which gives the two different flag icons
        // checked below.
        DbHelper.insertContact(db, "Bob", "0605060708", 0, ico);
        DbHelper.EcritLog(db, ctx, 1, "0601020304", "Alice", ico, "75");
        DbHelper.EcritLog(db, ctx, 2, "0605060708", "Bob", ico, "3725");
        
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content frame's first child is the LinearLayout, whose children are the two lists in
        // the order onCreate added them.
        ViewGroup lists = (ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
        ListView contacts = (ListView)lists.getChildAt(0);
        ListView log = (ListView)lists.getChildAt(1);
        String[][] shown = { { "Alice", "0601020304", " 01'15s" }, { "Bob", "0605060708", " 01h02'05s" } };
        int[] flagIcons = { R.drawable.call_log_ok, R.drawable.stop_log };
        assertEquals(2, contacts.getCount());
        assertEquals(2, log.getCount());
        for (int i = 0; i < 2; i++)
        {
            // Rows are built straight from each adapter, so the checks cover binding rather than
            // what the list has laid out.
            View contact = contacts.getAdapter().getView(i, null, contacts);
            assertEquals(shown[i][0], text(contact, R.id.NomContact));
            assertEquals(shown[i][1], text(contact, R.id.TelContact));
            ImageView flags = (ImageView)contact.findViewById(R.id.IconLog);
            assertEquals(flagIcons[i], shadowOf(flags.getDrawable()).getCreatedFromResId());
            
            View call = log.getAdapter().getView(i, null, log);
            assertEquals(shown[i][0], text(call, R.id.NomTel));
            assertEquals(shown[i][1], text(call, R.id.NumTel));
            // The duration follows a space: 01'15s for 75 s, 01h02'05s for 3725 s.
            assertTrue(text(call, R.id.DateAppel).endsWith(shown[i][2]));
            ImageView photo = (ImageView)call.findViewById(R.id.IconContact);
            // The PNG stored with each call decodes to a bitmap equal to the original drawable.
            assertTrue(icon.sameAs(((BitmapDrawable)photo.getDrawable()).getBitmap()));
        }
    }
}
