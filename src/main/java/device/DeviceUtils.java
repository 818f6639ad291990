package device;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/** Device facts: whether the system is in dark mode. */
public final class DeviceUtils {
    private static final DeviceUtils INSTANCE = new DeviceUtils();
    private Context context;

    private DeviceUtils() {
    }

    public static DeviceUtils getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context for later queries. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** True when the system's night mode is on. */
    public static boolean isDarkMode() {
        Resources resources = INSTANCE.context != null ? INSTANCE.context.getResources() : Resources.getSystem();
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
