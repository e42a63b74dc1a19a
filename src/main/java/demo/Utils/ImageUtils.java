/*
 * Writes bitmaps into the device's image gallery through MediaStore. The bitmap is either a
 * drawing of the activity's whole window or an image file decoded from a path.
 */
package demo.Utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

public class ImageUtils {

    //截屏存入相册
    public static void capture(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "capture" + System.currentTimeMillis(), null);
    }

    public static void insertImage(Activity activity, String path, String title) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile gives null for a missing or undecodable file, and then nothing is inserted.
        if (bitmap == null) {
            LogUtils.e("ImageUtils", "insertImage no image at " + path);
            return;
        }
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, null);
    }
}
