/*
 * Builds a shareable bitmap from a view and passes it to ShareHelper. getShareImage captures the
 * view on the main dispatcher and then collects a list of bitmaps. The list holds an optional
 * header made of the title, the subtitle and spacer strips, then the capture, a spacer and the
 * splash icon as a watermark. It passes that list to stackBitmaps with the view's measured width
 * and Color.WHITE. share awaits this image and hands it to ShareHelper with a toast.
 */
package com.Belnofen.WoodenLetter.app.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.services.HttpHelper
import com.Belnofen.WoodenLetter.util.BitmapRenderer
import com.Belnofen.WoodenLetter.util.DisplayUtils
import extensions.dp
import imaging.captureView
import imaging.stackBitmaps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ShareUtils {

    suspend fun getShareImage(activity: Activity, view: View, title:String, subTitle: String): Bitmap =
        withContext(HttpHelper.getClient()) {
            val bitmap = withContext(Dispatchers.Main) {
                // Android views must be touched on the main thread, so the capture switches to
                // Dispatchers.Main. A NestedScrollView goes through
                // DisplayUtils.captureScrollView, and any other view goes through captureView.
                if (view is NestedScrollView) DisplayUtils.captureScrollView(view) else view.captureView()
            }
            val watermark = BitmapFactory.decodeResource(
                activity.resources,
                R.drawable.ic_splash_icon
            )
            val dividerColor: Int = ContextCompat.getColor(activity, R.color.window_background)
            val bitmaps = mutableListOf<Bitmap>()
            // A blank title drops the whole header, even when a subtitle is given, leaving only
            // the capture, a spacer and the watermark.
            val shareContent = title.isNotBlank()
            if (shareContent) {
                if (subTitle.isNotBlank()) {
                    // Spacers are ColorDrawables in the window background colour, 1080 px wide;
                    // this 16dp one is added only when a subtitle follows.
                    bitmaps.add(BitmapRenderer.drawableToBitmap(ColorDrawable(dividerColor), 1080, 16.dp))
                }
                        // The fourth argument is 8dp when a subtitle follows and 24dp when the
                        // title stands alone.
                        bitmaps.add(
                    BitmapRenderer.renderTextLayout(
                        title,
                        1080,
                        16.dp,
                        if (subTitle.isNotBlank()) 8.dp else 24.dp,
                        ContextCompat.getColor(activity, R.color.text_content),
                        dividerColor,
                        activity.resources.getDimensionPixelSize(R.dimen.md3_title_size)
                    )
                )

                if (subTitle.isNotBlank()) {
                    bitmaps.add(
                        BitmapRenderer.renderTextLayout(
                            subTitle,
                            1080,
                            16.dp,
                            0,
                            ContextCompat.getColor(activity, R.color.text_content_variant),
                            dividerColor,
                            activity.resources.getDimensionPixelSize(R.dimen.md3_body_size),
                            false
                        )
                    )
                    bitmaps.add(BitmapRenderer.drawableToBitmap(ColorDrawable(dividerColor), 1080, 24.dp))
                }
                        val drawable = ContextCompat.getDrawable(
                    activity,
                    R.drawable.line_divider
                )
                // The line_divider height is a fixed 20 px, not converted from dp like the
                // spacers.
                bitmaps.add(BitmapRenderer.drawableToBitmap(drawable!!, 1080, 20))
            }
            bitmaps.add(bitmap)
            bitmaps.add(BitmapRenderer.drawableToBitmap(ColorDrawable(dividerColor), 1080, 24.dp))
            bitmaps.add(watermark)
            // stackBitmaps receives the pieces in the order added, header first and watermark
            // last.
            stackBitmaps(bitmaps.toList(), view.measuredWidth, 0, Color.WHITE)
        }

    suspend fun share(activity: Activity, view: View, title:String = "", subTitle:String = "") {
        // The image is built before ShareHelper is created, so any exception from capture or
        // rendering leaves this call before anything is shared.
        val shareImage = getShareImage(activity, view, title, subTitle)
        ShareHelper.newInstance(activity)
            .setBitmap(shareImage)
            .shareWithToast()
    }


}
