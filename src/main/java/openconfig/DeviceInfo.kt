package openconfig

import android.os.Build

/** The device that the open SDK names in its user agent. */
class DeviceInfo(val device: String) {
    companion object {
        @JvmStatic
        val current: DeviceInfo
            get() = DeviceInfo(Build.DEVICE ?: "")
    }
}
