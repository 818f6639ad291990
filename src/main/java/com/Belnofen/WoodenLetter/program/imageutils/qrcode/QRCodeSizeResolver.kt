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
 * 2. 若输入框为空白，根据 [selectIndex] 使用预设尺寸：
 *    - 0 → 256px
 *    - 1 → 512px
 *    - 其他 → 1024px
 */
class QRCodeSizeResolver(
    private val dBinding: DialogQrcodeSaveBinding,
    private val selectIndex: Ref.IntRef
) : () -> Int {
    override operator fun invoke(): Int {
        return if (dBinding.editText.text.toString().isBlank()) {
            when (selectIndex.element) {
                0 -> 256
                1 -> 512
                else -> 1024
            }
        } else {
            // Any non-blank text must parse as an Int, otherwise toInt() throws
            // NumberFormatException; the parsed value is returned without any range check.
            dBinding.editText.text.toString().toInt()
        }
    }
}
