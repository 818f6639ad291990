/*
 * Builds the RemoteViews for one decision-wheel widget from a DecisionWidgetSnapshot. Non-members
 * get the shared locked layout. Members get a wheel bitmap sized to the widget, the snapshot
 * title, a hint and a tap target. All four tappable views share one PendingIntent that opens
 * WidgetOpenActivity with the wheel id and an auto-spin flag. The wheel bitmap is returned with
 * the views in a RemoteViewsBundle, so the caller gets every image this build created.
 */
package com.Belnofen.WoodenLetter.app.widget.decision

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.graphics.Bitmap
import android.widget.RemoteViews
import app.math.ToolUtils
import app.payment.AlipayCashier
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.WidgetOpenActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import kotlin.math.min

internal object DecisionWidgetBuilder {

    fun build(
        context: Context,
        snapshot: DecisionWidgetSnapshot,
        appWidgetId: Int,
        sizeScale: Float = 1f
    ): RemoteViewsBundle {
        val listName = snapshot.title
        // The membership check runs before any layout work, so non-members never cause a bitmap to
        // be drawn and their bundle carries an empty bitmap list.
        if (!WidgetUpdater.isMember()) {
            return RemoteViewsBundle(
                WidgetUpdater.createLockedViews(context, R.string.decision_widget_title),
                emptyList<Bitmap>()
            )
        }
        val views = RemoteViews(context.packageName, R.layout.decision_widget)
        val displayMetrics = context.resources.displayMetrics
        val scale = ToolUtils.coerceInFloat(sizeScale, 0.25f, 1.0f)
        // Errors from the options lookup become null, so a failing lookup passes null to
        // computeWidgetSize instead of aborting the build.
        val minWidth = runCatching {
            AppWidgetManager.getInstance(context)?.getAppWidgetOptions(appWidgetId)
        }.getOrNull()
        val size = AlipayCashier.computeWidgetSize(context, minWidth, 24f, 48f, 72f)
        val widthPx = size.first
        val heightPx = size.second
        val maxWheelPx = context.resources.getDimensionPixelSize(R.dimen.decision_widget_wheel_size)
        val scheduleMaxPx = (min(widthPx, heightPx) * scale).toInt()
        // The size is the larger of the scaled dimen and the scaled smaller widget side, and the
        // next step caps it at 220dp times scale. For example, density 2, scale 1, dimen 200px and
        // a 300x400px widget give max(200, 300) = 300, which is under the 440px cap.
        val wheelSize = maxOf((maxWheelPx * scale).toInt().coerceAtLeast(1), scheduleMaxPx)
        val density = displayMetrics.density
        val cappedWheelSize = min(wheelSize, (220f * density * scale).toInt().coerceAtLeast(1))
        val iconBitmap = DecisionWheelIcon.createWheelIcon(cappedWheelSize, density * scale, context)
        views.setImageViewBitmap(R.id.decision_widget_wheel, iconBitmap)
        views.setTextViewText(R.id.decision_widget_name, listName)
        views.setTextViewText(
            R.id.decision_widget_hint,
            context.getString(R.string.decision_widget_hint)
        )
        views.setViewVisibility(R.id.decision_widget_hint, View.VISIBLE)
        val listId = snapshot.wheelId
        val openIntent = Intent(context, WidgetOpenActivity::class.java).apply {
            action = "com.Belnofen.WoodenLetter.action.OPEN_DECISION"
            setPackage(context.packageName)
            // The per-widget data URI and the request code of 19713 plus the widget id keep each
            // widget's PendingIntent distinct. As a result, FLAG_UPDATE_CURRENT only replaces the
            // extras for this widget.
            data = Uri.parse("woodbox://widget/decision/open/$appWidgetId")
            putExtra("com.Belnofen.WoodenLetter.extra.DECISION_WHEEL_ID", listId)
            putExtra("com.Belnofen.WoodenLetter.extra.DECISION_AUTO_SPIN", true)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val openPi = PendingIntent.getActivity(
            context,
            19713 + appWidgetId,
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val clickIds = intArrayOf(
            android.R.id.background,
            R.id.decision_widget_wheel,
            R.id.decision_widget_name,
            R.id.decision_widget_hint
        )
        for (viewId in clickIds) {
            views.setOnClickPendingIntent(viewId, openPi)
        }
        views.setContentDescription(
            android.R.id.background,
            context.getString(R.string.decision_widget_description) + " " + listName
        )
        return RemoteViewsBundle(views, listOf(iconBitmap))
    }
}
