/*
 * Turns a week's BookkeepingWidgetSnapshot into the expense widget's RemoteViews. Non-members get
 * the shared locked layout. Members get two amount lines taken from the snapshot, a bar chart
 * drawn at the widget's measured size, and a click target. The chart bitmap is set on the views
 * and also returned in the bitmap list of BookkeepingWidgetViews.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import app.crashes.AppUtils
import app.util.MediaFileUtil
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.WidgetOpenActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater

/**
 * The expense widget: today's and this week's spending over a bar chart of the seven days; a tap
 * opens the bookkeeping screen.
 */
object WidgetLayoutBuilder {
    fun apply(
        context: Context,
        snapshot: BookkeepingWidgetSnapshot,
        options: Bundle?,
        scale: Float,
        appWidgetId: Int,
    ): BookkeepingWidgetViews {
        // Non-members get the locked layout and no bitmaps.
        if (!WidgetUpdater.isMember()) {
            return BookkeepingWidgetViews(
                WidgetUpdater.createLockedViews(context, R.string.bk_widget_settings_title),
                emptyList<Bitmap>()
            )
        }
        val views = RemoteViews(context.packageName, R.layout.bookkeeping_widget)
        // A snapshot with no day marked as today uses its last day, which is today in a seven-day
        // WeekRange; an empty day list throws here.
        val today = snapshot.days.firstOrNull { it.isToday } ?: snapshot.days.last()
        views.setTextViewText(R.id.bk_widget_title, context.getString(R.string.bk_widget_settings_title))
        views.setTextViewText(
            R.id.bk_widget_today_amount,
            context.getString(R.string.bk_widget_settings_today, AppUtils.formatYuan(today.amountCent))
        )
        views.setTextViewText(
            R.id.bk_widget_week_amount,
            context.getString(R.string.bk_widget_week_total, AppUtils.formatYuan(snapshot.totalCent()))
        )
        val metrics = context.resources.displayMetrics
        // The scale is clamped to between a quarter and full size, so 1.5 draws at 1 and 0.1 at
        // 0.25; the same factor shrinks the widget size, density and text density.
        val chartScale = scale.coerceIn(0.25f, 1f)
        val (width, height) = WidgetBackgroundManager.widgetSize(context, options, chartScale)
        val palette = BookkeepingWidgetPalette(
            context.getColor(R.color.bk_widget_bar),
            context.getColor(R.color.bk_widget_bar_today),
            context.getColor(R.color.bk_widget_bar_large),
            context.getColor(R.color.bk_widget_baseline),
            context.getColor(R.color.bk_widget_value_muted),
        )
        // The chart takes the lower half of the widget.
        val chart = MediaFileUtil.drawBarChart(
            snapshot, width, height / 2, metrics.density * chartScale, metrics.scaledDensity * chartScale, palette
        )
        views.setImageViewBitmap(R.id.bk_widget_chart, chart)
        // The fixed data URI, together with request code 22351, keeps this PendingIntent apart
        // from the other widgets' open intents; FLAG_UPDATE_CURRENT replaces an existing one in
        // place.
        val open = Intent(context, WidgetOpenActivity::class.java).apply {
            action = WidgetOpenActivity.ACTION_OPEN_BOOKKEEPING
            data = Uri.parse("woodbox://widget/open/bookkeeping")
            setPackage(context.packageName)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        views.setOnClickPendingIntent(
            R.id.bk_widget_root,
            PendingIntent.getActivity(context, 22351, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        // The chart is handed back so whoever pushes the views can deal with the bitmap
        // afterwards.
        return BookkeepingWidgetViews(views, listOf(chart))
    }
}
