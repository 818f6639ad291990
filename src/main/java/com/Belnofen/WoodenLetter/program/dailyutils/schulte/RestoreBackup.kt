/*
 * Reads a backup from the Uri on the IO dispatcher and, only if reading succeeds, asks the user to
 * confirm before importing it.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import android.net.Uri
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SchulteGridActivity.restoreBackup(uri: Uri) {
    // runCatching turns any exception from reading into null, so a failed read shows the error
    // dialog and does not change existing records.
    val backup = withContext(Dispatchers.IO) { runCatching { readLocalRawContent(uri) } }.getOrNull()
    if (backup == null) {
        SchulteGridActivity.showMessageDialog(this, "无法恢复备份", "文件格式或内容无效，现有记录未更改。")
        return
    }

    BottomActionDialog(this).apply {
        titleView.text = "恢复本地备份？"
        setMessage("将合并备份中的 ${backup.records.size} 条记录；重复 ID 保留本机记录，并恢复训练偏好。")
        setNegativeButton("取消", null)
        setPositiveButton("恢复") { _, _ -> importBackupContent(backup) }
    }.show()
}
