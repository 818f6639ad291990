/*
 * Copies the picked sticker files on ResponseUtils.IO_DISPATCHER, then, once every copy is done,
 * scrolls the sticker list back to its top.
 */
package com.Belnofen.WoodenLetter.program.imageutils.sticker

import android.content.Intent
import com.Belnofen.WoodenLetter.services.ResponseUtils
import kotlinx.coroutines.withContext

suspend fun refreshStickers(intent: Intent, activity: StickerActivity) {
  withContext(ResponseUtils.IO_DISPATCHER) {
    copyStickerFiles(intent, activity)
  }
  with(activity.stickerRecyclerView) {
    scrollToPosition(0)
  }
}
