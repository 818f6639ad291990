/*
 * Holds one PackageInfo, fixed at construction.
 */
package sdk.util;

import android.content.pm.PackageInfo;

public final class PackageInfoWrapper {

    public final PackageInfo packageInfo;

    public PackageInfoWrapper(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
