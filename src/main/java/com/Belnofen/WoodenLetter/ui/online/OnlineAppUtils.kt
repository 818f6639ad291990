/*
 * Decides which online apps may be listed and opens them. Both paths rely on
 * getInstalledPackageName: an app whose URL maps to a package counts as a native app and needs the
 * saved key_agreement_ok flag plus an installed, enabled package. Any other URL opens as an in-app
 * web page.
 */
package com.Belnofen.WoodenLetter.ui.online

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import common.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.model.OnlineAppModel.AppData
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.microsoft.appcenter.analytics.Analytics

object OnlineAppUtils {

    /**
     * Drops apps with a blank URL or name, and package-backed apps when the flag is off or the
     * package is missing or disabled; the rest keep their order.
     */
    fun filterVisibleApps(context: Context, apps: List<AppData>): ArrayList<AppData> {
        val agreementOk = SettingsStore.getInstance().prefs
            .getBoolean("key_agreement_ok", false)
        val installedMap = LinkedHashMap<String, Boolean>()
        val result = ArrayList<AppData>()

        for (app in apps) {
            val url: String? = app.url
            if (url.isNullOrBlank()) continue
            val name = app.name
            if (name.isNullOrBlank()) continue

            val packageName = app.url?.let { getInstalledPackageName(it) }

            if (packageName != null) {
                if (!agreementOk) continue

                // Each package is looked up once per call, so a second app with the same package
                // reuses the answer; a missing package or a SecurityException counts as not
                // installed.
                val installed = installedMap.getOrPut(packageName) {
                    SettingsStore.getInstance().prefs
                        .getBoolean("key_agreement_ok", false) &&
                        try {
                            context.packageManager.getApplicationInfo(packageName, 0).enabled
                        } catch (_: PackageManager.NameNotFoundException) {
                            false
                        } catch (_: SecurityException) {
                            false
                        }
                }
                if (!installed) continue
            }
            result.add(app)
        }
        return result
    }

    /**
     * Returns silently for a null or blank URL and for package-backed apps without the flag; shows
     * a toast when the package isn't installed or nothing can start the intent.
     */
    fun openApp(context: Context, app: AppData) {
        var url: String = app.url ?: return
        url = url.trim()
        if (url.isEmpty()) return

        var packageName: String? = getInstalledPackageName(url)

        packageName?.let {
            if (!SettingsStore.getInstance().prefs
                    .getBoolean("key_agreement_ok", false)) return
        }

        if (packageName != null) {
            var installed = false
            if (SettingsStore.getInstance().prefs
                    .getBoolean("key_agreement_ok", false)) {
                installed = try {
                    context.packageManager.getApplicationInfo(packageName, 0).enabled
                } catch (_: PackageManager.NameNotFoundException) {
                    false
                } catch (_: SecurityException) {
                    false
                }
            }
            if (!installed) {
                CommonUtils.showToastResource(context, R.string.not_install_app)
                return
            }
        }

        // Package-backed URLs become a browsable VIEW intent bound to that package; other URLs get
        // a web page intent with the name as title and the official flag as shareUser.
        val intent = if (packageName != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                `package` = packageName
                addCategory(Intent.CATEGORY_BROWSABLE)
            }
        } else {
            val appName = app.name
            val trusted = app.isOfficial == true
            com.bumptech.glide.OooO0OO_2.webPageIntent(url).apply {
                appName?.let { putExtra("title", it) }
                putExtra("toolbar_enabled", true)
                putExtra("shareUser", trusted)
            }
        }

        // A non-Activity context needs a new task to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            context.startActivity(intent)
            // Tracked only after a successful start, so failed opens aren't logged.
            Analytics.trackEvent("[OL]${app.name}")
        } catch (_: ActivityNotFoundException) {
            CommonUtils.showToastResource(context, R.string.online_app_open_failed)
        } catch (_: SecurityException) {
            CommonUtils.showToastResource(context, R.string.online_app_open_failed)
        }
    }

    /**
     * Only URLs starting with one custom scheme, in any letter case, map to a package; every other
     * URL gives null and is treated as a web page.
     */
    private fun getInstalledPackageName(url: String): String? =
        when {
            url.trim().startsWith("imeituan://", ignoreCase = true) -> "com.sankuai.meituan"
            else -> null
        }
}
