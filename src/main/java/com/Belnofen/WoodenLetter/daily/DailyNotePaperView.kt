/*
 * Draws a note-paper image that can be lengthened by an extension plan. With a plan, the bitmap is
 * drawn at the plan's logical width scaled to the view: the top strip stays in place, a texture
 * repeats through the extra height, and the bottom strip is shifted down by that extra. Without a
 * plan, onDraw draws a top-anchored cover preview or, when there is no drawable, ruled lines
 * before the normal image drawing. draw() then places a watermark text, mapping its coordinates
 * from the skin asset or a fixed 1080 by 1500 frame into view pixels. Bitmaps cut for the texture
 * and the shader are cached across frames and dropped when the texture changes or the view is
 * detached.
 */
package com.Belnofen.WoodenLetter.daily

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.Belnofen.WoodenLetter.R
import app.camera.task.MultiTask
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DailyNotePaperView(c: Context, set: AttributeSet?) :
    AppCompatImageView(c, set) {

    /**
     * Its first value is cast to Context for the watermark string and colors, and its second to
     * the Paint that draw() reconfigures on every frame.
     */
    private val watermarkPainter = MultiTask(context)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val stripPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val tilePaint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * The matrix and rectangle are reused on every frame rather than allocated per draw.
     */
    private val shaderMatrix = Matrix()
    private val scratchRect = RectF()
    private val ruledLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * tileCache holds the middle third cut from tileSource, and is rebuilt only when the tile
     * changes by identity.
     */
    private var tileSource: Bitmap? = null
    private var tileCache: Bitmap? = null
    /**
     * The bitmap the current tilePaint shader was built from, compared by identity to decide when
     * a new shader is needed.
     */
    private var shaderBitmap: Bitmap? = null
    /**
     * stripCache is the repeating band cut from stripSource for stripSheet, and is rebuilt when
     * either of them changes.
     */
    private var stripSource: Bitmap? = null
    private var stripSheet: NotePaperExtension? = null
    private var stripCache: Bitmap? = null

    /**
     * These setters invalidate only when the new value differs by equality, so assigning the same
     * value does not trigger a redraw.
     */
    var watermarkSkin: NoteSkinDescriptor? = null
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var previewTopCrop = false
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var extensionTexture: Bitmap? = null
        set(value) {
            if (field != value) {
                field = value
                // Clearing the shader and tile caches makes the next onDraw cut a new band and
                // build a new shader from the new texture.
                shaderBitmap = null
                tilePaint.shader = null
                tileSource = null
                tileCache = null
                invalidate()
            }
        }

    var extensionPlan: NotePaperExtent? = null
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /**
     * When null, onDraw falls back to a spacing of 94 units, where one unit is the view width
     * divided by 983.52.
     */
    var inputRuleSpacing: Float? = null
        set(value) {
            if (field == value) return
            field = value
            invalidate()
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cached bitmaps are dropped when the view is detached, and onDraw rebuilds them lazily
        // when it next needs them.
        stripSource = null
        stripSheet = null
        stripCache = null
        shaderBitmap = null
        tilePaint.shader = null
        tileSource = null
        tileCache = null
    }

    override fun onDraw(canvas: Canvas) {
        val plan = extensionPlan
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        if (previewTopCrop && bitmap != null && !bitmap.isRecycled && width > 0 && height > 0) {
            // The larger ratio makes the bitmap cover the view, centred horizontally and pinned to
            // the top. For a 500x1000 view and a 500x500 bitmap, scale is 2, so the destination
            // spans -250..750 across and 0..1000 down.
            val scale = max(width / bitmap.width.toFloat(), height / bitmap.height.toFloat())
            val scaledWidth = bitmap.width * scale
            val left = (width - scaledWidth) / 2f
            scratchRect.set(left, 0f, (width + scaledWidth) / 2f, bitmap.height * scale)
            canvas.drawBitmap(bitmap, null, scratchRect, bitmapPaint)
            // Returning skips super.onDraw, so the ImageView does not draw the bitmap a second
            // time.
            return
        }
        if (plan != null) {
            val extra = plan.extra
            val spec = plan.spec
            val logicalWidth = spec.width
            if (bitmap != null && !bitmap.isRecycled && width > 0) {
                // The canvas is scaled so that spec units map to view pixels. For a spec width of
                // 1080 and a view width of 540, scale is 0.5, and every coordinate below is in
                // spec units.
                val scale = width / logicalWidth.toFloat()
                val save = canvas.save()
                canvas.scale(scale, scale)
                val bottomStart = spec.bottomStart
                val tileStart = spec.tileStart
                val period = spec.tilePeriod
                // Rows above bottomStart are drawn unshifted.
                drawStrip(canvas, spec, bitmap, 0, bottomStart, 0)
                if (extra > 0) {
                    val mirror = spec.texture == RepeatMode.MIRROR_PAPER_STRIP
                    // A separate texture is used only in REPEAT_VERIFIED_TILE mode and only while
                    // it is not recycled. Transition bands also require such a tile.
                    val tile = extensionTexture?.takeIf {
                        spec.texture == RepeatMode.REPEAT_VERIFIED_TILE && !it.isRecycled
                    }
                    val transition = spec.transitionBands && tile != null
                    // Texture that fills the extended area: the middle third of the tile,
                    // the tile itself, or the repeating band cut out of the paper bitmap.
                    val source = when {
                        transition -> {
                            if (tileSource !== tile || tileCache == null) {
                                tileSource = tile
                                // The cache keeps the rows from height/3 to 2·height/3. For a
                                // 300-pixel tile, these are rows 100 to 199.
                                tileCache = Bitmap.createBitmap(
                                    tile!!,
                                    0,
                                    tile.height / 3,
                                    tile.width,
                                    tile.height / 3
                                )
                            }
                            tileCache!!
                        }
                        tile != null -> tile
                        else -> {
                            if (stripSource !== bitmap || stripSheet != spec || stripCache == null) {
                                // The band tileStart..tileStart+period is mapped from spec rows to
                                // bitmap rows, with top truncated and bottom rounded. For spec
                                // height 2000, bitmap height 1000, tileStart 600 and period 150,
                                // the band is rows 300 to 375. The coercion keeps at least one row
                                // inside the bitmap.
                                val top = (tileStart.toDouble() * bitmap.height / spec.height)
                                    .toInt()
                                    .coerceIn(0, bitmap.height - 1)
                                val bottom = Math.rint(
                                    (tileStart + period).toDouble() * bitmap.height / spec.height
                                )
                                    .toInt()
                                    .coerceIn(top + 1, bitmap.height)
                                stripCache = Bitmap.createBitmap(
                                    bitmap,
                                    0,
                                    top,
                                    bitmap.width,
                                    bottom - top
                                )
                                stripSource = bitmap
                                stripSheet = spec
                            }
                            stripCache!!
                        }
                    }
                    // X is clamped because the source is stretched to the full width, while Y
                    // repeats or mirrors through the extension.
                    if (shaderBitmap !== source) {
                        shaderBitmap = source
                        tilePaint.shader = BitmapShader(
                            source, Shader.TileMode.CLAMP,
                            if (mirror) Shader.TileMode.MIRROR else Shader.TileMode.REPEAT
                        )
                    }
                    // One source height is scaled to one period. For a 1080x75 source, a logical
                    // width of 1080 and a period of 150, sx is 1 and sy is 2. In mirror mode the
                    // shader origin moves up one period, so the first copy at bottomStart is the
                    // vertically flipped one.
                    val sx = logicalWidth.toFloat() / source.width
                    val sy = period.toFloat() / source.height
                    shaderMatrix.setScale(sx, sy)
                    shaderMatrix.postTranslate(0f, (bottomStart - if (mirror) period else 0).toFloat())
                    tilePaint.shader!!.setLocalMatrix(shaderMatrix)
                    // With transition bands, the repeated area loses one period at each end. For
                    // bottomStart 1200, extra 600 and period 150, the fill covers 1350..1650, the
                    // top third covers 1200..1350 and the bottom third covers 1650..1800.
                    val top = bottomStart + if (transition) period else 0
                    canvas.drawRect(
                        0f,
                        top.toFloat(),
                        logicalWidth.toFloat(),
                        (spec.bottomStart + extra - if (transition) period else 0).toFloat(),
                        tilePaint
                    )
                    if (transition) {
                        // Top and bottom thirds of the tile frame the repeated middle band.
                        val tileHeight = tile!!.height / 3
                        canvas.drawBitmap(
                            tile,
                            Rect(0, 0, tile.width, tileHeight),
                            RectF(0f, bottomStart.toFloat(), logicalWidth.toFloat(), top.toFloat()),
                            stripPaint
                        )
                        canvas.drawBitmap(
                            tile,
                            Rect(0, tileHeight * 2, tile.width, tile.height),
                            RectF(
                                0f,
                                (spec.bottomStart + extra - period).toFloat(),
                                logicalWidth.toFloat(),
                                (spec.bottomStart + extra).toFloat()
                            ),
                            stripPaint
                        )
                    }
                }
                // The whole bitmap is drawn shifted down by extra, and clipped so that only its
                // rows from bottomStart onward appear below the extension.
                drawStrip(
                    canvas,
                    spec,
                    bitmap,
                    spec.bottomStart + extra,
                    spec.height + extra,
                    extra
                )
                canvas.restoreToCount(save)
                // Skips super.onDraw because the bitmap has already been drawn by hand. A missing
                // or recycled bitmap, or a zero width, falls through to the code below.
                return
            }
        }
        if (drawable == null) {
            val color = context.getColor(R.color.dd_border)
            ruledLinePaint.color = color
            // For a 1080-pixel width, the unit is about 1.098. That gives a stroke of about 2.2, a
            // first line at about 186.7, an indent of about 17.3 and a default spacing of about
            // 103.2.
            val unit = width / 983.52f
            ruledLinePaint.strokeWidth = (2 * unit).coerceAtLeast(1f)
            val watermark = watermarkSkin?.watermark
            // When a watermark is set, lines stop short of the bottom by width·72/1080, which is
            // 72 pixels at a width of 1080.
            val limit = if (watermark != null) height - width * 72f / 1080f else height.toFloat()
            var y = 170f * unit
            while (y < limit) {
                val indentX = 15.76f * unit
                canvas.drawLine(indentX, y, width - indentX, y, ruledLinePaint)
                // The 1-pixel floor keeps the loop advancing even if the spacing is zero or
                // negative.
                y += (inputRuleSpacing ?: 94f * unit).coerceAtLeast(1f)
            }
        }
        super.onDraw(canvas)
    }

    override fun draw(canvas: Canvas) {
        // The watermark is drawn after super.draw, so it lies over the content drawn by onDraw.
        super.draw(canvas)
        val descriptor = watermarkSkin ?: return
        val watermark = descriptor.watermark ?: return
        val maxWidth = watermark.maxWidth
        val textSize = watermark.textSize
        val baseline = watermark.baseline
        val center = watermark.centerX
        val bitmap = descriptor.asset
        // No watermark is drawn when the skin has an asset but the view has no drawable.
        if (bitmap != null && drawable == null) return
        // Only the case of an asset without an extension plan works inside the padding, with a
        // matching translation. The other cases use the full view size.
        val overlayPlan = if (extensionPlan != null && bitmap != null) 1 else 0
        val dx = if (overlayPlan == 0 && bitmap != null) paddingLeft else 0
        val dy = if (overlayPlan == 0 && bitmap != null) paddingTop else 0
        val availableWidth = if (overlayPlan == 0 && bitmap != null)
            (width - paddingLeft - paddingRight).toFloat()
        else width.toFloat()
        val availableHeight = if (overlayPlan == 0 && bitmap != null)
            (height - paddingTop - paddingBottom).toFloat()
        else height.toFloat()
        val placement = if (bitmap != null) {
            val fixedHeight = extensionPlan?.extra
            // A placement is produced only if isWithinBounds passes for the asset size, the
            // available sizes are finite and positive, and any extension extra is not negative.
            // Otherwise nothing is drawn.
            if (watermark.isWithinBounds(bitmap.width, bitmap.height) &&
                abs(availableWidth).isFinite() &&
                abs(availableHeight).isFinite() &&
                availableWidth > 0f &&
                availableHeight > 0f &&
                (fixedHeight == null || fixedHeight >= 0)
            ) {
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height
                // Without a plan, the asset is fitted and centred. For a 500x1000 area and a
                // 1000x1000 asset, scale is 0.5 and offsetY is 250. With a plan, the scale follows
                // the width alone, and the baseline moves down by extra before scaling.
                val scale = if (fixedHeight == null) {
                    min(availableWidth / bitmapWidth, availableHeight / bitmapHeight)
                } else {
                    availableWidth / bitmapWidth
                }
                val offsetY = if (fixedHeight == null) (availableHeight - bitmapHeight * scale) / 2f else 0f
                val offsetX = if (fixedHeight == null) (availableWidth - bitmapWidth * scale) / 2f else 0f
                NoteWatermarkPlacement(
                    centerX = center * scale + offsetX,
                    baseline = (baseline + (fixedHeight ?: 0)) * scale + offsetY,
                    textSize = textSize * scale,
                    maxWidth = maxWidth * scale,
                    rightAligned = watermark.rightAligned,
                    shadowColor = watermark.shadowColor
                )
            } else null
        } else {
            if (watermark.isWithinBounds(1080, 1500) &&
                abs(availableWidth).isFinite() &&
                abs(availableHeight).isFinite() &&
                availableWidth > 0f &&
                availableHeight > 0f
            ) {
                // Without an asset, the watermark uses a 1080x1500 frame scaled by width, with the
                // baseline measured up from the bottom. For width 540, height 900 and baseline
                // 1400, the result is 900 − 100·0.5 = 850.
                val scale = availableWidth / 1080f
                NoteWatermarkPlacement(
                    centerX = center * scale,
                    baseline = availableHeight - (1500 - baseline) * scale,
                    textSize = textSize * scale,
                    maxWidth = maxWidth * scale,
                    rightAligned = watermark.rightAligned,
                    shadowColor = watermark.shadowColor
                )
            } else null
        }
        val restore = canvas.save()
        canvas.translate(dx.toFloat(), dy.toFloat())
        val textColor = watermark.color
        val painterContext = watermarkPainter.first as Context
        val paint = watermarkPainter.second as Paint
        placement?.let {
            val text = painterContext.getString(R.string.dd_note_watermark)
            // watermark.color and the shadow value are passed to getColor, so they are used as
            // color resource ids.
            paint.color = painterContext.getColor(textColor)
            paint.textSize = it.textSize
            paint.textAlign = if (it.rightAligned) Paint.Align.RIGHT else Paint.Align.CENTER
            paint.clearShadowLayer()
            val textWidth = paint.measureText(text)
            // Skips drawing when the measured width is zero or not finite, and the canvas is still
            // restored afterwards.
            if (!textWidth.isFinite() || textWidth <= 0f) return@let
            // Shrink the text so it fits into the available width.
            if (textWidth > it.maxWidth) paint.textSize = it.maxWidth / textWidth * paint.textSize
            // The shadow radius is 8% and its y offset 4% of the final text size. The earlier
            // clearShadowLayer stops a previous frame's shadow from persisting on the shared
            // paint.
            it.shadowColor?.let { shadow ->
                paint.setShadowLayer(
                    paint.textSize * 0.08f,
                    0f,
                    paint.textSize * 0.04f,
                    painterContext.getColor(shadow.toInt())
                )
            }
            canvas.drawText(
                text,
                it.centerX + if (it.rightAligned) it.maxWidth / 2f else 0f,
                it.baseline,
                paint
            )
        }
        canvas.restoreToCount(restore)
    }

    /**
     * Stretches the whole bitmap to spec.width by spec.height at the given vertical offset,
     * clipped to clipTop..clipBottom in spec units. The save and restore keep the clip from
     * affecting later drawing.
     */
    private fun drawStrip(
        canvas: Canvas,
        spec: NotePaperExtension,
        bitmap: Bitmap,
        clipTop: Int,
        clipBottom: Int,
        offset: Int
    ) {
        val save = canvas.save()
        canvas.clipRect(0f, clipTop.toFloat(), spec.width.toFloat(), clipBottom.toFloat())
        scratchRect.set(0f, offset.toFloat(), spec.width.toFloat(), (offset + spec.height).toFloat())
        canvas.drawBitmap(bitmap, null, scratchRect, stripPaint)
        canvas.restoreToCount(save)
    }
}
