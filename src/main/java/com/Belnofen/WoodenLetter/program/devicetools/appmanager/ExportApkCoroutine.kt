/*
 * Exports one installed app into the woodbox folder under Downloads and returns the file's Uri
 * with its MIME type. It reads the base and split paths from PackageManager, chooses .zip or .apk,
 * and builds a file name with unsafe characters replaced. On Q and later it inserts a pending
 * MediaStore Downloads row, streams into it with writeApkTo, then publishes it by clearing
 * IS_PENDING. Before Q it reserves a file name that is not yet taken and returns a FileProvider
 * Uri. When a step fails after the row or file exists, the code tries to delete it and rethrows
 * the exception.
 */
package com.Belnofen.WoodenLetter.program.devicetools.appmanager

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * 导出单个应用：含 split 时打包为 ZIP，写入下载目录下的 woodbox，返回文件 Uri 与 MIME 类型。
 * 失败时删除半成品并抛出异常。
 */

internal suspend fun exportApkCoroutine(context: AppManagerActivity, app: AppInfo): Pair<Uri, String> {
    val relativePath = savePath
    // If the package is no longer installed, this throws before anything is created, and the
    // caller records it as a failure.
    val info = context.packageManager.getApplicationInfo(app.packageName, 0)
    val baseFile = File(info.sourceDir)
    val splits = info.splitSourceDirs ?: emptyArray()
    val isSplit = splits.isNotEmpty()
    // For label "Notes: Pro" and version "1.2", the name built below becomes "Notes_ Pro_1.2",
    // plus .zip for a split app.
    val extension = if (isSplit) ".zip" else ".apk"
    val mimeType = if (isSplit) "application/zip" else "application/vnd.android.package-archive"
    // 文件名：正则替换控制/保留字符 -> 去掉首尾的点号和空格 -> 截取前 60 个字符；空则回落包名。
    val safeBase = (app.label + '_' + (app.versionName ?: ""))
        .replace(Regex("[\\p{Cntrl}\\\\/:*?\"<>|]"), "_")
        .trim('.', ' ')
        .take(60)
        .ifEmpty { info.packageName }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$safeBase$extension")
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            // IS_PENDING：写入期间对其它进程隐藏半成品，完成后置 0 才可见。
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        // A null result from insert becomes an IOException, so the caller counts it as a failure.
        val itemUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Cannot create $safeBase$extension")
        try {
            // This throw happens inside try, so the row already inserted is still deleted.
            val stream = resolver.openOutputStream(itemUri) ?: throw IOException("Cannot open $safeBase$extension")
            stream.use { writeApkTo(splits, baseFile, it) }
            // Clearing the values makes the update change only IS_PENDING, not the name, type or
            // path.
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            // update 返回受影响行数；非 1 说明文件未能发布，导出实则失败，须回滚。
            if (resolver.update(itemUri, values, null, null) != 1)
                throw IOException("Cannot publish $safeBase$extension")
        } catch (e: Exception) {
            // runCatching keeps a failing delete from replacing the original exception, which is
            // rethrown.
            runCatching { resolver.delete(itemUri, null, null) }
            throw e
        }
        return Pair(itemUri, mimeType)
    } else {
        // 目录为公共下载目录下的 woodbox；冲突时追加递增序号而非删除旧文件，不损失已导出文件。
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "woodbox")
        // isDirectory is checked again after mkdirs fails, in case the folder was created
        // elsewhere in the meantime.
        if (!dir.isDirectory && !dir.mkdirs() && !dir.isDirectory)
            throw IOException("Cannot create $relativePath")
        var out = File(dir, "$safeBase$extension")
        var suffix = 1
        // createNewFile creates the file only if it is absent; if "App_1.0.apk" exists the name
        // tried next is "App_1.0 (1).apk", then "App_1.0 (2).apk".
        while (!out.createNewFile()) {
            out = File(dir, "$safeBase ($suffix)$extension")
            suffix++
        }
        try {
            out.outputStream().use { writeApkTo(splits, baseFile, it) }
            // getUriForFile throws if the file lies outside the provider's configured paths; the
            // catch below then deletes the file.
            val uri = FileProvider.getUriForFile(context, "com.Belnofen.WoodenLetter.fileprovider", out)
            return Pair(uri, mimeType)
        } catch (e: Exception) {
            // This also removes the empty file that createNewFile reserved.
            out.delete()
            throw e
        }
    }
}
