package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping

import com.Belnofen.WoodenLetter.ui.web.WoodBoxWebBridgeAndroid

/**
 * An action run once a permission is granted. Kind 12: the web bridge in [first] saves the bytes in
 * [third] under the file name in [second] again.
 */
class MultiArgRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : () -> Any? {
    override fun invoke(): Any? = (first as WoodBoxWebBridgeAndroid).saveDownloadedBytes(second as String, third as ByteArray)
}
