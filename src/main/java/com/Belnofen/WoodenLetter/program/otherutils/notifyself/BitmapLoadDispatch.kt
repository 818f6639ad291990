/*
 * Reads the file at the given path on the IO dispatcher, decodes its bytes into a bitmap, and
 * stores it on the fragment.
 */
package com.Belnofen.WoodenLetter.program.otherutils.notifyself

import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.litesuits.common.utils.BitmapUtil
import java.io.File
import kotlinx.coroutines.withContext

suspend fun loadBitmap(ctx: NotifySelfFragment, uri: String) {
    withContext(ResponseUtils.IO_DISPATCHER) {
        ctx.bitmap = BitmapUtil.byteToBitmap(File(uri).readBytes())
    }
}
