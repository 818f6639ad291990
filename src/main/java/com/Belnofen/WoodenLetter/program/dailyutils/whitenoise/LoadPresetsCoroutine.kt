/*
 * Reads the presets on WhitenoiseDataManager.dispatcher, then applies the result only when version
 * still equals requestSeq, so a newer request wins. On failure a toast is shown and the adapter's
 * current items stay.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.widget.Toast
import kotlinx.coroutines.withContext

suspend fun loadPresets(version: Int, activity: WhitenoiseMainActivity) {
    val outcome = withContext(WhitenoiseDataManager.dispatcher) {
        runCatching { activity.dataManager.getPresets() }
    }

    if (version == activity.requestSeq) {
        outcome.onSuccess { list ->
            val adapter = activity.presetAdapter
            adapter.items = list
            adapter.notifyDataSetChanged()
        }
        outcome.onFailure {
            Toast.makeText(
                activity,
                "预设读取失败，原数据已保留",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
