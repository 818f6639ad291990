package com.Belnofen.WoodenLetter.daily

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity
import com.Belnofen.WoodenLetter.program.imageutils.sticker.refreshStickers
import kotlinx.coroutines.launch

/** Result of a launcher by kind; kind 24: images picked for the sticker screen are copied in as custom stickers. */
class DailyCallbacks(val kind: Int, val target: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = target as StickerActivity
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            activity.lifecycleScope.launch { refreshStickers(data, activity) }
        }
    }
}
