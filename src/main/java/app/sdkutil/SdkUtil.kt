package app.sdkutil

import android.app.Activity
import android.content.Context
import java.io.File

/** The application context that the sign-in code keeps. */
object AppContextHolder {
    @JvmField
    var context: Context? = null
}

/** The device model stored for the sign-in code ("device_info_file" preferences). */
class DeviceInfoHolder {
    @JvmField
    var buildModel: String? = null

    fun load(context: Context?) {
        buildModel = context?.getSharedPreferences("device_info_file", Context.MODE_PRIVATE)?.getString("build_model", null)
    }

    companion object {
        @JvmField
        val deviceInfo = DeviceInfoHolder()
    }
}

/** The path of the app's installed package file. */
object ApkLocator {
    @JvmStatic
    fun getApkPath(activity: Activity): String? = activity.applicationInfo?.sourceDir
}

/** The distribution channel written into a package file; none is written into this app's. */
object ChannelReader {
    @JvmStatic
    fun readChannel(apk: File): String? = null
}

/** The sign-in settings of one app id. */
class AppConfig(@JvmField val appId: String) {
    companion object {
        @JvmStatic
        fun forApp(context: Context, appId: String): AppConfig = AppConfig(appId)
    }
}
