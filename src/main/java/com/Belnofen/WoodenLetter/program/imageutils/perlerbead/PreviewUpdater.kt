/*
 * Takes a newly cropped bitmap, makes it the activity's source, shows it, reapplies the chosen
 * grid size and moves to the config page. If the bitmap is null it only shows a toast.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.Toast
import com.Belnofen.WoodenLetter.R

/** 接收裁剪结果后写入预览位图、设置初始尺寸并切换到配置页 */
internal class PreviewUpdater(
    private val bitmap: Bitmap?,
    private val activity: PerlerBeadActivity,
    private val onComplete: (() -> Any?)?
) {

    fun update() {
        if (bitmap != null) {
            activity.sourceBitmap = bitmap
            // The image comes from a crop, not from a history thumbnail, so the flag is cleared.
            activity.sourceIsHistoryThumbnail = false
            // 显示预览
            val previewView = activity.findViewById<ImageView>(R.id.iv_config_preview)
            // The safe call skips the preview when the view is missing from the current layout.
            previewView?.setImageBitmap(bitmap)
            // 应用当前选择的尺寸
            activity.applyGridSize(activity.selectedGridSize)
            activity.showPage(PageState.CONFIG)
            // Runs only after a successful update. A null bitmap never triggers the callback.
            onComplete?.invoke()
        } else {
            Toast.makeText(activity, "图片读取失败", Toast.LENGTH_SHORT).show()
        }
    }
}
