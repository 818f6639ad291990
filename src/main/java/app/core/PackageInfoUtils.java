/*
 * Looks up the PackageInfo of the app's own package with no extra flags; the PackageInfoFlags
 * overload requires API 33.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoUtils {

    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {

        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0));

    }
}
