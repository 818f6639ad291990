package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import java.io.File

/**
 * 调用 [QRCodeActivity.convertToGif] 处理 [file]，完成后在界面线程执行后续动作
 *
 * @param file 要处理的文件
 */
internal suspend fun QRCodeSaveCoroutine(activity: QRCodeActivity, file: File) {
  QRCodeActivity.convertToGif(activity, file)
  // Runs only after convertToGif returns, on the UI thread.
  activity.runOnUiThread(
    QrCodeActionRunnable(
      activity, 1
    )
  )
}
