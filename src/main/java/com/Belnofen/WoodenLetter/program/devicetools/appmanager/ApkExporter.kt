
/*
 * Writes an app's installed APK to an output stream, and starts the export of the apps the user
 * selected. Without splits the output is the base APK as it is; with splits it is a ZIP with no
 * compression holding the base and each split. exportApks first checks the storage permission,
 * which it needs only before Android Q. If that permission is missing, it passes the app list to
 * the permission request and returns; otherwise it launches extractApksCoroutine in the activity's
 * lifecycle scope. The object only forwards a static call to the extension function.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.CallbackDispatcher
import kotlinx.coroutines.launch
import agent.PermissionRequest as SimpleCallbackDispatcher
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * 保存导出APK文件的位置
 */
internal val savePath = "${Environment.DIRECTORY_DOWNLOADS}/woodbox"

/**
 * 将一个 APK（含可选的分离 split）写入 [output]；失败抛异常由调用方删除半截文件。
 * 无 split 时原样写入，否则打包成不压缩的 ZIP，[baseFile] 在 ZIP 内以 base.apk 命名。
 */
@Throws(IOException::class)
internal fun writeApkTo(splitSourceDirs: Array<String>, baseFile: File, output: OutputStream) {
    // With no splits the output is a byte-for-byte copy of the base APK, which is why the caller
    // names it .apk.
    if (splitSourceDirs.isEmpty()) {
        baseFile.inputStream().use { it.copyTo(output) }
        return
    }
    ZipOutputStream(output).use { zip ->
        // 不压缩
        zip.setLevel(0)
        addZipEntry(baseFile, "base.apk", zip)
        // Splits follow the base entry in array order; for example, a second split at
        // .../split_config.en.apk becomes the entry "2-split_config.en.apk".
        splitSourceDirs.forEachIndexed { index, split ->
            val splitFile = File(split)
            // 条目名为从 1 开始的序号加 split 的文件名
            addZipEntry(splitFile, "${index + 1}-${splitFile.name}", zip)
        }
    }
}

/**
 * Only the file's input stream is closed here; the zip stream stays open for the next entry, and
 * an IOException leaves the entry half-written for the caller to discard.
 */
@Throws(IOException::class)
internal fun addZipEntry(file: File, name: String, zip: ZipOutputStream) {
    zip.putNextEntry(ZipEntry(name))
    file.inputStream().use { it.copyTo(zip) }
    zip.closeEntry()
}

/**
 * 提取apk
 */
fun AppManagerActivity.exportApks(selected: List<AppInfo>) {
    // Copies the selection so that changes to the caller's list cannot affect an export that runs
    // later in a coroutine or after the permission request.
    val apps = selected.toList()
    if (apps.isEmpty()) return
    // 需检查储存权限
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        // Before Q the export writes straight into public Downloads and so needs this permission;
        // the apps go to the callback object and this call ends without exporting.
        SimpleCallbackDispatcher(this, 11).apply {
            addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            request(CallbackDispatcher(
                this@exportApks,
                2,
                apps
            ))
        }
        return
    }
    // lifecycleScope cancels the coroutine when the activity is destroyed.
    lifecycleScope.launch { extractApksCoroutine(this@exportApks, apps) }
}

/** The APK export of [exportApks], for the list actions that call it by the exporter's name. */
object ApkExporter {
    /**
     * JvmStatic lets Java callers use ApkExporter.exportApks without going through INSTANCE.
     */
    @JvmStatic
    fun exportApks(activity: AppManagerActivity, selected: List<AppInfo>) = activity.exportApks(selected)
}
