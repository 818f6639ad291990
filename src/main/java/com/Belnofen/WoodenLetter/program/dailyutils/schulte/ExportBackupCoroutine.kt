/*
 * Writes the backup to the chosen Uri on the IO dispatcher, then shows a success dialog, or a
 * failure dialog with the exception's message or a fixed text.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExportBackupCoroutine(activity: SchulteGridActivity, uri: Uri) {
    val r = withContext(Dispatchers.IO) {
        activity.exportBackup(uri)
    }
    if (r.isSuccess) {
        showMessageDialog(activity, "备份已导出", "训练记录和偏好已保存到所选文件。")
    } else {
        showMessageDialog(activity, "导出失败", r.exceptionOrNull()?.message ?: "无法将训练记录和偏好写入所选文件。")
    }
}
