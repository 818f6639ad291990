/*
 * Builds the RemoteViews for a flip-clock widget in a regular or a 2x2 layout. buildViews does the
 * shared work: it picks the layout, themes every background, seam, hinge and text, and sets format
 * patterns that the clock views render themselves. createViews feeds it saved per-widget settings
 * and adds a tap action, or returns locked views for non-members. buildPreview feeds it fixed
 * settings, then overwrites the patterns with quoted literals.
 */
package valvarex

import app.camera.CommonUtils

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.WidgetOpenActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeActivity

import java.util.Calendar
import java.util.Locale

object ValvaRexRemoteViews {

    /**
     * The same pattern goes to both the 12-hour and 24-hour format methods, so the system's
     * 24-hour setting has no effect. The hour style comes only from the pattern, HH or hh.
     */
    private fun setTimeFormat(viewId: Int, format: String, views: RemoteViews) {
        views.setCharSequence(viewId, "setFormat12Hour", format)
        views.setCharSequence(viewId, "setFormat24Hour", format)
    }

    fun buildPreview(context: Context, is2x2: Boolean): RemoteViews {
        val options = ValvaRexOptions(
            theme = if (is2x2) ClockTheme.BLACK else ClockTheme.IVORY,
            use24Hour = true,
            showSeconds = true
        )
        val views = buildViews(
            context = context,
            is2x2 = is2x2,
            options = options
        )
        // Text inside single quotes is literal in these patterns, so these calls replace the live
        // patterns set by buildViews with fixed digits that never change.
        setTimeFormat(R.id.flip_clock_hour, if (is2x2) "'17'" else "'09'", views)
        setTimeFormat(R.id.flip_clock_minute, if (is2x2) "'58'" else "'41'", views)
        setTimeFormat(R.id.flip_clock_second, "'18'", views)
        if (is2x2) {
            val calendar = Calendar.getInstance(Locale.US)
            calendar.clear()
            calendar.set(2027, Calendar.OCTOBER, 9)
            // Doubling every apostrophe keeps it literal once the whole string is wrapped in
            // quotes below.
            val previewDate = DateUtils.formatDate(calendar.time.time)
                .replace("'", "''")
            setTimeFormat(R.id.flip_clock_date, "'$previewDate'", views)
        }
        return views
    }

    fun createViews(context: Context, appWidgetId: Int, is2x2: Boolean): RemoteViews {
        // With FLAG_NO_CREATE, getActivity returns null instead of creating an intent, so cancel
        // only runs on one already registered under this widget id as request code.
        if (appWidgetId > 0) {
            PendingIntent.getActivity(
                context,
                appWidgetId,
                Intent(context, ScreenTimeActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            )?.cancel()
        }
        // Non-members get the locked layout and skip settings, theming and the click intent.
        if (!WidgetUpdater.isMember()) {
            return WidgetUpdater.createLockedViews(context, R.string.flip_clock_title)
        }
        val options = CommonUtils.loadClockSettings(context, appWidgetId)
        val views = buildViews(
            context = context,
            is2x2 = is2x2,
            options = options
        )
        val launchIntent = Intent(context, WidgetOpenActivity::class.java).apply {
            action = "com.Belnofen.WoodenLetter.action.OPEN_FLIP_CLOCK"
            // The widget id in the data makes each widget's intent distinct. Together with the id
            // as request code, one widget's tap never reuses another widget's extras.
            data = Uri.parse("woodbox://widget/flip-clock/open/$appWidgetId")
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            `package` = context.packageName
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            appWidgetId,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.flip_clock_root, pendingIntent)
        return views
    }

    /**
     * timeMillis is read only for the 2x2 date line; the clock digits come from the format
     * patterns alone.
     */
    fun buildViews(
        context: Context,
        is2x2: Boolean,
        options: ValvaRexOptions,
        timeMillis: Long = System.currentTimeMillis()
    ): RemoteViews {
        val showSeconds = options.showSeconds
        val views = RemoteViews(
            context.packageName,
            if (is2x2) R.layout.flip_clock_widget_2x2 else R.layout.flip_clock_widget
        )
        val ivory = options.theme == ClockTheme.IVORY
        // The ivory theme gets the dark foreground color and every other theme the light one. That
        // one color goes to the hour, minute, colon, seconds and date text.
        val foreground = if (ivory) 0xFF1C1D1F.toInt() else 0xFFF8F6F1.toInt()
        views.setInt(
            R.id.flip_clock_root,
            "setBackgroundResource",
            if (ivory) R.drawable.flip_clock_background_ivory else R.drawable.flip_clock_background_black
        )
        intArrayOf(R.id.flip_clock_hour_panel, R.id.flip_clock_minute_panel).forEach { panelId ->
            views.setInt(
                panelId,
                "setBackgroundResource",
                if (ivory) R.drawable.flip_clock_panel_ivory else R.drawable.flip_clock_panel_black
            )
        }
        intArrayOf(R.id.flip_clock_hour, R.id.flip_clock_minute, R.id.flip_clock_colon).forEach { textId ->
            views.setTextColor(textId, foreground)
        }
        intArrayOf(R.id.flip_clock_hour_seam, R.id.flip_clock_minute_seam).forEach { seamId ->
            views.setImageViewResource(
                seamId,
                if (ivory) R.drawable.flip_clock_seam_ivory else R.drawable.flip_clock_seam_black
            )
        }
        intArrayOf(
            R.id.flip_clock_hour_left,
            R.id.flip_clock_hour_right,
            R.id.flip_clock_minute_left,
            R.id.flip_clock_minute_right
        ).forEach { hingeId ->
            views.setImageViewResource(
                hingeId,
                if (ivory) R.drawable.flip_clock_hinge_ivory else R.drawable.flip_clock_hinge_black
            )
        }

        // HH shows 00-23 and hh shows 01-12, so at 17:05 the hour view reads 17 or 05.
        setTimeFormat(
            R.id.flip_clock_hour,
            if (options.use24Hour) "HH" else "hh",
            views
        )
        setTimeFormat(R.id.flip_clock_minute, "mm", views)
        views.setTextColor(R.id.flip_clock_second, foreground)
        views.setViewVisibility(
            R.id.flip_clock_second,
            if (showSeconds) View.VISIBLE else View.GONE
        )
        setTimeFormat(R.id.flip_clock_second, if (showSeconds) "ss" else "mm", views)
        if (is2x2) {
            views.setTextColor(R.id.flip_clock_date, foreground)
            // The date is formatted once and quoted, so it stays fixed text until the views are
            // rebuilt.
            setTimeFormat(
                R.id.flip_clock_date,
                "'${DateUtils.formatDate(timeMillis)}'",
                views
            )
        }
        return views
    }
}
