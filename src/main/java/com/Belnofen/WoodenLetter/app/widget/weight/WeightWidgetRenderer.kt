/*
 * Fills the 2x2 weight widget from a WeightWidgetSnapshot. Non-members get the shared locked
 * layout. Members get the title, the latest weight or an empty title, the window change, and one
 * label per week day. There are two separate click targets, built by openIntent. No bitmaps are
 * drawn, so the returned list is always empty.
 */
package com.Belnofen.WoodenLetter.app.widget.weight

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import app.crashes.AppUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.WidgetOpenActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater

/**
 * The 2x2 weight widget: the latest weight, the change over the last records, the seven days of the
 * week, a tap that opens the weight screen and a plus that adds a weight.
 */
object WeightWidgetRenderer {
    /**
     * Seven slots, one per day of the week; snapshot days beyond the seventh are not shown.
     */
    private val dayViewIds = intArrayOf(
        R.id.wt_day_0, R.id.wt_day_1, R.id.wt_day_2, R.id.wt_day_3,
        R.id.wt_day_4, R.id.wt_day_5, R.id.wt_day_6,
    )

    fun createWidgetViews(
        context: Context,
        snapshot: WeightWidgetSnapshot,
        options: Bundle?,
        highlightScale: Float = 1f,
        widgetId: Int = 0,
    ): WeightWidgetViews {
        // options, highlightScale and widgetId are not read on either path.
        if (!WidgetUpdater.isMember()) {
            return WeightWidgetViews(WidgetUpdater.createLockedViews(context, R.string.weight_title), emptyList())
        }
        val views = RemoteViews(context.packageName, R.layout.weight_widget_2x2)
        views.setTextViewText(R.id.wt_widget_title, context.getString(R.string.weight_title))
        views.setTextViewText(
            R.id.wt_widget_weight,
            if (snapshot.hasRecord) context.getString(R.string.weight_amount, AppUtils.formatOneDecimal(snapshot.weightKg))
            else context.getString(R.string.weight_empty_title)
        )
        // A null change means too few records for the window; a positive one gets a "+" sign, so
        // 0.4 becomes "+" before the formatted 0.4, while negatives already carry their minus.
        val change = snapshot.windowDeltaKg
        views.setTextViewText(
            R.id.wt_week_change,
            if (change == null) context.getString(R.string.wt_widget_window_insufficient)
            else context.getString(R.string.weight_amount, (if (change > 0) "+" else "") + AppUtils.formatOneDecimal(change))
        )
        snapshot.days.forEachIndexed { index, day ->
            if (index < dayViewIds.size) {
                // Today always shows the "today" label, even when it has a weight; any other day
                // shows its weight or the no-record label.
                val text = when {
                    day.isToday -> context.getString(R.string.bk_widget_today)
                    day.weightKg != null -> AppUtils.formatOneDecimal(day.weightKg)
                    else -> context.getString(R.string.bk_widget_no_record)
                }
                views.setTextViewText(dayViewIds[index], text)
            }
        }
        // Two request codes and two actions, and therefore two data URIs, keep the open and add
        // intents from overwriting each other.
        views.setOnClickPendingIntent(R.id.wt_widget_content, openIntent(context, WidgetOpenActivity.ACTION_OPEN_WEIGHT, 22353))
        views.setOnClickPendingIntent(R.id.wt_week_add, openIntent(context, WidgetOpenActivity.ACTION_ADD_WEIGHT, 22354))
        return WeightWidgetViews(views, emptyList())
    }

    private fun openIntent(context: Context, action: String, requestCode: Int): PendingIntent {
        val intent = Intent(context, WidgetOpenActivity::class.java).apply {
            this.action = action
            // The action is built into the URI so each action's Intent is distinct when intents
            // are compared for PendingIntent reuse.
            data = Uri.parse("woodbox://widget/open/weight/$action")
            setPackage(context.packageName)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
