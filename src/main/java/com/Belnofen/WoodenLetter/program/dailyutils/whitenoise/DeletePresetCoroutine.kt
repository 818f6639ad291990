/*
 * Runs a preset deletion on the data manager's dispatcher, then reloads the list on success or
 * shows a toast on failure.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.whitenoise

import android.widget.Toast
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

suspend fun WhitenoiseMainActivity.deletePreset(
    preset: PresetItem,
)
{
    val context = NonCancellable + WhitenoiseDataManager.dispatcher
    // NonCancellable lets the delete finish even if the caller is cancelled, and runCatching turns
    // any thrown error into a failed Result.
    val result = withContext(context) { runCatching { dataManager.deletePreset(preset) } }
    if (result.isSuccess)
    {
        // The pre-increment hands the reload a new request number.
        loadPresets(++requestSeq, this)
    }
    else
    {
        Toast
            .makeText(
                this@deletePreset,
                "删除失败，原预设数据已保留",
                Toast.LENGTH_SHORT
            )
            .show()
    }
}
