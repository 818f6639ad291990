/*
 * Keeps per-widget settings for the anniversary widget in the "anniversary_widget"
 * SharedPreferences file, with every key built as a prefix plus the widget id. It also draws the
 * widget's bitmaps and works out which memorial day to show. Record keys from buildRecordKeys link
 * a widget's stored selection to a MemorialDayData entry. findNextEvent turns the record list into
 * an AnniversaryWidgetSnapshot, and drawCalendarWidget renders that event's month.
 * reconcileCompactWidgets moves stored settings from vanished widget ids to new ones, and
 * removeWidgetPrefs deletes them afterwards. The colour helpers (blendColor, relativeLuminance,
 * ensureContrast) choose readable foreground and accent colours.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.graphics.createBitmap
import cn.lanrofen.databinding.model.MemorialDayData
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

object AnniversaryWidgetHelper {

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday comes first; findNextEvent uses it for labels
     * of repeating events.
     */
    val weekdayNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
    /**
     * Header labels for the calendar grid in Monday-first order, matching the column index
     * computed in drawCalendarWidget.
     */
    val chineseNumerals = arrayOf("一", "二", "三", "四", "五", "六", "日")
    /**
     * Indexed by the 1-based event month minus one, so drawCalendarWidget needs a month in 1..12.
     */
    val monthNames = arrayOf(
        "1月", "2月", "3月", "4月", "5月", "6月", "7月",
        "8月", "9月", "10月", "11月", "12月"
    )
    /**
     * Per-widget prefixes scanned by reconcileCompactWidgets; "compact_" is handled there as a
     * separate set.
     */
    val keyPrefixes = arrayOf("selected_", "calendar_", "night_", "color_", "bg_")

    fun getPrimaryKey(record: MemorialDayData): String {
        // Never fails on an empty list, because buildRecordKeys always adds the event key last.
        return buildRecordKeys(record).first()
    }

    /**
     * Keys are ordered from most to least specific: created time, then id, then an
     * event|date|repeat composite. A record with no createdAt and id 7 yields ["id:7", "event:…"],
     * so its primary key is "id:7".
     */
    fun buildRecordKeys(record: MemorialDayData): List<String> {
        return buildList {
            record.createdAt?.trim()?.takeIf { it.isNotEmpty() }?.let {
                add("created:$it")
            }
            record.id?.let {
                add("id:$it")
            }
            add("event:${record.event.orEmpty()}|${record.date.orEmpty()}|${record.isRepeat}")
        }
    }

    fun findSelectedRecord(widgetId: Int, context: Context, records: List<MemorialDayData>): MemorialDayData? {
        val selectedKey = loadSelectedKey(context, widgetId) ?: return null
        // Matches the stored key against any of a record's keys, so a selection saved under an
        // older, weaker key still resolves.
        val selected = records.firstOrNull { buildRecordKeys(it).contains(selectedKey) } ?: return null
        val resolvedKey = getPrimaryKey(selected)
        // Rewrites the stored key to the current primary key. For example, a stored "id:7" becomes
        // "created:…" once the record has a createdAt, so later lookups hit the first key
        // directly.
        if (resolvedKey != selectedKey) {
            saveSelectedKey(context, widgetId, resolvedKey)
        }
        return selected
    }

    fun saveSelectedKey(context: Context, widgetId: Int, key: String?) {
        // Ids of zero or below are ignored, so nothing is stored for an invalid widget id.
        if (widgetId <= 0) return
        context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE)
            .edit {
                // A null key clears the selection instead of storing a null string.
                if (key == null) remove("selected_$widgetId")
                else putString("selected_$widgetId", key)
            }
    }

    fun loadSelectedKey(context: Context, widgetId: Int): String? {
        if (widgetId <= 0) return null
        return context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE)
            .getString("selected_$widgetId", null)
    }

    fun saveColor(activity: AnniversaryWidgetSettingsActivity, widgetId: Int, color: Int?) {
        if (widgetId <= 0) return
        activity.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE)
            .edit {
                if (color == null) remove("color_$widgetId")
                else putInt("color_$widgetId", color)
            }
    }

    /**
     * Returns null when no colour is stored; that is different from a stored colour.
     */
    fun loadColor(context: Context, widgetId: Int): Int? {
        if (widgetId <= 0) return null
        // The contains check is needed because 0 is a valid colour (transparent black) and is also
        // getInt's default.
        return if (context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE)
                .contains("color_$widgetId")) {
            context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE)
                .getInt("color_$widgetId", 0)
        } else null
    }

    // ── Widget 数据清理 ──────────────────────────────────────

    fun removeWidgetPrefs(context: Context, widgetId: Int) {
        // Deletes the selection, calendar, compact, night and colour keys for one widget, then its
        // background through WidgetBackgroundManager.
        if (widgetId <= 0) return
        context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE).edit {
            remove("selected_$widgetId")
            remove("calendar_$widgetId")
            remove("compact_$widgetId")
        }
        context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE).edit {
            remove("night_$widgetId")
            remove("color_$widgetId")
        }
        WidgetBackgroundManager.instance
            .clearBackground(context, AnniversaryWidgetHelper2.widgetType, widgetId)
    }

    /**
     * Moves settings from stored widget ids that are no longer live to newly live ids that have no
     * settings. The authority set is the ids from "compact_" keys plus liveCompactIds, and
     * reclaimStickyBindings chooses whether ids inside or outside that set count as removed.
     */
    fun reconcileCompactWidgets(
        context: Context,
        liveIds: IntArray,
        reclaimStickyBindings: Boolean,
        liveCompactIds: Set<Int>
    ) {
        if (liveIds.isEmpty()) return
        val storedIds = context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE)
            .all
            .keys
            .mapNotNull {
                // Keeps only positive numeric suffixes of "compact_" keys; malformed keys are
                // dropped.
                it.takeIf { key -> key.startsWith("compact_") }
                    ?.substringAfter("compact_")
                    ?.toIntOrNull()
                    ?.takeIf { id -> id > 0 }
            }
            .toSet()
        val authorityWidgetIds = storedIds + liveCompactIds
        val allStoredWidgetIds = context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE)
            .all
            .keys
            .mapNotNull { key ->
                val prefix = keyPrefixes.firstOrNull { key.startsWith(it) } ?: return@mapNotNull null
                // Uses the first matching prefix in keyPrefixes, and non-numeric or non-positive
                // suffixes are skipped.
                key.substringAfter(prefix).toIntOrNull()?.takeIf { it > 0 }
            }
            .toSet()
        val removedWidgetIds = if (reclaimStickyBindings) {
            allStoredWidgetIds intersect authorityWidgetIds
        } else {
            allStoredWidgetIds subtract authorityWidgetIds
        }
        val migrations = if (liveIds.isEmpty() || removedWidgetIds.isEmpty()) {
            emptyList()
        } else {
            val liveIdSet = liveIds.toSet()
            // Both lists are sorted so that old and new ids pair in ascending order. For example,
            // orphans [12, 15] and new ids [40, 41] give 12→40 and 15→41.
            val orphanWidgetIds = (removedWidgetIds - liveIdSet).sorted()
            // A live id counts as new only if no prefixed setting is stored for it yet.
            val newLiveIds = liveIds.filterNot { it in allStoredWidgetIds }.sorted()
            // Ids are paired only when the counts match exactly, because otherwise there is no
            // clear one-to-one mapping.
            if (orphanWidgetIds.isEmpty() || orphanWidgetIds.size != newLiveIds.size) {
                emptyList()
            } else {
                orphanWidgetIds.zip(newLiveIds) { oldId, newId -> oldId to newId }
            }
        }
        if (migrations.isEmpty()) return

        val oldWidgetIds = migrations.map { it.first }.toIntArray()
        val newWidgetIds = migrations.map { it.second }.toIntArray()

        // 先迁移各前缀的偏好数据，只有成功才删除旧数据
        val migrationSuccess =
            WidgetBackgroundManager.instance.migrateValues(
            context.getSharedPreferences("anniversary_widget", Context.MODE_PRIVATE),
            listOf("compact_") + keyPrefixes,
            oldWidgetIds,
            newWidgetIds
        )
        // Old data is kept when migrateValues reports failure, so a failed migration loses no
        // settings.
        if (!migrationSuccess) return

        migrations.forEach { (oldId, _) -> removeWidgetPrefs(context, oldId) }
    }

    // ── Widget 主题绘制 ──────────────────────────────────────

    fun createHeartIcon(
        context: Context,
        sizePx: Int,
        color: Int,
        bgColor: Int,
        density: Float,
        dpi: Int
    ): Bitmap {
        // Sizes below 8 px are raised to 8 so that the 20% inset below still leaves room to draw.
        val size = sizePx.coerceAtLeast(8)
        val bmp = createBitmap(size, size)
        bmp.density = dpi
        val c = Canvas(bmp)
        // A density below 1 is treated as 1, so the corner radius never drops below 9 px.
        val safeDensity = if (density < 1f) 1f else density

        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = bgColor
        }.also { p ->
            c.drawRoundRect(
                RectF(0f, 0f, size.toFloat(), size.toFloat()),
                9f * safeDensity,
                9f * safeDensity,
                p
            )
        }

        // mutate() keeps the tint off other users of the same drawable. If the drawable cannot be
        // loaded, only the rounded background is drawn.
        ContextCompat.getDrawable(context, R.drawable.ic_calendar_heart)?.mutate()?.let { d ->
            d.setTint(color)
            // Insets the icon by 20% on each side; a 40 px icon gets bounds 8..32.
            val pad = (size * 0.2f).toInt().coerceAtLeast(1)
            d.setBounds(pad, pad, size - pad, size - pad)
            d.draw(c)
        }
        return bmp
    }

    // ratio 为 background 所占的比例
    fun blendColor(foreground: Int, ratio: Float, background: Int): Int {
        // Ratio is clamped to 0..1, with 0 giving the pure foreground and 1 the pure background.
        val rightAlpha = ratio.coerceIn(0f, 1f)
        val leftAlpha = 1f - rightAlpha

        // The result is always opaque, and input alpha is ignored.
        return Color.argb(
            0xFF,
            blendChannel(foreground, background, leftAlpha, rightAlpha, 16),
            blendChannel(foreground, background, leftAlpha, rightAlpha, 8),
            blendChannel(foreground, background, leftAlpha, rightAlpha, 0)
        )
    }

    /**
     * Extracts one 8-bit channel with ushr/and and mixes it linearly. Red 255 over white at ratio
     * 0.35 stays 255, while green goes from 0 to 0.35×255 = 89.25, which truncates to 89.
     */
    fun blendChannel(left: Int, right: Int, leftAlpha: Float, rightAlpha: Float, shift: Int): Int {
        return ((right ushr shift) and 0xFF).times(rightAlpha)
            .plus(((left ushr shift) and 0xFF).times(leftAlpha))
            .toInt()
            .coerceIn(0, 255)
    }

    /**
     * Relative luminance as defined by WCAG for sRGB: each channel is linearised, then weighted
     * 0.2126/0.7152/0.0722.
     */
    fun relativeLuminance(color: Int): Double {
        fun channel(shift: Int): Double {
            val value = ((color ushr shift) and 0xFF) / 255.0
            return if (value <= 0.04045) value / 12.92 else ((value + 0.055) / 1.055).pow(2.4)
        }

        return 0.2126 * channel(16) + 0.7152 * channel(8) + 0.0722 * channel(0)
    }

    private fun contrastRatio(left: Int, right: Int): Double {
        val leftLuminance = relativeLuminance(left)
        val rightLuminance = relativeLuminance(right)
        val lighter = max(leftLuminance, rightLuminance)
        val darker = min(leftLuminance, rightLuminance)
        // WCAG contrast ratio, from 1 (same colour) to 21 (white on black: 1.05 / 0.05).
        return (lighter + 0.05) / (darker + 0.05)
    }

    /**
     * Returns the opaque foreground, nudged toward black or white until it reaches 3:1 contrast
     * against the opaque background. Each of up to four steps blends 35% toward the target, and
     * the last blend is returned even if 3:1 is still not met.
     */
    fun ensureContrast(foreground: Int, background: Int): Int {
        var adjustedBackground = foreground or 0xFF000000.toInt()
        val foregroundForContrast = background or 0xFF000000.toInt()
        // Mixes toward black when the background is light (luminance above 0.5) and toward white
        // otherwise, so each step raises contrast.
        val mixTarget = if (relativeLuminance(foregroundForContrast) > 0.5) Color.BLACK else Color.WHITE
        repeat(4) {
            if (contrastRatio(adjustedBackground, foregroundForContrast) >= 3.0) return adjustedBackground
            adjustedBackground = blendColor(adjustedBackground, 0.35f, mixTarget)
        }
        return adjustedBackground
    }

    fun drawCalendarWidget(
        context: Context,
        event: AnniversaryWidgetEvent,
        widthPx: Int,
        heightPx: Int,
        density: Float,
        textScale: Float,
        dpi: Int,
        overrideTextColor: Int? = null,
        overrideBgColor: Int? = null
    ): Bitmap {
        // Sizes are clamped to at least 1 px, because a bitmap cannot have a zero dimension.
        val w = widthPx.coerceAtLeast(1)
        val h = heightPx.coerceAtLeast(1)
        val bmp = createBitmap(w, h)
        bmp.density = dpi
        val c = Canvas(bmp)
        val sizeScale = if (density < 1f) 1f else density

        val isEnded = event.state == AnniversaryState.ENDED
        // Override colours win; otherwise ended events use the amber palette and all other states
        // use green.
        val accent = overrideTextColor ?: when {
            isEnded -> context.getColor(R.color.ann_widget_amber)
            else -> context.getColor(R.color.ann_widget_green)
        }
        val bgColor = overrideBgColor ?: when {
            isEnded -> context.getColor(R.color.ann_widget_amber_bg)
            else -> context.getColor(R.color.ann_widget_green_bg)
        }
        val headerText = context.getColor(R.color.ann_widget_primary)
        val weekdayText = context.getColor(R.color.ann_widget_secondary)

        // Picks the text colour for the highlighted day. With an override accent, white is used if
        // it has at least 3:1 contrast with that accent, otherwise the header colour. Without an
        // override, ended (amber) events get the header colour and the others get white.
        val dotText = when {
            overrideTextColor != null && contrastRatio(Color.WHITE, overrideTextColor) >= 3.0 -> Color.WHITE
            overrideTextColor != null -> headerText
            isEnded -> headerText
            else -> Color.WHITE
        }

        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
        }.also { p ->
            c.drawRoundRect(
                RectF(0f, 0f, w.toFloat(), h.toFloat()),
                10f * sizeScale,
                10f * sizeScale,
                p
            )
        }

        val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = headerText
            textSize = 9.5f * textScale
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.LEFT
        }
        val wdPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = weekdayText
            textSize = 6.2f * textScale
            typeface = Typeface.DEFAULT
            textAlign = Paint.Align.CENTER
        }
        val dayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = headerText
            textSize = 7f * textScale
            typeface = Typeface.DEFAULT
            textAlign = Paint.Align.CENTER
        }
        val dotDayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = dotText
            textSize = 7f * textScale
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textAlign = Paint.Align.CENTER
        }

        // Layout values are in dp-like units scaled by density: header baseline at 14, weekday
        // baseline at 22, and the day grid starting at 26.
        val padH = 5f * sizeScale
        val headerH = 14f * sizeScale
        val weekdayH = 8f * sizeScale
        val gridTop = 26f * sizeScale
        val availableW = w - padH * 2f
        val cellW = availableW / 7f

        val calendar = Calendar.getInstance().apply {
            clear()
            set(event.year, event.month - 1, 1)
        }
        // 以周一为一周的第一天
        val firstDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        val totalDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Ceiling division of leading blanks plus days by 7. A month of 31 days starting on Sunday
        // takes (6 + 31 + 6) / 7 = 6 rows.
        val totalRows = ((firstDayOfWeek + totalDays + 6) / 7).coerceAtLeast(1)

        // Rows share the height below gridTop, minus a 3.5-unit bottom margin.
        val rowHeightRaw = h - 3.5f * sizeScale - gridTop
        val rowHeight = rowHeightRaw / totalRows.toFloat()

        c.drawText(
            "${event.year}年${monthNames[event.month - 1]}",
            padH, headerH, headerPaint
        )

        // Weekday labels are centred in the same seven columns as the day numbers.
        var wdCellIdx = 0
        chineseNumerals.forEach { name ->
            val cx = padH + cellW * wdCellIdx + cellW / 2f
            c.drawText(name, cx, headerH + weekdayH, wdPaint)
            wdCellIdx++
        }

        // Radius is 45% of the smaller cell side, so the circle fits inside its cell.
        val circleR = min(cellW, rowHeight) * 0.45f
        for (day in 1..totalDays) {
            val cellIdx = firstDayOfWeek + day - 1
            val row = cellIdx / 7
            val col = cellIdx % 7

            val cx = padH + cellW * col + cellW / 2f
            val cy = gridTop + row * rowHeight + rowHeight / 2f

            if (day == event.dayOfMonth) {
                Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accent }.also { p ->
                    c.drawCircle(cx, cy, circleR, p)
                }
                // Subtracting half of (descent + ascent) moves the baseline so that the glyphs are
                // centred vertically on cy.
                c.drawText(day.toString(), cx, cy - (dotDayPaint.descent() + dotDayPaint.ascent()) / 2f, dotDayPaint)
            } else {
                c.drawText(day.toString(), cx, cy - (dayPaint.descent() + dayPaint.ascent()) / 2f, dayPaint)
            }
        }

        return bmp
    }

    // ── 事件计算 ─────────────────────────────────────────────

    fun findNextEvent(
        records: List<MemorialDayData>,
        now: Long,
        timeZone: TimeZone,
        preferredKey: String?
    ): AnniversaryWidgetSnapshot {
        // Start of today in the given time zone, so every day count below compares midnights.
        val dayMillis = Calendar.getInstance(timeZone).apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        // Records with a blank event name or a missing or unparseable date are dropped. The index
        // keeps each record's position in the original list for tie-breaking.
        val entries = records.mapIndexedNotNull { index, item ->
            val eventName = item.event?.trim().orEmpty()
            if (eventName.isEmpty()) {
                null
            } else {
                val date = item.date?.trim().orEmpty().takeIf { it.isNotEmpty() }?.let { text ->
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                        this.timeZone = timeZone
                        // Lenient parsing rolls out-of-range fields over; for example,
                        // "2023-02-30" parses as 2023-03-02.
                        isLenient = true
                    }
                    runCatching { format.parse(text) }.getOrNull()?.let { parsed ->
                        Calendar.getInstance(timeZone).apply {
                            time = parsed
                            set(Calendar.HOUR_OF_DAY, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                        }
                    }
                }
                if (date == null) {
                    null
                } else {
                    val targetMillis = Calendar.getInstance(timeZone).apply {
                        timeInMillis = date.timeInMillis
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis
                    // Only an explicit true marks a record as top, so a null value counts as not
                    // top.
                    val isTop = item.top == true

                    // 重复事件取今天或之后最近的一次
                    val displayDate = if (item.isRepeat) {
                        // A repeating event is moved to this year's month and day, or to next
                        // year's if that date has already passed. Calendar is lenient by default,
                        // so Feb 29 in a non-leap year becomes Mar 1.
                        val thisYear = Calendar.getInstance(timeZone).apply {
                            timeInMillis = dayMillis
                        }.get(Calendar.YEAR)
                        val nextDate = Calendar.getInstance(timeZone).apply {
                            clear()
                            set(
                                thisYear,
                                date.get(Calendar.MONTH),
                                date.get(Calendar.DAY_OF_MONTH),
                                0,
                                0,
                                0
                            )
                        }
                        if (nextDate.timeInMillis >= dayMillis) {
                            nextDate
                        } else {
                            Calendar.getInstance(timeZone).apply {
                                clear()
                                set(
                                    thisYear + 1,
                                    date.get(Calendar.MONTH),
                                    date.get(Calendar.DAY_OF_MONTH),
                                    0,
                                    0,
                                    0
                                )
                            }
                        }
                    } else date

                    // Repeating events are never ENDED: they are TODAY on the anniversary and
                    // UPCOMING otherwise.
                    val status = when {
                        item.isRepeat -> if (displayDate.timeInMillis == dayMillis) {
                            AnniversaryState.TODAY
                        } else {
                            AnniversaryState.UPCOMING
                        }

                        targetMillis < dayMillis -> AnniversaryState.ENDED
                        targetMillis == dayMillis -> AnniversaryState.TODAY
                        else -> AnniversaryState.UPCOMING
                    }

                    // Rounding instead of truncating keeps counts whole across 23- or 25-hour DST
                    // days; 23 hours gives round(0.958) = 1.
                    val daysLeft = when (status) {
                        AnniversaryState.TODAY -> 0L
                        AnniversaryState.UPCOMING ->
                            Math.round((displayDate.timeInMillis - dayMillis) / 86_400_000.0)

                        AnniversaryState.ENDED -> Math.round((dayMillis - targetMillis) / 86_400_000.0)
                    }

                    // Ended and one-off events show year.month.day. Repeating events show
                    // month.day followed by the weekday name from weekdayNames.
                    val labelText =
                        when {
                            status == AnniversaryState.ENDED -> formatDate(displayDate)
                            item.isRepeat -> {
                                val month = displayDate.get(Calendar.MONTH) + 1
                                val day = displayDate.get(Calendar.DAY_OF_MONTH)
                                "${month}.${day} ${weekdayNames[displayDate.get(Calendar.DAY_OF_WEEK) - 1]}"
                            }

                            else -> formatDate(displayDate)
                        }

                    // dayMillis holds the original date, not the display date, so ENDED events are
                    // ranked by when they actually happened.
                    data class NextCandidate(
                        val index: Int,
                        val key: String,
                        val dayMillis: Long,
                        val event: AnniversaryWidgetEvent
                    )

                    val month = displayDate.get(Calendar.MONTH) + 1
                    val day = displayDate.get(Calendar.DAY_OF_MONTH)

                    NextCandidate(
                        index = index,
                        key = getPrimaryKey(item),
                        dayMillis = targetMillis,
                        event = AnniversaryWidgetEvent(
                            eventName, status, item.isRepeat, daysLeft, labelText,
                            displayDate.get(Calendar.YEAR), month, day, isTop
                        )
                    )
                }
            }
        }

        // Matches only each record's primary key, so a preferred key is found only if it is
        // already a primary key.
        val explicitTarget = entries.firstOrNull { it.key == preferredKey }
        // Selection order: the preferred key, then the first top record, then the earliest-listed
        // TODAY event, then the UPCOMING event with the fewest days (first one on ties), then the
        // most recently ended event.
        val autoTarget =
            explicitTarget
                ?: entries
                    .firstOrNull { it.event.top }
                ?: entries
                    .filter { it.event.state == AnniversaryState.TODAY }
                    .minByOrNull { it.index }
                ?: entries
                    .filter { it.event.state == AnniversaryState.UPCOMING }
                    .minByOrNull { it.event.days }
                ?: entries
                    .filter { it.event.state == AnniversaryState.ENDED }
                    .maxByOrNull { it.dayMillis }

        // With no usable records, the snapshot carries only the time and the zone id.
        if (autoTarget == null) {
            return AnniversaryWidgetSnapshot(
                null,
                null,
                null,
                now,
                timeZone.id
            )
        }

        // An ENDED target uses -1, so that every TODAY (0) or UPCOMING event can follow it.
        val targetDelta = if (autoTarget.event.state == AnniversaryState.ENDED)
            -1L
        else
            autoTarget.event.days
        // The follow-up event must be strictly later than the target. If the target is 5 days
        // away, another event at 5 days is skipped and one at 7 days is chosen.
        val nextUpcoming =
            entries
                .filter {
                    // Identity comparison excludes only the target itself, not other candidates
                    // with equal fields.
                    it !== autoTarget && it.event.state != AnniversaryState.ENDED && it.event.days > targetDelta
                }
                .minByOrNull { it.event.days }

        return AnniversaryWidgetSnapshot(
            autoTarget.event,
            nextUpcoming?.event?.title,
            nextUpcoming?.event?.days,
            now,
            timeZone.id
        )
    }

    // ── 辅助 ─────────────────────────────────────────────────

    fun formatDate(calendar: Calendar): String {
        // Month and day are not zero-padded, so 5 March 2024 gives "2024.3.5".
        return "${calendar.get(Calendar.YEAR)}.${calendar.get(Calendar.MONTH) + 1}.${calendar.get(Calendar.DAY_OF_MONTH)}"
    }

}
