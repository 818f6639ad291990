package com.Belnofen.WoodenLetter.program.imageutils.sticker

import android.content.Intent
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.litesuits.common.io.FileUtils
import java.io.File
import java.io.IOException

fun copyStickerFiles(intent: Intent, activity: StickerActivity) {
  val pathList =
    intent.getStringArrayListExtra("extra_result_selection_path")
  // Throws if the intent carries no selection list.
  for (path in pathList!!) {
    // 自定义新表情放入存储目录
    val customDir: String = activity.customPhizDir.absolutePath
    // Recounted on every pass and moved past names already taken, so each copy gets a new number:
    // with 3 files present the next one is at least 4.jpg.
    var fileCounter: Int = activity.customPhizDir.listFiles().size
    while (File("$customDir/${fileCounter + 1}.jpg").exists()) fileCounter++
    val outputPath = "$customDir/${fileCounter + 1}.jpg"
    try {
      FileUtils.copyFile(File(path), File(outputPath))
    } catch (e: IOException) {
      // A failed copy is only logged; the refresh below is still posted.
      e.printStackTrace()
    }
    // This runs on an IO thread, so the UI update is posted to the main thread.
    activity.activity.runOnUiThread(ImageTaskRunnable(9, activity))
  }
}
