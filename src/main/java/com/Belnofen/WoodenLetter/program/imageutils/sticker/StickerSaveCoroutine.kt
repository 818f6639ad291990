/*
 * Runs copyFileCoroutine on ApiClient.dispatcher; back in the caller's context, it calls
 * onEndCallback if the returned result succeeded, or shows the exception message in a toast if it
 * failed.
 */
package com.Belnofen.WoodenLetter.program.imageutils.sticker

import com.Belnofen.WoodenLetter.services.ApiClient
import common.showToastMessage
import kotlinx.coroutines.withContext

suspend fun saveStickerFile(
  outputPath: String,
  activity: StickerActivity,
  onEndCallback: () -> Unit,
) {
  val transactionResult = withContext(ApiClient.dispatcher) {
    copyFileCoroutine(outputPath, activity)
  }

  transactionResult.onSuccess {
    onEndCallback()
  }

  transactionResult.exceptionOrNull()?.let { throwable ->
    activity.activity.showToastMessage(throwable.message)
  }
}
