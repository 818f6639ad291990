package photo

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType

/** Puts a widget's saved photo background, cut to the widget's size, into its background view. */
object WidgetPhotoBindingHelper {
    /**
     * Renders the photo of [appWidgetId] at [scale] into [viewId] and shows the view; with no photo
     * the view is hidden. Returns the bitmap that was set, so the caller can recycle it later.
     */
    fun bindBackground(
        context: Context,
        kind: WidgetType,
        appWidgetId: Int,
        views: RemoteViews,
        viewId: Int,
        options: Bundle?,
        scale: Float,
    ): Bitmap? {
        val metrics = context.resources.displayMetrics
        val (width, height) = WidgetBackgroundManager.widgetSize(context, options, scale)
        val bitmap = WidgetBackgroundManager.renderBackground(
            context, kind, appWidgetId, width, height, 20f * metrics.density * scale, metrics.densityDpi
        )
        if (bitmap == null) {
            views.setViewVisibility(viewId, View.GONE)
            return null
        }
        views.setImageViewBitmap(viewId, bitmap)
        views.setViewVisibility(viewId, View.VISIBLE)
        return bitmap
    }
}
