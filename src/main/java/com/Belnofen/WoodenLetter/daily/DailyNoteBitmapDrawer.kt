/*
 * Draws one horizontal band of a document layout into a reused bitmap. The bitmap is cleared,
 * clipped to width by rows, and shifted up by the shared y offset, so doc.draw places that band at
 * the top. For example, with y at 500, document row 500 lands on bitmap row 0.
 */
package com.Belnofen.WoodenLetter.daily

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class DailyNoteBitmapDrawer2(
    private val bitmap: Bitmap,
    private val width: Int,
    private val rows: Int,
    private val y: Ref.IntRef,
    private val doc: DailyNoteDocumentLayout,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bitmap.eraseColor(Color.TRANSPARENT)
        Canvas(bitmap).apply {
            clipRect(0, 0, width, rows)
            translate(0f, -y.element.toFloat())
            doc.draw(this)
        }
    }
}
