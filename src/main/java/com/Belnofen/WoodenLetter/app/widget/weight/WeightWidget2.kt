/*
 * Builds the home-screen weight widget as RemoteViews from a WeightWidgetSnapshot. buildViews is
 * the only public entry: non-members get a locked view, and everyone else gets a layout chosen by
 * whether a photo background exists. It then fills the headline weight, BMI, delta and status
 * pills, draws the chart and icon bitmaps, sets axis labels and the seven day slots, and wires
 * click intents. Colours come from a per-widget context, while strings and dimensions come from
 * the caller's context. The result pairs the views with every bitmap attached to them.
 */
package com.Belnofen.WoodenLetter.app.widget.weight

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.WidgetOpenActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetSlot
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import app.crashes.AppUtils
import app.camera.CommonUtils
import app.math.ToolUtils
import app.ui.util.SheetUtils
import org.slf4j.helpers.OooOOO0_2
import app.payment.AlipayCashier
import app.payment.AppUtils as DayUtils
import app.text.StringUtils
import java.util.Calendar
import java.util.TimeZone

object WeightWidget2 {

    /**
     * Gives the chart image spoken text, since a bitmap has none. Each day is rendered by
     * formatDayDescription and the parts are joined with a full-width comma after the daily-latest
     * label. For example, today at 65.04 kg and 3/14 without a record give the label, "：", the
     * today text with the 65.0 amount, "，", then "3/14" with the no-record text.
     */
    private fun buildChartDescription(context: Context, snapshot: WeightWidgetSnapshot): String {
        val zone = snapshot.getTimeZone()
        val days = snapshot.days.joinToString("，") { day ->
            formatDayDescription(context, zone, day)
        }
        return context.getString(R.string.wt_widget_daily_latest) + "：" + days
    }

    /**
     * 格式化某一天的描述：今天显示今日标签，否则为“M/D”；
     * 若当天有记录则追加体重，否则追加无记录文案。
     */
    private fun formatDayDescription(
        context: Context,
        zone: TimeZone,
        day: WeightWidgetDay,
    ): CharSequence {
        val label = if (day.isToday) {
            context.getString(R.string.bk_widget_today)
        } else {
            // The day start is read in the snapshot's own time zone, so the label matches that
            // zone's day boundary. Calendar.MONTH is zero-based, so a month value of 2 with day 14
            // prints "3/14".
            val cal = Calendar.getInstance(zone).apply { timeInMillis = day.dayStartMillis }
            "${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.DAY_OF_MONTH)}"
        }
        // A null weight means no record that day and falls back to the no-record string. Otherwise
        // the value is shown with one decimal inside the weight_amount format.
        val value = day.weightKg?.let {
            context.getString(R.string.weight_amount, AppUtils.formatOneDecimal(it.toDouble()))
        } ?: context.getString(R.string.bk_widget_no_record)
        return "$label $value"
    }

    /**
     * Seven slot views in display order. bindDayPills fills them from snapshot.days, and
     * buildViews makes each one open the weight screen.
     */
    private val dayViewIds = intArrayOf(
        R.id.wt_day_0, R.id.wt_day_1, R.id.wt_day_2, R.id.wt_day_3,
        R.id.wt_day_4, R.id.wt_day_5, R.id.wt_day_6,
    )

    /**
     * scale is clamped to 0.25–1 and shrinks every bitmap and stroke. A widgetId of 0 or less
     * skips the per-widget settings tap on the title. The returned list holds every bitmap set on
     * the views.
     */
    fun buildViews(
        context: Context,
        snapshot: WeightWidgetSnapshot,
        options: Bundle?,
        scale: Float = 1f,
        widgetId: Int = 0,
    ): WeightWidgetViews {
        val status = snapshot.status
        val hasRecord = snapshot.hasRecord
        // The membership check runs before any work, so locked widgets render no bitmaps and
        // return an empty list.
        if (!WidgetUpdater.isMember()) {
            return WeightWidgetViews(
                WidgetUpdater.createLockedViews(context, R.string.weight_title),
                emptyList()
            )
        }
        // All colours from here on are read through this per-widget context rather than the
        // caller's context. The flag on the next line picks the photo layout and, at the end, the
        // photo colour pass.
        val previewContext = WidgetBackgroundManager.createNightContext(context, WidgetType.WEIGHT, widgetId)
        val photoBackground = WidgetBackgroundManager.hasBackground(context, WidgetType.WEIGHT, widgetId)
        val views = RemoteViews(
            context.packageName,
            if (photoBackground) R.layout.weight_widget_photo else R.layout.weight_widget
        )
        // Starts from a hidden, empty background image and the plain card drawable. The photo
        // branch at the end overrides both only when a background bitmap is actually produced.
        views.setViewVisibility(R.id.wt_widget_bg, View.GONE)
        views.setImageViewResource(R.id.wt_widget_bg, 0)
        views.setInt(android.R.id.background, "setBackgroundResource", R.drawable.wt_widget_card_bg)

        val timeZone = snapshot.getTimeZone()
        views.setTextViewText(R.id.wt_widget_title, context.getString(R.string.weight_title))
        // The big figure is 26sp when it shows a number and 16sp when it shows the longer
        // empty-state title.
        views.setTextViewTextSize(R.id.wt_widget_weight, TypedValue.COMPLEX_UNIT_SP, if (hasRecord) 26f else 16f)
        if (hasRecord) {
            views.setTextViewText(R.id.wt_widget_weight, AppUtils.formatOneDecimal(snapshot.weightKg))
            views.setViewVisibility(R.id.wt_widget_unit, View.VISIBLE)
            views.setTextViewText(R.id.wt_widget_unit, context.getString(R.string.weight_kg))
            // Delta and status pills are bound only when a record exists. The else branch hides
            // them, along with the unit and BMI, so no values from a previous state are shown.
            bindDelta(previewContext, views, snapshot, photoBackground)
            bindStatus(previewContext, views, snapshot, photoBackground)
            views.setTextViewText(R.id.wt_widget_bmi, AppUtils.formatOneDecimal(snapshot.bmi))
            views.setViewVisibility(R.id.wt_widget_bmi, View.VISIBLE)
            views.setViewVisibility(R.id.wt_widget_bmi_label, View.VISIBLE)
        } else {
            views.setTextViewText(R.id.wt_widget_weight, context.getString(R.string.weight_empty_title))
            views.setViewVisibility(R.id.wt_widget_unit, View.GONE)
            views.setViewVisibility(R.id.wt_widget_delta, View.GONE)
            views.setViewVisibility(R.id.wt_widget_status, View.GONE)
            views.setViewVisibility(R.id.wt_widget_bmi, View.GONE)
            views.setViewVisibility(R.id.wt_widget_bmi_label, View.GONE)
        }
        views.setContentDescription(R.id.wt_widget_content, buildContentDescription(context, snapshot))

        val displayMetrics = context.resources.displayMetrics
        // Example: a scale of 0.1 becomes 0.25 and 1.5 becomes 1, so bitmaps never exceed the
        // measured size or shrink below a quarter.
        val effectiveScale = ToolUtils.coerceInFloat(scale, 0.25f, 1f)
        // The measured size is truncated to whole pixels and then scaled. coerceAtLeast keeps each
        // bitmap dimension at least 1, for example 3 px × 0.25 = 0.75, which truncates to 0 and is
        // raised to 1.
        val (wAny, hAny) = AlipayCashier.computeWidgetSize(context, options, 12f, 98f, 40f)
        val rawWidth = wAny.toInt()
        val rawHeight = hAny.toInt()
        val widthPx = (rawWidth * effectiveScale).toInt().coerceAtLeast(1)
        val heightPx = (rawHeight * effectiveScale).toInt().coerceAtLeast(1)
        // Stroke is 1.5 dp and label text 1.5 sp, both scaled. At density 3 and scale 0.5 the
        // stroke is 2.25 px.
        val strokeWidth = 1.5f * displayMetrics.density * effectiveScale
        val labelTextSizePx = 1.5f * displayMetrics.scaledDensity * effectiveScale
        val palette = buildChartTheme(previewContext, snapshot, photoBackground)
        val emptyText = context.getString(R.string.weight_empty_trend)
        // The chart is drawn with the status-driven palette. It receives the empty-trend text to
        // draw when there is nothing to plot, and the resulting bitmap is both shown and returned
        // in the bitmap list.
        val chartBitmap = OooOOO0_2.drawWeightChart(
            snapshot, widthPx, heightPx,
            strokeWidth, labelTextSizePx,
            palette, emptyText
        )
        views.setImageViewBitmap(R.id.wt_widget_chart, chartBitmap)
        views.setContentDescription(R.id.wt_widget_chart, buildChartDescription(context, snapshot))
        updateAxisLabels(context, views, snapshot)
        // 绑定自定义 pill 视图（今日日期标签）。
        bindDayPills(previewContext, views, snapshot, photoBackground)
        // The icon size comes from a dimension and is not multiplied by scale. Fill and stroke
        // follow the weight status when a record exists, and neutral icon colours are used
        // otherwise.
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.wt_widget_icon_size)
        val iconBg = if (hasRecord) {
            previewContext.getColor(statusBackgroundColor(status))
        } else {
            previewContext.getColor(R.color.wt_widget_icon_bg)
        }
        val iconStroke = if (hasRecord) {
            previewContext.getColor(statusColor(status))
        } else {
            previewContext.getColor(R.color.wt_widget_icon_stroke)
        }
        val iconBitmap = CommonUtils.createIconBitmap(iconSize, iconBg, iconStroke, displayMetrics.densityDpi)
        views.setImageViewBitmap(R.id.wt_widget_icon, iconBitmap)

        val openIntent = Intent(context, WidgetOpenActivity::class.java).apply {
            action = "com.Belnofen.WoodenLetter.action.OPEN_WEIGHT"
            data = Uri.parse("woodbox://widget/open/weight")
            setPackage(context.packageName)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // The open intent is identical for every widget, so one fixed request code is enough.
        // FLAG_UPDATE_CURRENT refreshes the shared PendingIntent instead of creating duplicates.
        val openPendingIntent = PendingIntent.getActivity(
            context, 22353, openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Tapping the card, content, chart, big figure or any day slot opens the weight screen.
        // The title is left out so it can carry the settings tap below.
        for (viewId in intArrayOf(android.R.id.background, R.id.wt_widget_content, R.id.wt_widget_chart, R.id.wt_widget_weight) + dayViewIds) {
            views.setOnClickPendingIntent(viewId, openPendingIntent)
        }
        // The request code is the widget id, and the data URI contains it. Intent matching
        // compares data but not extras, so each widget keeps its own PendingIntent and
        // FLAG_UPDATE_CURRENT cannot overwrite another widget's EXTRA_APPWIDGET_ID.
        if (widgetId > 0) {
            val settingsIntent = Intent(context, WeightWidgetSettingsActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("woodbox://widget/weight/settings/$widgetId")
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            val settingsPendingIntent = PendingIntent.getActivity(
                context, widgetId, settingsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.wt_widget_title, settingsPendingIntent)
            views.setContentDescription(R.id.wt_widget_title, context.getString(R.string.bk_widget_settings_title))
        }
        val bitmaps = arrayListOf(chartBitmap, iconBitmap)
        if (photoBackground) {
            // Runs after the base setup so the photo card drawable and light text colours replace
            // those set earlier.
            applyColors(previewContext, views)
            // The background is sized from the same options and clamped scale. It is rendered
            // through the per-widget context with a 20 dp value scaled by density and scale.
            val (widthAny, heightAny) = WidgetBackgroundManager.widgetSize(context, options, effectiveScale)
            val targetWidth = widthAny.toInt()
            val targetHeight = heightAny.toInt()
            val backgroundBitmap = WidgetBackgroundManager.renderBackground(
                previewContext,
                WidgetType.WEIGHT,
                widgetId,
                targetWidth,
                targetHeight,
                20f * displayMetrics.density * effectiveScale,
                displayMetrics.densityDpi
            )
            // When rendering returns null the image view stays hidden from the reset above. When
            // it succeeds, the image is shown, made tappable like the card, and added to the
            // returned bitmaps.
            if (backgroundBitmap != null) {
                views.setImageViewBitmap(R.id.wt_widget_bg, backgroundBitmap)
                views.setViewVisibility(R.id.wt_widget_bg, View.VISIBLE)
                views.setOnClickPendingIntent(R.id.wt_widget_bg, openPendingIntent)
                bitmaps.add(backgroundBitmap)
            }
        }
        return WeightWidgetViews(views, bitmaps)
    }

    /**
     * 是否“达标”：变化量为空或为零，或朝目标方向变化（偏瘦时增重，其余减重）即视为达标。
     */
    private fun isOnTarget(snapshot: WeightWidgetSnapshot): Boolean {
        val delta = snapshot.deltaKg
        if (delta == null) return true
        // Rounding to tenths makes deltas that display as 0.0 count as flat. Example: 0.04 becomes
        // round(0.4) = 0, which is on target, while -0.06 becomes -1, which is a loss.
        val sign = Math.round(delta.toDouble() * 10.0)
        if (sign == 0L) return true
        // UNDER counts only a gain as on target. Every other status counts only a loss, so +0.3
        // with OVER is off target and is shown in the bad colours.
        return when (snapshot.status) {
            WeightStatus.UNDER -> sign > 0
            else -> sign < 0
        }
    }

    private fun bindStatus(
        context: Context,
        views: RemoteViews,
        snapshot: WeightWidgetSnapshot,
        photoBackground: Boolean,
    ) {
        // Text, text colour and pill background are all keyed on the same status. These mappings
        // must be changed together if a status is added.
        val status = snapshot.status
        val text = context.getString(
            when (status) {
                WeightStatus.UNDER -> R.string.weight_status_underweight
                WeightStatus.NORMAL -> R.string.weight_status_normal
                WeightStatus.OVER -> R.string.weight_status_overweight
                WeightStatus.OBESE -> R.string.weight_status_obese
            }
        )
        views.setViewVisibility(R.id.wt_widget_status, View.VISIBLE)
        views.setTextViewText(R.id.wt_widget_status, text)
        views.setTextColor(R.id.wt_widget_status, context.getColor(statusColor(status)))
        views.setInt(
            R.id.wt_widget_status, "setBackgroundResource",
            pillDrawable(status, photoBackground)
        )
    }

    private fun bindDelta(
        context: Context,
        views: RemoteViews,
        snapshot: WeightWidgetSnapshot,
        photoBackground: Boolean,
    ) {
        // Any alert other than NONE wins over the delta. The pill shows the rapid-change text in
        // bad colours and returns before the delta is read.
        if (snapshot.alert != WeightAlert.NONE) {
            views.setViewVisibility(R.id.wt_widget_delta, View.VISIBLE)
            views.setTextViewText(R.id.wt_widget_delta, context.getString(R.string.wt_widget_alert_rapid))
            views.setTextColor(R.id.wt_widget_delta, context.getColor(R.color.wt_widget_bad))
            views.setInt(
                R.id.wt_widget_delta, "setBackgroundResource",
                if (photoBackground) R.drawable.wt_widget_photo_pill_bad else R.drawable.wt_widget_pill_bad
            )
            return
        }
        val delta = snapshot.deltaKg
        // Without a delta there is nothing to compare, so the pill is hidden rather than shown
        // empty.
        if (delta == null) {
            views.setViewVisibility(R.id.wt_widget_delta, View.GONE)
            return
        }
        // sign and tenths are computed the same way. Example: -0.26 gives tenths -3 and the text
        // "-0.3", and 0.04 gives 0, which selects the flat string instead of weight_change.
        val sign = Math.round(delta.toDouble() * 10.0)
        // 带符号、保留一位小数的变化量；非有限值时为空
        val deltaText = if (delta.isFinite()) {
            val tenths = Math.round(delta * 10.0)
            if (tenths == 0L) {
                "0.0"
            } else {
                (if (tenths > 0L) "+" else "-") + AppUtils.formatOneDecimal(Math.abs(tenths) / 10.0)
            }
        } else {
            ""
        }
        val text = if (sign == 0L) {
            context.getString(R.string.wt_widget_delta_flat)
        } else {
            context.getString(R.string.weight_change, deltaText)
        }
        // The colour and the pill follow isOnTarget, not the sign. A gain is therefore green only
        // for UNDER.
        val onTarget = isOnTarget(snapshot)
        views.setViewVisibility(R.id.wt_widget_delta, View.VISIBLE)
        views.setTextViewText(R.id.wt_widget_delta, text)
        views.setTextColor(
            R.id.wt_widget_delta,
            context.getColor(if (onTarget) R.color.wt_widget_good else R.color.wt_widget_bad)
        )
        views.setInt(
            R.id.wt_widget_delta, "setBackgroundResource",
            if (photoBackground) {
                if (onTarget) R.drawable.wt_widget_photo_pill_good else R.drawable.wt_widget_photo_pill_bad
            } else {
                if (onTarget) R.drawable.wt_widget_pill_good else R.drawable.wt_widget_pill_bad
            }
        )
    }

    /**
     * 根据体重状态返回对应的 pill 背景（照片背景使用照片版本）。
     */
    private fun pillDrawable(status: WeightStatus, photoBackground: Boolean): Int {
        return if (photoBackground) {
            when (status) {
                WeightStatus.UNDER -> R.drawable.wt_widget_photo_pill_under
                WeightStatus.NORMAL -> R.drawable.wt_widget_photo_pill_good
                WeightStatus.OVER -> R.drawable.wt_widget_photo_pill_over
                WeightStatus.OBESE -> R.drawable.wt_widget_photo_pill_bad
            }
        } else {
            when (status) {
                WeightStatus.UNDER -> R.drawable.wt_widget_pill_under
                WeightStatus.NORMAL -> R.drawable.wt_widget_pill_good
                WeightStatus.OVER -> R.drawable.wt_widget_pill_over
                WeightStatus.OBESE -> R.drawable.wt_widget_pill_bad
            }
        }
    }

    /**
     * Used only for the photo layout. Headline texts take the title colour, unit and BMI label
     * take the secondary colour, and the three axis labels take the axis colour. This context is
     * the per-widget one passed by buildViews.
     */
    private fun applyColors(context: Context, views: RemoteViews) {
        views.setInt(android.R.id.background, "setBackgroundResource", R.drawable.wt_widget_photo_card_bg)
        for (id in intArrayOf(R.id.wt_widget_title, R.id.wt_widget_weight, R.id.wt_widget_bmi)) {
            views.setTextColor(id, context.getColor(R.color.wt_widget_title))
        }
        for (id in intArrayOf(R.id.wt_widget_unit, R.id.wt_widget_bmi_label)) {
            views.setTextColor(id, context.getColor(R.color.wt_widget_secondary))
        }
        for (id in intArrayOf(R.id.wt_axis_high, R.id.wt_axis_mid, R.id.wt_axis_low)) {
            views.setTextColor(id, context.getColor(R.color.wt_widget_axis))
        }
    }

    /**
     * Arguments are positional: band, band text, a status colour (good colour when there is no
     * record), axis, and card colour. The card colour depends on the photo flag.
     */
    private fun buildChartTheme(
        context: Context,
        snapshot: WeightWidgetSnapshot,
        photoBackground: Boolean,
    ): WeightWidgetPalette {
        val status = snapshot.status
        return WeightWidgetPalette(
            context.getColor(R.color.wt_widget_band),
            context.getColor(R.color.wt_widget_band_text),
            if (snapshot.hasRecord) context.getColor(statusColor(status)) else context.getColor(R.color.wt_widget_good),
            context.getColor(R.color.wt_widget_axis),
            // 照片背景下使用半透明深色卡片色
            if (photoBackground) 0xDD1C1C1E.toInt() else context.getColor(R.color.wt_widget_card),
        )
    }

    /**
     * With no record, only the empty-state title is spoken. Otherwise the summary, measured time,
     * recent-window change and update time are joined with full-width commas.
     */
    private fun buildContentDescription(context: Context, snapshot: WeightWidgetSnapshot): String {
        if (!snapshot.hasRecord) {
            return context.getString(R.string.weight_empty_title)
        }
        val status = context.getString(statusLabelRes(snapshot.status))
        val description = context.getString(
            R.string.wt_widget_content_description,
            AppUtils.formatOneDecimal(snapshot.weightKg),
            status,
            AppUtils.formatOneDecimal(snapshot.bmi)
        )
        val timeText = formatUpdatedTime(context, snapshot)
        // A null window delta means too little data and uses the insufficient text. Otherwise it
        // is formatted with an explicit sign.
        val windowText = snapshot.windowDeltaKg?.let {
            context.getString(R.string.weight_amount, SheetUtils.formatSignedNumber(it.toDouble()))
        } ?: context.getString(R.string.wt_widget_window_insufficient)
        // The update time is shown as zero-padded HH:mm in the snapshot zone, so 9:05 becomes
        // "09:05".
        val updatedCal = Calendar.getInstance(snapshot.getTimeZone()).apply { timeInMillis = snapshot.updatedAtMillis }
        val updated = context.getString(
            R.string.wt_widget_updated,
            "${StringUtils.padStart(2, updatedCal.get(Calendar.HOUR_OF_DAY).toString())}:${StringUtils.padStart(2, updatedCal.get(Calendar.MINUTE).toString())}"
        )
        return "$description，$timeText，${context.getString(R.string.wt_widget_recent)} $windowText，$updated"
    }

    /**
     * 为每一天填充日期槽位：今天显示今日标签并使用强调色，其余显示日期文本；
     * 详情标题为“M/D”（今天套用今日日期文案）。
     */
    private fun bindDayPills(
        context: Context,
        views: RemoteViews,
        snapshot: WeightWidgetSnapshot,
        photoBackground: Boolean,
    ) {
        val timeZone = snapshot.getTimeZone()
        val mutedColor = context.getColor(R.color.wt_widget_axis)
        val todayColor = context.getColor(R.color.widget_today_text)

        val slots = snapshot.days.map { day ->
            val today = day.isToday
            // The previous day's start is fetched by position day.index - 1 in days. For index 0,
            // getOrNull yields null, and a null label falls back to "".
            val label = AppUtils.formatDayOrDate(
                day.dayStartMillis,
                snapshot.days.getOrNull(day.index - 1)?.dayStartMillis,
                today,
                timeZone
            ) ?: ""
            val displayLabel = if (today) context.getString(R.string.bk_widget_today) else label
            // The detail title is always M/D in the snapshot zone. For today it is wrapped in the
            // today-date format.
            val detailTitle = if (today) {
                val cal = Calendar.getInstance(timeZone).apply { timeInMillis = day.dayStartMillis }
                context.getString(
                    R.string.wt_widget_today_date,
                    "${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.DAY_OF_MONTH)}"
                )
            } else {
                val cal = Calendar.getInstance(timeZone).apply { timeInMillis = day.dayStartMillis }
                "${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.DAY_OF_MONTH)}"
            }
            val textColor = if (today) todayColor else mutedColor
            WidgetSlot(
                "",
                0,
                displayLabel,
                textColor,
                today,
                "",
                detailTitle,
            )
        }
        // The highlight pill drawable matches the background style. It is handed to bindSlots
        // together with the seven slot ids and the slots, in the same order as snapshot.days.
        val bgRes = if (photoBackground) R.drawable.widget_photo_today_pill else R.drawable.widget_today_pill
        WidgetBackgroundManager.bindSlots(views, null, dayViewIds, ArrayList(slots), bgRes)
    }

    /** 根据实际数据动态设置轴标签：有数据显示最大值/中间值/最小值，无数据隐藏 */
    private fun updateAxisLabels(
        context: Context,
        views: RemoteViews,
        snapshot: WeightWidgetSnapshot,
    ) {
        // The axes need both a record and at least one recorded day. Otherwise all three labels
        // are hidden before any range is computed.
        val hasChart = snapshot.hasRecord && snapshot.getRecordedDays().size > 0
        val axisIds = intArrayOf(R.id.wt_axis_high, R.id.wt_axis_mid, R.id.wt_axis_low)
        for (id in axisIds) {
            views.setViewVisibility(id, if (hasChart) View.VISIBLE else View.GONE)
        }
        if (!hasChart) return
        val (min, max) = ToolUtils.computeValueRange(snapshot)
        val minVal = min.toDouble()
        val maxVal = max.toDouble()
        views.setTextViewText(R.id.wt_axis_high, SheetUtils.formatNumber(maxVal))
        // The middle label is the plain average of the range, so a min of 64 and a max of 66 show
        // 65.
        views.setTextViewText(R.id.wt_axis_mid, SheetUtils.formatNumber((maxVal + minVal) / 2.0))
        views.setTextViewText(R.id.wt_axis_low, SheetUtils.formatNumber(minVal))
    }

    private fun statusColor(status: WeightStatus): Int {
        return when (status) {
            WeightStatus.UNDER -> R.color.wt_widget_under
            WeightStatus.NORMAL -> R.color.wt_widget_good
            WeightStatus.OVER -> R.color.wt_widget_over
            WeightStatus.OBESE -> R.color.wt_widget_bad
        }
    }

    /**
     * Today and yesterday are measured against updatedAtMillis, not the device clock, so the
     * wording matches the snapshot's own time. Yesterday is found by stepping back one calendar
     * day from the start of that day, so it matches startOfDay even when the day is not 24 hours
     * long.
     */
    private fun formatUpdatedTime(context: Context, snapshot: WeightWidgetSnapshot): String {
        if (!snapshot.hasRecord) return ""
        val zone = snapshot.getTimeZone()
        val measuredTimeCal = Calendar.getInstance(zone).apply { timeInMillis = snapshot.measuredAtMillis }
        val time = "${StringUtils.padStart(2, measuredTimeCal.get(Calendar.HOUR_OF_DAY).toString())}:${StringUtils.padStart(2, measuredTimeCal.get(Calendar.MINUTE).toString())}"
        val todayStart = DayUtils.startOfDay(snapshot.updatedAtMillis, zone)
        val measuredDayStart = DayUtils.startOfDay(snapshot.measuredAtMillis, zone)
        val yesterdayStart = Calendar.getInstance(zone).apply {
            timeInMillis = todayStart
            add(Calendar.DAY_OF_YEAR, -1)
        }.timeInMillis
        if (measuredDayStart == todayStart) {
            return context.getString(R.string.wt_widget_today_time, time)
        }
        if (measuredDayStart == yesterdayStart) {
            return context.getString(R.string.weight_yesterday, time)
        }
        // Older measurements show M/D, and the measured year is prefixed when it differs from the
        // update year. For example, a 12/30 reading in a snapshot updated the next January shows
        // the year before "12/30".
        val measured = Calendar.getInstance(zone).apply { timeInMillis = snapshot.measuredAtMillis }
        val reference = Calendar.getInstance(zone).apply { timeInMillis = snapshot.updatedAtMillis }
        val monthDay = "${measured.get(Calendar.MONTH) + 1}/${measured.get(Calendar.DAY_OF_MONTH)}"
        // 跨年时在日期前加上年份
        val date = if (measured.get(Calendar.YEAR) != reference.get(Calendar.YEAR)) {
            "${measured.get(Calendar.YEAR)}/$monthDay"
        } else {
            monthDay
        }
        return context.getString(R.string.wt_widget_date_time, date, time)
    }

    private fun statusBackgroundColor(status: WeightStatus): Int {
        return when (status) {
            WeightStatus.UNDER -> R.color.wt_widget_under_bg
            WeightStatus.NORMAL -> R.color.wt_widget_good_bg
            WeightStatus.OVER -> R.color.wt_widget_over_bg
            WeightStatus.OBESE -> R.color.wt_widget_bad_bg
        }
    }

    /**
     * Supplies the status word for the content description. It mirrors the string choice in
     * bindStatus.
     */
    private fun statusLabelRes(status: WeightStatus): Int {
        return when (status) {
            WeightStatus.UNDER -> R.string.weight_status_underweight
            WeightStatus.NORMAL -> R.string.weight_status_normal
            WeightStatus.OVER -> R.string.weight_status_overweight
            WeightStatus.OBESE -> R.string.weight_status_obese
        }
    }
}
