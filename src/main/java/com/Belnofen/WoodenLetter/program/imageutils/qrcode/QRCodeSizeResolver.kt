package com.Belnofen.WoodenLetter.program.imageutils.qrcode

import com.Belnofen.WoodenLetter.databinding.DialogQrcodeSaveBinding
import kotlin.jvm.internal.Ref

/**
 * 二维码尺寸解析回调实现类。
 *
 * [dBinding] 二维码保存对话框的 ViewBinding 实例。
 * [selectIndex] 当用户未输入自定义尺寸时，记录用户所选预设尺寸的索引引用。
 *
 * 解析优先级：
 * 1. 若用户在 [dBinding.editText] 中输入了内容，直接将其解析为数值。
 * 2. 若输入框为空白或不是整数，根据 [selectIndex] 使用预设尺寸：
 *    - 0 → 256px
 *    - 1 → 512px
 *    - 其他 → 1024px
 */
class QRCodeSizeResolver(
    private val dBinding: DialogQrcodeSaveBinding,
    private val selectIndex: Ref.IntRef
) : () -> Int {
    override operator fun invoke(): Int {
        return if (dBinding.editText.text.toString().toIntOrNull() == null) {
            when (selectIndex.element) {
                0 -> 256
                1 -> 512
                else -> 1024
            }
        } else {
            // Only reached when the text parses as an Int; text that does not parse
            // falls back to the preset size. The parsed value is returned without any range check.
            dBinding.editText.text.toString().toInt()
        }
    }
}
