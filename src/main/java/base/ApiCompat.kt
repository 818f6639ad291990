package base

import android.app.WallpaperManager
import android.os.LocaleList
import android.os.ParcelFileDescriptor
import java.util.Locale

/** Framework calls of newer API levels, kept apart for the callers' version checks. */
object ApiCompat {
    /** The system wallpaper's file (API 24), or null when there is none or it is not readable. */
    @JvmStatic
    fun openWallpaperFile(manager: WallpaperManager): ParcelFileDescriptor? =
        manager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM)

    /** The lock screen wallpaper's file (API 24), the fallback when the system one is missing. */
    @JvmStatic
    fun openWallpaperFileFallback(manager: WallpaperManager): ParcelFileDescriptor? =
        manager.getWallpaperFile(WallpaperManager.FLAG_LOCK)

    /** Nothing needs preparing before createLocaleList; kept for the callers that call it. */
    @JvmStatic
    fun prepareLocaleList() {
    }

    @JvmStatic
    fun createLocaleList(locales: Array<Locale>): LocaleList = LocaleList(*locales)
}
