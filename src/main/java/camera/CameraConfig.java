/*
 * Holds preview format, screen resolution and chosen preview size, filled by CameraController on
 * first open; commaPattern splits comma-separated parameter lists.
 */
package camera;

import android.content.Context;
import android.graphics.Point;

import java.util.regex.Pattern;

public final class CameraConfig {

    public static final Pattern commaPattern = Pattern.compile(",");

    public final Context context;
    public int previewFormat;
    public String previewFormatName;
    public Point screenResolution;
    public Point previewSize;

    public CameraConfig(Context context) {
        this.context = context;
    }
}
