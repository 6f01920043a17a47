package soltazo.smartshortcutlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class TodoCursorAdapterTest
{
    private final Context ctx = RuntimeEnvironment.getApplication();
    
    /**
     * Each case is islogin, islogout, islogmiss, islogsms and the icon that the row must show.
     */
    private void assertIcons(int[][] cases)
    {
        // Real PNG bytes in ficico, so the adapter has an icon it can decode.
        byte[] ico = UtilityImg.getBytes(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.smiley));
        MatrixCursor c = new MatrixCursor(
            new String[] { "_id", "nom", "ficico", "numtel", "islogin", "islogout", "islogmiss", "islogsms" });
        for (int i = 0; i < cases.length; i++)
            c.addRow(new Object[] { i, "Alice", ico, "0601020304", cases[i][0], cases[i][1], cases[i][2], cases[i][3] });
        // One adapter serves all cases; getView moves the cursor to each position in turn.
        TodoCursorAdapter adapter = new TodoCursorAdapter(ctx, c);
        for (int i = 0; i < cases.length; i++)
        {
            ImageView img = (ImageView)adapter.getView(i, null, null).findViewById(R.id.IconLog);
            // The assertion message names the failing flag combination.
            assertEquals(Arrays.toString(cases[i]), cases[i][4], shadowOf(img.getDrawable()).getCreatedFromResId());
        }
    }
    
    @Test
    public void eachFlagCombinationShowsItsIcon()
    {
        // Off samsung, these are fifteen of the sixteen combinations of the four flags; the
        // remaining one, 0,0,0,1, is covered in the next test.
        assertIcons(new int[][] {
            { 1, 1, 1, 1, R.drawable.call_log_ok }, { 0, 0, 0, 0, R.drawable.stop_log },
            { 1, 1, 1, 0, R.drawable.stop_sms }, { 0, 1, 1, 1, R.drawable.stop_login },
            { 1, 0, 1, 1, R.drawable.stop_logout }, { 1, 1, 0, 1, R.drawable.stop_miss },
            { 0, 1, 0, 1, R.drawable.stop_miss_in }, { 0, 1, 1, 0, R.drawable.stop_sms_in },
            { 1, 0, 0, 1, R.drawable.stop_miss_out }, { 1, 0, 1, 0, R.drawable.stop_sms_out },
            { 0, 0, 1, 1, R.drawable.stop_in_out }, { 1, 0, 0, 0, R.drawable.stop_sms_miss_out },
            { 1, 1, 0, 0, R.drawable.stop_sms_miss }, { 0, 1, 0, 0, R.drawable.stop_sms_miss_in },
            { 0, 0, 1, 0, R.drawable.stop_sms_in_out } });
    }
    
    @Test
    public void smsFlagCountsForStopLogOnlyOnSamsung()
    {
        // Off samsung, 0,0,0,1 shows stop_log, the same icon as all zeros; on samsung it gets
        // stop_miss_in_out, while all zeros still show stop_log.
        assertIcons(new int[][] { { 0, 0, 0, 1, R.drawable.stop_log } });
        ShadowBuild.setManufacturer("samsung");
        assertIcons(new int[][] { { 0, 0, 0, 1, R.drawable.stop_miss_in_out }, { 0, 0, 0, 0, R.drawable.stop_log } });
    }
}
