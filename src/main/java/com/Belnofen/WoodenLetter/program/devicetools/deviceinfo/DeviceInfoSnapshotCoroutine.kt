/*
 * Suspend wrapper that collects device info from the activity's application context.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

class DeviceInfoSnapshotCoroutine(private val activity: DeviceInfoActivity) {
    suspend operator fun invoke() =
        DeviceInfoCollector.getDeviceInfo(activity.applicationContext)
}
