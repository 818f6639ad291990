/*
 * Reads the orientation and spacing from the settings' stored prefs, then lays each decoded photo
 * after the previous one along that axis, keeping a running offset. The styler sizes each photo to
 * the output's cross dimension. Any exception, an unreadable photo included, ends the render and
 * comes back as the error result.
 */
package com.Belnofen.WoodenLetter.program.imageutils.stitch

import affix.Styler
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import app.geometry.CommitResult
import app.payment.toPositiveRoundInt
import app.support.AppCallbacks
import com.Belnofen.WoodenLetter.program.dailyutils.tran.DispatchListener
import com.afollestad.rxkprefs.StoredPref
import java.io.File
import java.io.IOException
import toolcontext.ToolDependencies

/**
 * Draws the photos that the sizing pass read (fileSource) into one image of [width] x [height]
 * scaled by [scale], on the background colour, with the spacing between photos, and writes it to
 * the cache directory in [format]. A failure is handed to the form's failure sink and returned.
 */
@Suppress("UNCHECKED_CAST")
fun ToolDependencies.createShareStitchOutput(
    scale: Double,
    width: Int,
    height: Int,
    format: Bitmap.CompressFormat
): CommitResult {
    val form = incomeTaxCalculator!!
    return try {
        val settings = settings!!
        val application = (settings.v1 as DispatchListener).target as Application
        val horizontal = (settings.v2 as StoredPref<Boolean>).get()
        // Horizontal layouts take the spacing from v4, vertical ones from v3.
        val spacingDp = ((if (horizontal) settings.v4 else settings.v3) as StoredPref<Int>).get()
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp.toFloat(), application.resources.displayMetrics)
        // The output size is the measured size times scale; e.g. 1000 x 3000 at scale 0.5 gives
        // 500 x 1500.
        val outWidth = (width * scale).toFloat().toPositiveRoundInt()
        val outHeight = (height * scale).toFloat().toPositiveRoundInt()
        // A spacing of 0 dp or less gives a gap of 0; e.g. 8 dp at density 2 and scale 0.5 gives 8
        // px.
        val gap = (spacing * scale).toFloat().toPositiveRoundInt().takeIf { spacingDp > 0 } ?: 0
        val bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor((form.bgFillColorPref as StoredPref<Int>).get())
        val paint = (form.shellTaskSupplier as () -> Any?).invoke() as Paint
        val styler = form.styler as Styler
        val source = fileSource!!
        var offset = 0
        for (photo in source.photos) {
            val piece = source.decode(photo, BitmapFactory.Options())
                ?: throw IOException("Unable to read ${photo.uri}")
            // Horizontal strips fit each photo to the output height, vertical ones to the width,
            // at the current offset.
            val rect = styler.place(piece.width, piece.height, if (horizontal) outHeight else outWidth, offset, horizontal)
            canvas.drawBitmap(piece, null, rect, paint)
            // Recycling each piece once drawn keeps one decoded photo in memory besides the
            // output.
            piece.recycle()
            // The next photo starts after this one's far edge plus the gap.
            offset = (if (horizontal) rect.right else rect.bottom) + gap
        }
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
        val file = File(application.cacheDir, "splice_${System.currentTimeMillis()}.$extension")
        AppCallbacks.saveBitmap(bitmap, format, 100, file)
        bitmap.recycle()
        CommitResult(outputFile = file)
    } catch (e: Exception) {
        (form.protractorFunction as (Any?) -> Any?).invoke(e)
        CommitResult(error = e)
    }
}
