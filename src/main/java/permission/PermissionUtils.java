package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Permission checks and lists. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The permissions of all groups in one list. */
    public static List<String> flatten(String[][] groups) {
        List<String> list = new ArrayList<>();
        for (String[] group : groups) list.addAll(Arrays.asList(group));
        return list;
    }
}
