/*
 * Gathers one Facts snapshot of the device. getDeviceInfo reads Build constants, data-partition
 * StatFs, ActivityManager memory, the sticky battery broadcast, sysfs and /proc files, and the
 * display, camera, sensor and connectivity services. Most sections are "label: value" lines, which
 * the device screen splits back into rows. Storage, memory and battery also get a Stat whose
 * fraction drives a bar. The file reads block, and unreadable CPU files or camera errors become
 * "-", a fallback or an empty list instead of exceptions.
 */
package com.Belnofen.WoodenLetter.program.devicetools.deviceinfo

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.File

/**
 * Reads the device details that the device-info screen shows. Each section is a list of
 * "label: value" lines; storage, memory and battery also give a [Stat] for their bar.
 */
object DeviceInfoCollector {

    fun getDeviceInfo(context: Context): Facts {
        // Read once and used twice: as cpu and as cores, which is null when the list is empty.
        val cores = readCoreClocks()
        // availableBytes counts space usable by apps, so "used" is total minus that figure.
        val storage = StatFs(Environment.getDataDirectory().path)
        val storageTotal = storage.totalBytes
        val storageFree = storage.availableBytes
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        // A null receiver registers nothing and returns the last sticky battery intent, which may
        // be null. Every read below falls back for that case.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // -1 marks an unknown level. The label then shows "-" and the fraction is 0.
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        // For example 57 of scale 100 gives 0.57, shown as "57%". A zero scale gives 0 instead of
        // dividing by zero.
        val batteryFraction = if (level >= 0 && scale > 0) level.toFloat() / scale else 0f
        // The temperature extra is in tenths of a degree, so 312 prints as 31.2 °C. A missing
        // intent prints 0.0 °C and 0 mV.
        return Facts(
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            androidLine = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
            device = listOf(
                "Brand: ${Build.BRAND}",
                "Model: ${Build.MODEL}",
                "Device: ${Build.DEVICE}",
                "Board: ${Build.BOARD}",
                "Hardware: ${Build.HARDWARE}",
                "Product: ${Build.PRODUCT}"
            ),
            system = listOf(
                "Android: ${Build.VERSION.RELEASE}",
                "API level: ${Build.VERSION.SDK_INT}",
                "Security patch: ${Build.VERSION.SECURITY_PATCH}",
                "Build: ${Build.DISPLAY}",
                "Kernel: ${System.getProperty("os.version") ?: ""}",
                "ABIs: ${Build.SUPPORTED_ABIS.joinToString()}"
            ),
            cpu = cores,
            cpuModel = readCpuModel(),
            cores = cores.takeIf { it.isNotEmpty() },
            storage = listOf(
                "Total: ${Formatter.formatFileSize(context, storageTotal)}",
                "Free: ${Formatter.formatFileSize(context, storageFree)}"
            ),
            storageStat = usage(context, storageTotal - storageFree, storageTotal),
            memory = listOf(
                "Total: ${Formatter.formatFileSize(context, memory.totalMem)}",
                "Available: ${Formatter.formatFileSize(context, memory.availMem)}",
                "Low memory: ${memory.lowMemory}"
            ),
            memoryStat = usage(context, memory.totalMem - memory.availMem, memory.totalMem),
            battery = listOf(
                "Level: ${if (level >= 0) "${(batteryFraction * 100).toInt()}%" else "-"}",
                "Status: ${batteryStatus(battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1)}",
                "Temperature: ${(battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f} °C",
                "Voltage: ${battery?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0} mV",
                "Technology: ${battery?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "-"}"
            ),
            batteryStat = Stat(if (level >= 0) "${(batteryFraction * 100).toInt()}%" else "-", "", batteryFraction),
            display = readDisplay(context),
            cameras = readCameras(context),
            sensors = (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
                .getSensorList(Sensor.TYPE_ALL).map { "${it.name}: ${it.vendor}" },
            network = readNetwork(context)
        )
    }

    /** "used / total" with the used share; a zero total gives 0. */
    private fun usage(context: Context, used: Long, total: Long) = Stat(
        "${Formatter.formatFileSize(context, used)} / ${Formatter.formatFileSize(context, total)}",
        "",
        if (total > 0) used.toFloat() / total else 0f
    )

    /**
     * Returns one entry per processor index. The clock is in kHz and integer division truncates it
     * to MHz, e.g. 1804800 becomes "1804". An unreadable or non-numeric file gives null.
     */
    private fun readCoreClocks(): List<CoreClock> {
        // Indices 0 to count-1 are used as the cpuN directory numbers.
        val count = Runtime.getRuntime().availableProcessors()
        return (0 until count).map { index ->
            val file = File("/sys/devices/system/cpu/cpu$index/cpufreq/scaling_cur_freq")
            val khz = runCatching { file.readText().trim().toLong() }.getOrNull()
            CoreClock("CPU $index", khz?.let { (it / 1000).toString() })
        }
    }

    private fun readCpuModel(): String {
        // Any read error yields null, and the Build.HARDWARE fallback applies.
        val line = runCatching {
            File("/proc/cpuinfo").readLines().firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") }
        }.getOrNull()
        // Takes the text after the first colon of the first matching line. A missing line or empty
        // text falls back to Build.HARDWARE.
        return line?.substringAfter(':')?.trim()?.takeIf { it.isNotEmpty() } ?: Build.HARDWARE
    }

    /**
     * A missing battery intent passes -1, which maps to "Unknown".
     */
    private fun batteryStatus(status: Int) = when (status) {
        BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
        BatteryManager.BATTERY_STATUS_DISCHARGING -> "Discharging"
        BatteryManager.BATTERY_STATUS_FULL -> "Full"
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not charging"
        else -> "Unknown"
    }

    private fun readDisplay(context: Context): List<String> {
        val metrics = DisplayMetrics()
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getRealMetrics reports the full display size, including areas taken by system bars.
        @Suppress("DEPRECATION")
        val display = manager.defaultDisplay
        @Suppress("DEPRECATION")
        display.getRealMetrics(metrics)
        // The refresh rate is truncated, so 59.94 prints as 59 Hz.
        return listOf(
            "Resolution: ${metrics.widthPixels} × ${metrics.heightPixels}",
            "Density: ${metrics.densityDpi} dpi",
            "Refresh rate: ${display.refreshRate.toInt()} Hz"
        )
    }

    private fun readCameras(context: Context): List<String> {
        // The nullable cast lets a missing camera service yield an empty list.
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager? ?: return emptyList()
        // One failure anywhere, such as a camera access error, drops the whole list, not just that
        // camera.
        return runCatching {
            manager.cameraIdList.map { id ->
                val facing = when (manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING)) {
                    CameraCharacteristics.LENS_FACING_FRONT -> "front"
                    CameraCharacteristics.LENS_FACING_BACK -> "back"
                    else -> "external"
                }
                "Camera $id: $facing"
            }
        }.getOrDefault(emptyList())
    }

    private fun readNetwork(context: Context): List<String> {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the capabilities are null and the result is "None".
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // Order matters: a network with both Wi-Fi and cellular transports reports "Wi-Fi".
        val type = when {
            capabilities == null -> "None"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            else -> "Other"
        }
        return listOf("Connection: $type")
    }
}
