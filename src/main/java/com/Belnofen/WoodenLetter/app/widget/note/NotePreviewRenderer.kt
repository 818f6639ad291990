/*
 * Builds widget preview bitmaps in two ways: by filling, laying out and drawing a card view, or by
 * painting a placeholder straight onto a canvas. renderPreviewBitmap puts the note's text and
 * relative date into a DailyNotePreviewCard and chooses which skin art to show. It then measures
 * the card at an exact width and draws it into an ARGB_8888 bitmap tagged with the given density.
 * createPlaceholderBitmap uses no view and scales a fixed design 900 units wide to the requested
 * width.
 */
package com.Belnofen.WoodenLetter.app.widget.note

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import cn.lanrofen.view.DailyNotePreviewCard
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.daily.DailyItem
import com.Belnofen.WoodenLetter.daily.DailyNoteSkins
import com.Belnofen.WoodenLetter.daily.DailyViewHelper
import com.Belnofen.WoodenLetter.daily.getItemDateString
import com.Belnofen.WoodenLetter.daily.today
import kotlin.math.roundToInt

/** Renders the note widget's preview bitmap and its placeholder. */
abstract class NotePreviewRenderer {
    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun renderPreviewBitmap(
            context: Context,
            note: DailyItem,
            widthPx: Int,
            density: Int,
            previewArt: Drawable?
        ): Bitmap {
            val todayDate = today()
            val noteDate = note.getItemDateString()
            return DailyNotePreviewCard(context, null).run {
                skinId = note.noteSkin
                val title = note.title
                // Uses the title, or the body when the title is blank, trimmed first so that
                // leading and trailing line breaks vanish instead of turning into spaces; each
                // inner run of CR/LF then becomes one space, so "Buy\r\n\nmilk" renders as "Buy
                // milk".
                val text = Regex("[\\r\\n]+").replace(
                    (if (title.isBlank()) note.body else title).trim(), " "
                )
                previewTextView.text = text
                previewDateView.text = DailyViewHelper.formatRelativeDate(this.context, noteDate, todayDate)
                contentDescription = "${previewTextView.text}, ${previewDateView.text}"
                // Floors the width at 1 because Bitmap.createBitmap throws on zero or negative
                // sizes; measuring and the bitmap both use this clamped width.
                val clampedWidth = widthPx.coerceAtLeast(1)
                previewArtToken++
                previewArtKey = skinId.storedValue to clampedWidth
                // Resets the art view by clearing its request, drawable and tint, so that only the
                // branch below decides which art it shows.
                requestManager.clear(previewArtView)
                previewArtView.setImageDrawable(null)
                previewArtView.imageTintList = null
                val renderedSkin = DailyNoteSkins.findSkin(skinId)
                val fallbackArt = renderedSkin.asset
                // Skins whose art needs no off-main drawable are applied directly
                if (renderedSkin.previewOriginal == null &&
                    (renderedSkin.preview == 0 || (fallbackArt != null && renderedSkin.preview == fallbackArt.drawable))
                ) {
                    applySkin(renderedSkin)
                } else if (previewArt == null) {
                    Log.w("DailyNoteSkin", "Missing off-main preview art for widget: " + renderedSkin.ref.toStorageString())
                    applySkin(DailyNoteSkins.defaultSkin)
                } else {
                    previewArtView.scaleType = ImageView.ScaleType.FIT_CENTER
                    previewArtView.setImageDrawable(previewArt)
                    applySkin(renderedSkin)
                }
                // The width is exact and the height is unspecified, so the card chooses its own
                // height for that width.
                measure(
                    View.MeasureSpec.makeMeasureSpec(clampedWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                )
                layout(
                    0,
                    0,
                    measuredWidth,
                    measuredHeight,
                )
                // The bitmap height comes from previewHeightPx, floored at 1, and not from the
                // measured height used by layout; this local shadows the view's measuredHeight.
                val measuredHeight = previewHeightPx.coerceAtLeast(1)
                val bmp = Bitmap.createBitmap(clampedWidth, measuredHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                canvas.save()
                // Clipping to the bitmap bounds keeps the card's drawing from going past the
                // edges.
                canvas.clipRect(0, 0, clampedWidth, measuredHeight)
                draw(canvas)
                canvas.restore()
                bmp.setDensity(density)
                bmp
            }
        }

        @JvmStatic
        fun createPlaceholderBitmap(
            context: Context, label: String,
            width: Int, density: Int
        ): Bitmap {
            // The height keeps a 900:250 ratio, so a width of 900 gives 250 and a width of 360
            // gives 100; only the height is floored at 1, and the width is passed through
            // unchanged.
            val height = (250F * width.toFloat() / 900F).roundToInt().coerceAtLeast(1)
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bmp.setDensity(density)
            val canvas = Canvas(bmp)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)

            canvas.drawRect(
                0F,
                0F,
                width.toFloat(),
                height.toFloat(),
                paint.run {
                    color = context.getColor(R.color.dd_page)
                    this
                }
            )

            // Every design coordinate is multiplied by this factor; at width 450 the scale is 0.5,
            // so the rules sit at y 54.5, 77 and 99.5 and are inset 18 px from each side.
            val scale = width / 900F
            paint.color = context.getColor(R.color.dd_border)
            // Keeps the rules at least 1 px thick when the scale drops below 1.
            paint.strokeWidth = scale.coerceAtLeast(1F)
            listOf(109F, 154F, 199F).forEach { y ->
                canvas.drawLine(
                    36 * scale,
                    y * scale,
                    width.toFloat() - 36 * scale,
                    y * scale,
                    paint
                )
            }

            paint.color = context.getColor(R.color.dd_text)
            paint.textSize = 28F * scale
            // The label's baseline sits at design y 96, just above the first rule at 109.
            canvas.drawText(label, 55F * scale, 96F * scale, paint)
            return bmp
        }
    }
}
