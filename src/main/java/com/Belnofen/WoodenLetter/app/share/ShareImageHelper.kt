/*
 * Builds a shareable long image by stacking an optional title block, the captured content, a blank
 * margin and a footer graphic into one bitmap. captureAndShare draws a view into a bitmap on the
 * main thread. stitchBitmaps then lays the pieces out from top to bottom on the IO dispatcher,
 * scaling each one to a common width. shareBitmap runs only the stitching step and returns its
 * result, while shareView and captureAndShare go on to pass the result to ShareHelper. Each piece
 * drawn into the result, including the caller's bitmap, is handed to TaggedHolder.recycleBitmap
 * afterwards.
 */
package com.Belnofen.WoodenLetter.app.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.Belnofen.WoodenLetter.R
import app.holder.TaggedHolder
import app.payment.AlipayCashier
import com.Belnofen.WoodenLetter.services.ResponseUtils
import com.Belnofen.WoodenLetter.util.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShareImageHelper {

    /**
     * Merge bitmaps into a long image.
     * @param contentText Title drawn above the image.
     * @param fromUrl Subtitle drawn below the title.
     */
    fun stitchBitmaps(
        activity: Activity,
        mainBitmap: Bitmap,
        contentWidth: Int,
        contentText: String,
        fromUrl: String
    ): Bitmap? {
        // The footer is decoded first but appended last, after the bottom margin, whether or not a
        // title is given.
        val exitBitmap = BitmapFactory.decodeResource(activity.resources, R.drawable.share_from)
        val bgColor = activity.getColor(R.color.white)

        val bitmaps = mutableListOf<Bitmap>()

        // With a blank contentText the whole header is skipped, including the subtitle, so fromUrl
        // alone is never drawn.
        if (contentText.isNotBlank()) {
            // Top spacing when a subtitle follows
            if (fromUrl.isNotBlank()) {
                val bgDraw = ColorDrawable(bgColor)
                // A spacer filled with the background color, made at a fixed 1080 pixel width;
                // like every piece, it is rescaled to the final width later, so its height changes
                // in proportion.
                val fromBitmap = Bitmap.createBitmap(1080, display.resolveColor(16), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(fromBitmap)
                bgDraw.setBounds(0, 0, canvas.width, canvas.height)
                bgDraw.draw(canvas)
                bitmaps.add(fromBitmap)
            }
            // Content Text (Title)
            // Bottom padding of the title is smaller when a subtitle follows
            val contentTextHeight = if (fromUrl.isNotBlank()) display.resolveColor(8) else display.resolveColor(24)
            val textBitmap = BitmapUtils.renderText(
                contentText,
                1080, display.resolveColor(16),
                contentTextHeight,
                activity.getColor(R.color.black),
                bgColor,
                activity.resources.getDimensionPixelSize(R.dimen.font_size_title3),
                true
            )
            bitmaps.add(textBitmap)

            // Subtitle text followed by spacing
            if (fromUrl.isNotBlank()) {
                val lineTextBitmap = BitmapUtils.renderText(
                    fromUrl,
                    1080,
                    display.resolveColor(16),
                    0,
                    activity.getColor(R.color.dk_gray),
                    bgColor,
                    activity.resources.getDimensionPixelSize(R.dimen.subtitle_text_size),
                    false
                )
                bitmaps.add(lineTextBitmap)

                val lineDrawable = ColorDrawable(bgColor)
                val lineBitmap = BitmapUtils.drawableToBitmap(
                    display.resolveColor(24),
                    lineDrawable
                )
                bitmaps.add(lineBitmap)
            }

            // Dash Line 下划线
            val lineDrawable = activity.getDrawable(R.drawable.dash_line_drawable)!!
            val lineDrawBitmap = BitmapUtils.drawableToBitmap(20, lineDrawable)
            bitmaps.add(lineDrawBitmap)
        }

        // The content bitmap sits below the header and is scaled by the same rules as every other
        // piece.
        bitmaps.add(mainBitmap)

        // Margin
        val whiteDraw = ColorDrawable(bgColor)
        val whiteBitmap = Bitmap.createBitmap(1080, display.resolveColor(24), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(whiteBitmap)
        whiteDraw.setBounds(0, 0, canvas.width, canvas.height)
        whiteDraw.draw(canvas)
        bitmaps.add(whiteBitmap)

        // Footer image
        bitmaps.add(exitBitmap)

        // Merge vertically; a failed measurement leaves the size at 0x0
        var width = 0
        var height = 0
        if (bitmaps.isNotEmpty()) {
            try {
                // -1 means no width seen yet; both values are only filled when contentWidth is not
                // positive, since only those modes read them.
                var maxWidth = -1
                var minWidth = -1
                if (contentWidth <= 0) {
                    for (bitmap in bitmaps) {
                        if (maxWidth == -1) {
                            maxWidth = bitmap.width
                        } else if (bitmap.width > maxWidth) {
                            maxWidth = bitmap.width
                        }
                        if (minWidth == -1) {
                            minWidth = bitmap.width
                        } else if (bitmap.width < minWidth) {
                            minWidth = bitmap.width
                        }
                    }
                }

                val targetWidth = contentWidth
                var totalHeight = 0
                // First pass only sums the scaled heights. Example: with targetWidth 540, a
                // 1080x200 piece has a ratio of about 0.185, so it counts as round(540*0.185)=100
                // rows. A height that rounds to 0 becomes 1, so each piece keeps at least one row.
                for (bitmap in bitmaps) {
                    val wid = bitmap.width
                    var hit = bitmap.height
                    val ratio = (1.0f * hit / wid)
                    // Three modes: a positive contentWidth scales every piece to it, zero widens
                    // narrower pieces to the widest one, and a negative value shrinks wider pieces
                    // to the narrowest one.
                    if (targetWidth > 0) {
                        hit = Math.round(targetWidth * ratio)
                        if (hit == 0) hit = 1
                    } else if (targetWidth == 0) {
                        if (wid < maxWidth) {
                            hit = Math.round(maxWidth * ratio)
                            if (hit == 0) hit = 1
                        }
                    } else {
                        if (wid > minWidth) {
                            hit = Math.round(minWidth * ratio)
                            if (hit == 0) hit = 1
                        }
                    }
                    totalHeight += hit
                }

                // The final width follows the same mode choice, so the heights summed above match
                // the rows the second pass draws.
                width = if (targetWidth == 0) maxWidth else if (targetWidth < 0) minWidth else targetWidth
                height = totalHeight
            } catch (e: Exception) {
                width = 0
                height = 0
            }
        }

        // A zero size, left behind by an exception above, or an area over 7000*7000 pixels only
        // logs a warning and falls through to return null.
        if (width <= 0 || height <= 0) {
            Log.w("StitcherEngine", "stitch size error width=$width,height=$height.")
        } else if (width * height > 7000 * 7000) {
            Log.w("StitcherEngine", "stitch size over max size,the max size is 7000*7000.")
        } else {
            // Above 4000*4000 pixels the canvas uses RGB_565, which takes two bytes per pixel
            // instead of four and has no alpha; the white fill below gives transparent areas a
            // solid backdrop.
            val config = if (width * height > 4000 * 4000) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
            val targetBitmap = Bitmap.createBitmap(width, height, config)
            val blankPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            blankPaint.isFilterBitmap = true
            blankPaint.isDither = true
            val resultCanvas = Canvas(targetBitmap)

            resultCanvas.drawColor(Color.WHITE)

            try {
                var top = 0
                for (bitmap in bitmaps) {
                    var wid = bitmap.width
                    var hit = bitmap.height
                    val ratio = (1.0f * hit / wid)
                    // A piece not already at the final width is scaled with the same ratio and
                    // rounding as the first pass; top moves to each rect's bottom, so pieces stack
                    // with no gaps.
                    if (wid != width) {
                        wid = width
                        hit = Math.round(width * ratio)
                        if (hit == 0) hit = 1
                    }
                    val rect = Rect(0, top, wid, top + hit)
                    try {
                        // Density is cleared before drawing into rect, and the finally block
                        // passes each piece to TaggedHolder.recycleBitmap even when drawBitmap
                        // throws.
                        bitmap.density = Bitmap.DENSITY_NONE
                        resultCanvas.drawBitmap(bitmap, null, rect, blankPaint)
                    } finally {
                        TaggedHolder.recycleBitmap(bitmap)
                    }
                    top = rect.bottom
                }
                // An exception partway through leaves the loop, and null is returned instead of a
                // partly drawn bitmap.
                return targetBitmap
            } catch (e: Exception) {
                // Ignore
            }
        }
        return null
    }

    /**
     * Stitches the title and footer around the given bitmap off the main thread.
     */
    suspend fun shareBitmap(
        context: FragmentActivity,
        content: Bitmap,
        title: String
    ): Bitmap? = withContext(ResponseUtils.IO_DISPATCHER) {
        // Passing content.width as contentWidth scales the title and footer to the content's
        // width; with an empty subtitle no top spacer is added and the title gets the larger
        // bottom padding.
        stitchBitmaps(context, content, content.width, title, "")
    }

    /**
     * Capture the image and display the screenshot.
     */
    suspend fun shareView(
        context: FragmentActivity,
        view: View,
        title: String = ""
    ) {
        // Shares the view with no subtitle.
        captureAndShare(context, view, title, "")
    }

    suspend fun captureAndShare(
        context: Activity,
        view: View,
        title: String,
        subTitle: String
    ) {
        // The outer block runs on the IO dispatcher, but drawing the view switches to the main
        // thread, where Android views must be accessed; only stitching stays off it.
        val result = withContext(ResponseUtils.IO_DISPATCHER) {
            val fullBitmap = withContext(Dispatchers.Main) { if (view is NestedScrollView) {
                // For a NestedScrollView the bitmap height is the sum of its children's heights,
                // so content scrolled out of sight is drawn too. If that sum is 0, the whole block
                // returns null.
                var contentHeight = 0
                for (i in 0 until view.childCount) {
                    contentHeight += view.getChildAt(i).height
                }
                if (contentHeight > 0) {
                    Bitmap.createBitmap(
                        view.width,
                        contentHeight,
                        Bitmap.Config.ARGB_8888
                    ).also { bitmap ->
                        view.draw(Canvas(bitmap))
                    }
                } else null
            } else {
                // Other views are captured at their current size. The background is painted first,
                // or white when there is none, and then the view draws itself.
                val w = view.width
                val h = view.height
                Bitmap.createBitmap(w, h, if (w * h > 4000 * 4000) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888).also { bitmap ->
                    val canvas = Canvas(bitmap)
                    val bg = view.background
                    if (bg != null) bg.draw(canvas) else canvas.drawColor(Color.WHITE)
                    view.draw(canvas)
                }
            } } ?: return@withContext null

            // view.measuredWidth is passed as contentWidth. A positive value scales every piece to
            // the view's width, while 0 falls back to the width of the widest piece.
            stitchBitmaps(
                context,
                fullBitmap,
                view.measuredWidth,
                title,
                subTitle
            )
        }

        // result is null when capture or stitching failed, but it is still set as shareTarget,
        // with mimeType left null, before shareContent is called.
        val shareHelper = ShareHelper(context)
        shareHelper.shareTarget = result
        shareHelper.mimeType = null
        shareHelper.shareContent()
    }
}
