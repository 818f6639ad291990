package apptask

import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppInfo
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity
import com.litesuits.common.utils.PackageUtil

/**
 * Work on apps chosen in the app manager: [apps] of [activity]; [root] and [kind] tell how the
 * caller started it (the icon extraction passes false and 15).
 */
class AppTask(val activity: AppManagerActivity, val apps: List<AppInfo>, val root: Boolean, val kind: Int) {
    constructor(activity: AppManagerActivity, app: AppInfo) : this(activity, listOf(app), false, 0)

    /** Asks the system to uninstall each app; the system shows its own confirmation. */
    fun uninstall() {
        apps.forEach { PackageUtil.uninstallApk(activity.activity, it.packageName) }
    }
}
