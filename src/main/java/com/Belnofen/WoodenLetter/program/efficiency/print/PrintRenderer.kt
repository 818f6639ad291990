/*
 * Draws image previews and print pages onto Android canvases. renderThumbnail and renderSheet size
 * a new bitmap and then draw into it; renderSheet hands off to drawPage. drawPage paints a white
 * background and scales the canvas to millimetres. It then adds an optional calibration ruler,
 * each placement through drawImage, and a page label. drawImage splits a placement into tiles,
 * decodes each tile's region at its sample size, and draws it through a matrix that combines the
 * placement transform with the tile's own scale. cancel.checkCancelled is polled before each page,
 * placement and tile, and every drawing step saves and restores canvas state.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.payment.AppUtils
import app.pdf.layout.BoundsRect
import app.pdf.layout.ErrorCode
import pdflayout.ErrorLog
import app.pdf.layout.PageEntry
import app.pdf.layout.PagePlacement
import app.pdf.layout.PageTransform
import app.pdf.layout.PdfLayoutUtils
import app.pdf.layout.SourceImage
import kotlin.math.ceil
import kotlin.math.sqrt

object PrintRenderer {
    /**
     * Renders the sourceBounds region of one image into a new white bitmap, stretched over the
     * whole bitmap, with imageDpi 36. The caller owns the returned bitmap and must recycle it.
     */
    fun renderThumbnail(
        image: SourceImage,
        session: PrintSession,
        px: Int,
        cancel: ErrorLog,
        sourceBounds: BoundsRect
    ): Bitmap {
        // Fit the longer side to px, but never exceed about two million pixels
        val scale = minOf(
            px.toDouble() / maxOf(sourceBounds.width(), sourceBounds.height()),
            sqrt(2_000_000.0 / (sourceBounds.width() * sourceBounds.height()))
        )
        // With bounds 4000 by 3000 and px 512, scale is min(0.128, 0.408) = 0.128, giving 512 by
        // 384. ceil and the lower bound of 1 keep each side positive for createBitmap.
        val width = ceil(sourceBounds.width() * scale).toInt().coerceAtLeast(1)
        val height = ceil(sourceBounds.height() * scale).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        try {
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            // The decoder is opened for this call only, and the finally block releases it even
            // when drawing fails or is cancelled.
            val decoder = AppUtils.createRegionDecoder(session.getSourceFile(image.name))
            try {
                drawImage(
                    canvas,
                    PagePlacement(image, sourceBounds, BoundsRect(0.0, 0.0, width.toDouble(), height.toDouble())),
                    decoder,
                    36,
                    cancel,
                    Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                )
            } finally {
                decoder.recycle()
            }
        } catch (error: Throwable) {
            // On any failure, including cancellation, the partly drawn bitmap is freed before
            // rethrowing, so a caller never receives a half-rendered preview.
            bitmap.recycle()
            throw error
        }
        return bitmap
    }

    /**
     * Renders a whole page preview, where px is the wanted width in pixels for the slot's width. A
     * px outside 32..1200 makes require throw IllegalArgumentException.
     */
    fun renderSheet(
        entry: PageEntry,
        pageCount: Int,
        session: PrintSession,
        labels: PrintLabels,
        px: Int,
        cancel: ErrorLog
    ): Bitmap {
        val slot = entry.slot
        require(px in 32..1200)
        // scale is pixels per millimetre, capped by the wanted width, by 2048 pixels on the
        // longest side, and by about two million pixels of area. For A4 portrait at px 1200 the
        // caps are 5.71, 6.90 and 5.66, so the area cap wins and the bitmap is 1190 by 1682.
        val scale = minOf(
            px / slot.width,
            2048.0 / maxOf(slot.width, slot.height),
            sqrt(2_000_000.0 / (slot.width * slot.height))
        )
        val width = ceil(slot.width * scale).toInt().coerceAtLeast(1)
        val height = ceil(slot.height * scale).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        try {
            // scale times 25.4 turns pixels per millimetre into dots per inch (5.66 gives 143),
            // clamped to 36..150 for tile decoding.
            drawPage(Canvas(bitmap), entry, pageCount, session, labels, scale.toFloat(), (scale * 25.4).toInt().coerceIn(36, 150), cancel)
        } catch (error: Throwable) {
            // Freed on failure for the same reason as in renderThumbnail.
            bitmap.recycle()
            throw error
        }
        return bitmap
    }

    /**
     * Draws one page onto a caller-supplied canvas, with mmScale converting millimetres to canvas
     * units. The canvas is returned to its earlier save state afterwards, so the caller can keep
     * using it.
     */
    fun drawPage(
        canvas: Canvas,
        entry: PageEntry,
        pageCount: Int,
        session: PrintSession,
        labels: PrintLabels,
        mmScale: Float,
        imageDpi: Int,
        cancel: ErrorLog
    ) {
        val slot = entry.slot
        cancel.checkCancelled()
        val checkpoint = canvas.save()
        try {
            canvas.drawColor(Color.WHITE)
            // From here on, every coordinate, stroke width and text size is in millimetres.
            canvas.scale(mmScale, mmScale)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply { color = Color.BLACK }
            if (entry.calibration) {
                // 100 mm ruler with a tick every 10 mm
                val ruler = 100.0
                paint.strokeWidth = 0.2f
                val left = slot.leftMargin.toFloat()
                val top = slot.topMargin.toFloat() + 10f
                canvas.drawLine(left, top, left + ruler.toFloat(), top, paint)
                // Eleven ticks mark both ends of the ruler, at 0 and at 100.
                repeat(11) { index ->
                    val x = (left + index * 10).toFloat()
                    canvas.drawLine(x, top - 2f, x, top + 2f, paint)
                }
                paint.textSize = 3.5f
                canvas.drawText(labels.calibration, left, top + 8f, paint)
                paint.textSize = 3f
                canvas.drawText(labels.calibrationAdvice, left, top + 16f, paint)
            }
            entry.placements.forEach { placement ->
                cancel.checkCancelled()
                // A fresh decoder is opened and recycled for each placement, even when several
                // placements use the same file.
                val decoder = AppUtils.createRegionDecoder(session.getSourceFile(placement.image.name))
                try {
                    drawImage(canvas, placement, decoder, imageDpi, cancel, paint)
                } finally {
                    decoder.recycle()
                }
            }
            // The page label is drawn only when the bottom gutter is at least 8 mm, and never on
            // calibration pages.
            if (slot.gutter >= 8.0 && !entry.calibration) {
                paint.color = 0xFF444444.toInt()
                paint.textSize = 3.5f
                paint.textAlign = Paint.Align.CENTER
                // The text baseline sits 1.5 mm above the bottom of the gutter, centred on the
                // page width.
                val y = slot.printable.bottom + slot.gutter - 1.5
                canvas.drawText(labels.page(entry.pageNumber, pageCount) as String, (slot.width / 2).toFloat(), y.toFloat(), paint)
            }
        } finally {
            // This undoes the millimetre scale and any paint-driven state in one step, even after
            // an exception.
            canvas.restoreToCount(checkpoint)
        }
    }

    /**
     * Draws one placement clipped to its target, one tile at a time. The decoder must already be
     * open on the placement's image, and the caller keeps ownership of it.
     */
    fun drawImage(
        canvas: Canvas,
        placement: PagePlacement,
        decoder: BitmapRegionDecoder,
        imageDpi: Int,
        cancel: ErrorLog,
        paint: Paint
    ) {
        val checkpoint = canvas.save()
        try {
            val target = placement.target
            // This clip stops tile edges or rounding from spilling outside the placement's target
            // area.
            canvas.clipRect(
                RectF(
                    target.left.toFloat(),
                    target.top.toFloat(),
                    target.right.toFloat(),
                    target.bottom.toFloat()
                )
            )
            val transform = placement.computeTransform()
            // The number of tiles and each tile's sample size depend on imageDpi, so lower dpi
            // means fewer, coarser decodes.
            val tiles = PdfLayoutUtils.splitIntoTiles(placement, imageDpi)
            for (tile in tiles) {
                cancel.checkCancelled()
                val crop = tile.crop
                // With inScaled off, density scaling is disabled, so the decoded size depends only
                // on the crop and the sample size.
                val options = BitmapFactory.Options().apply {
                    inSampleSize = tile.sampleSize
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                    inScaled = false
                }
                val source = decoder.decodeRegion(
                    Rect(crop.left.toInt(), crop.top.toInt(), crop.right.toInt(), crop.bottom.toInt()),
                    options
                ) ?: throw PrintException(PrintError.UNSUPPORTED_IMAGE)
                try {
                    cancel.checkCancelled()
                    val tileCheckpoint = canvas.save()
                    try {
                        // Each tile is clipped to its own target mapped into page space, so
                        // neighbouring tiles do not overdraw each other.
                        val clippedTile = transform.mapRect(tile.target)
                        canvas.clipRect(
                            RectF(
                                clippedTile.left.toFloat(),
                                clippedTile.top.toFloat(),
                                clippedTile.right.toFloat(),
                                clippedTile.bottom.toFloat()
                            )
                        )
                        // These ratios stretch the decoded pixels back to source units. For
                        // example, a 1024-unit crop decoded at sample size 4 gives about 256
                        // pixels and a scale of 4.
                        val scaleX = crop.width() / source.width
                        val scaleY = crop.height() / source.height
                        val offsetX = crop.left
                        val offsetY = crop.top
                        // NaN, infinite or zero scales are rejected before composing, because the
                        // matrix built from them could not be inverted.
                        PdfLayoutUtils.requireFinite(scaleX, 0.0, 0.0, scaleY, offsetX, offsetY)
                        PdfLayoutUtils.require(
                            PageTransform.determinant(scaleX, 0.0, 0.0, scaleY) != 0.0,
                            ErrorCode.NON_INVERTIBLE_TRANSFORM
                        )
                        // Apply the page transform after the tile's own scale and offset
                        val m00 = transform.scaleX
                        val m01 = transform.skewY
                        val m10 = transform.skewX
                        val m11 = transform.scaleY
                        // The zero terms drop out, leaving each page-transform entry multiplied by
                        // the tile's x or y scale. A page scale of 2 with a tile scale of 4 draws
                        // at 8.
                        val composedScaleX = m01 * 0.0 + m00 * scaleX
                        val composedSkewY = 0.0 * m11 + scaleX * m10
                        val composedSkewX = m01 * scaleY + m00 * 0.0
                        val composedScaleY = m11 * scaleY + m10 * 0.0
                        // The translation is the crop's top-left corner mapped by the page
                        // transform, so decoded pixel (0, 0) lands where the crop starts on the
                        // page.
                        val translateX = transform.mapX(offsetX, offsetY)
                        val translateY = transform.mapY(offsetX, offsetY)
                        PdfLayoutUtils.requireFinite(
                            composedScaleX,
                            composedSkewY,
                            composedSkewX,
                            composedScaleY,
                            translateX,
                            translateY
                        )
                        // This second check catches a product that becomes degenerate or overflows
                        // after composition.
                        PdfLayoutUtils.require(
                            PageTransform.determinant(composedScaleX, composedSkewY, composedSkewX, composedScaleY) != 0.0,
                            ErrorCode.NON_INVERTIBLE_TRANSFORM
                        )
                        canvas.drawBitmap(
                            source,
                            Matrix().apply {
                                // setValues takes the 3 by 3 matrix row by row, and the bottom row
                                // 0, 0, 1 keeps it affine.
                                setValues(
                                    floatArrayOf(
                                        composedScaleX.toFloat(), composedSkewX.toFloat(), translateX.toFloat(),
                                        composedSkewY.toFloat(), composedScaleY.toFloat(), translateY.toFloat(),
                                        0f, 0f, 1f
                                    )
                                )
                            },
                            paint
                        )
                    } finally {
                        // Restoring here drops this tile's clip, so the next tile's clip is not
                        // intersected with it.
                        canvas.restoreToCount(tileCheckpoint)
                    }
                } finally {
                    // Each decoded tile is freed right after drawing, so only one tile bitmap is
                    // held at a time.
                    source.recycle()
                }
            }
        } finally {
            // This removes the placement clip so later placements on the same canvas are not cut
            // by it.
            canvas.restoreToCount(checkpoint)
        }
    }
}
