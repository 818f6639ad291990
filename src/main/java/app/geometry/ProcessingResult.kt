package app.geometry

import android.graphics.Bitmap

/**
 * 图片生成/处理结果.
 *
 * - [processedCount] 已处理数量;
 * - [output] 处理结果, 默认为空;
 * - [quality] 输出质量, 默认为100;
 * - [error] 错误信息, 如有,
 */
data class ProcessingResult(
        val processedCount: Int,
        val output: Bitmap? = null,
        val format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        val quality: Int = 100,
        val error: Exception? = null
)
