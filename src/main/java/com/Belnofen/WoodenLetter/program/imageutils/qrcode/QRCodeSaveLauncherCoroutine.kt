/*
 * Moves QRCodeSaveCoroutine onto ResponseUtils.IO_DISPATCHER. The caller resumes once the
 * conversion finishes and the UI-thread follow-up has been posted.
 */
package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import com.Belnofen.WoodenLetter.services.ResponseUtils
import java.io.File
import kotlinx.coroutines.withContext

/**
 * 在 IO 调度器上执行 [QRCodeSaveCoroutine]
 *
 * @param file 要处理的文件
 */
internal suspend fun QRCodeSaveLauncherCoroutine(activity: QRCodeActivity, file: File) {
  withContext(
    ResponseUtils.IO_DISPATCHER
  ) {
    QRCodeSaveCoroutine(activity, file)
  }
}
