package device

import android.os.Build

/** A one-line description of the device for log headers. */
object DeviceInfo {
    @JvmStatic
    fun describe(): String =
        "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
}
