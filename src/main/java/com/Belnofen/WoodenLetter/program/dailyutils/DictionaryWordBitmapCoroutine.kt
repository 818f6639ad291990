package com.Belnofen.WoodenLetter.program.dailyutils

import android.graphics.Bitmap
import com.Belnofen.WoodenLetter.util.ClipboardUtil

/**
 * 在调度器线程上<strong>截取词条视图</strong>并返回位图。
 *
 * @return 包含词条内容的位图（ARGB_8888 配置）
 */
internal fun DictionaryActivity.captureWordBitmap(): Bitmap? = ClipboardUtil.createBitmapFromView(binding.wordInfoLy)
