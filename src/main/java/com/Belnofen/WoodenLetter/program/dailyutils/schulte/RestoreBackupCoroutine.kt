/*
 * Merges a backup on the IO dispatcher; on success it reloads settings, history and trend into the
 * view model, redraws the current page and reports how many records were added.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.schulte

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RestoreBackupCoroutine(activity: SchulteGridActivity, backup: SchulteBackup) {
    val r = withContext(Dispatchers.IO) {
        MergeBackupCoroutine(backup)
    }
    if (r.isFailure) {
        showMessageDialog(activity, "恢复失败", "无法保存到本机，请重试。")
        return
    }

    with(activity) {
        vm.settings.value = SchulteHistoryManager.getSettings()
        vm.refreshHistory()
        vm.refreshTrend()
        renderScreen(vm.page.value)
    }
    // getOrThrow cannot throw here, because a failure already returned above.
    val added = r.getOrThrow()
    showMessageDialog(activity, "恢复完成", "新增 $added 条训练记录，原有记录已保留。")
}
