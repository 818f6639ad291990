/*
 * Saves a preset off the caller's thread, then toasts the outcome; presets are republished only
 * after a successful save.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WhitenoiseMainActivity.savePresetCoroutine2(
    name: String,
    preset: PresetItem
) {
    val host = this
    val result = withContext(
        Dispatchers.IO + WhitenoiseDataManager.dispatcher
    ) {
        // Exceptions become a failed Result here, so the branch below picks the message rather
        // than the error escaping.
        runCatching { WhitenoiseDataManager.savePreset(host, preset) }
    }
    when {
        result.isFailure -> {
            Toast.makeText(
                host,
                "保存失败，原预设数据已保留",
                Toast.LENGTH_SHORT
            ).show()
        }

        else -> {
            publishAllPresets()
            Toast.makeText(host, "已保存组合：$name", Toast.LENGTH_SHORT).show()
        }
    }
}
