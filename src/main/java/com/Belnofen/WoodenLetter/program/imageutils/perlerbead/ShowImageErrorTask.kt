/*
 * Shows a short toast saying the image could not be processed, followed by the exception's
 * message.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.widget.Toast

class ShowImageErrorTask(
    private val activity: PerlerBeadActivity,
    private val e: Exception
) {
    fun run() {
        Toast.makeText(activity, "无法处理该图片：${e.message}", Toast.LENGTH_SHORT).show()
    }
}
