package soltazo.smartshortcutlight;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Contact icons are kept as PNG bytes in the ficico blobs and shown as bitmaps.
 */
public class UtilityImg
{
    public static byte[] getBytes(Bitmap bitmap)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
    
    public static Bitmap getPhoto(byte[] image)
    {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }
}
