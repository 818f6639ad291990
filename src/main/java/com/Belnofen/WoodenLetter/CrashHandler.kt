/*
 * Records an uncaught exception as a text report, then passes it on to the handler that was the
 * default when this object was built. The report holds the time, thread, package, app version,
 * device, Android release, ABIs and stack trace. It is written to the first of two crash
 * directories that can be used.
 */
package com.Belnofen.WoodenLetter

import android.content.Context
import android.os.Build
import android.util.Log
import app.io.FileExtUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrashHandler(context: Context) : Thread.UncaughtExceptionHandler {
    @JvmField
    val context: Context?
    @JvmField
    val defaultHandler: Thread.UncaughtExceptionHandler?

    init {
        // Holding the application context avoids keeping an activity alive for as long as the
        // handler lives.
        this.context = context.getApplicationContext()
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    fun writeCrashReport(thread: Thread, th: Throwable) {
        val safeCtx: Context? = this.context
        if (safeCtx != null) {
            var versionName: String? = "unknown"
            try {
                // If the lookup fails, the version stays "unknown" so the report is still written.
                versionName = safeCtx.getPackageManager()
                    .getPackageInfo(safeCtx.getPackageName(), 0).versionName
            } catch (th3: Throwable) {
            }
            val timestamp =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
            val stackTraceString =
                "time=" + timestamp + '\n' + "thread=" + thread.getName() + " (id=" + thread.getId() + ')' + '\n' + "package=" + safeCtx.getPackageName() + '\n' + "version=" + versionName + '\n' + "device=" + Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + ')' + '\n' + "android=" + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ')' + '\n' + "abi=" + Build.SUPPORTED_ABIS.joinToString(
                    ","
                ) + '\n' + '\n' + Log.getStackTraceString(th)
            // The file name takes a new Date, so its milliseconds can differ from the time line;
            // the thread id keeps same-millisecond reports from different threads apart.
            val fileName: String =
                "crash-" + SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                    .format(Date()) + "-thread-" + thread.getId() + ".txt"
            val dirs = arrayListOf(
                safeCtx.getExternalFilesDir("crash"),
                File(safeCtx.getFilesDir(), "crash")
            )
            // The report goes to the first crash directory that exists or can be created
            for (dir in dirs) {
                // If getExternalFilesDir returned null, the call below throws, the catch swallows
                // it and the internal directory is tried next.
                try {
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    if (dir.isDirectory()) {
                        FileExtUtil.writeText(File(dir, fileName), stackTraceString)
                        return
                    }
                } catch (th4: Throwable) {
                }
            }
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var defaultHandler = this.defaultHandler
        try {
            // The report is written before delegating because the default handler may end the
            // process; the default handler runs whether writing succeeds or throws.
            writeCrashReport(t, e)
        } catch (unused: Throwable) {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e)
            }
            return
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e)
        }
    }

    companion object {
        @JvmField
        var instance: CrashHandler? = null
    }
}
