/*
 * Loads an installed app's icon as a Bitmap, handing the work to MediaFileUtil on API 26 and
 * later.
 */
package app.pkg;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;

public class AppIconLoader {

    public static Bitmap loadAppIcon(PackageManager pm, String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return app.util.MediaFileUtil.getAppIconBitmap(pm, packageName);
        } else {
            try {
                // Below API 26 the icon drawable is cast to BitmapDrawable. A drawable of another
                // type or an unknown package throws, which is caught here and gives null.
                return ((BitmapDrawable) pm.getApplicationIcon(packageName)).getBitmap();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
