/*
 * Runs the package manager's unblock command and then its enable command on the given app's
 * package name through ShellUtil.
 */
package app.pkg;

import com.litesuits.common.utils.ShellUtil;

public class AppEnabler {

    public static void unblockAndEnable(AppInfo info) {
        ShellUtil.execCommand("pm unblock " + info.getPackageName(), true);
        ShellUtil.execCommand("pm enable " + info.getPackageName(), true);
    }
}
