/*
 * Turns an AnniversaryWidgetSnapshot into RemoteViews for the anniversary home-screen widget, and
 * collects every Bitmap drawn on the way. buildViews first checks membership. It then picks one of
 * four layouts and resolves a per-widget night mode and colors. Next it renders the heart icon, an
 * optional background and an optional calendar, and wires the click targets. It ends by passing
 * the views, colors and bitmap list to applyCardStyle, which repaints the card, header and footer
 * by hand when the night mode is forced or a custom color is set. Night mode and the calendar
 * toggle are read from the "anniversary_widget" SharedPreferences, keyed by widget id.
 */
package com.Belnofen.WoodenLetter.app.widget.anniversary

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.net.Uri
import android.widget.RemoteViews
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.WidgetOpenActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater

/**
 * Holds no state. Every call recomputes from its arguments, resources and SharedPreferences, so
 * two calls for the same widget differ only if those inputs changed.
 */
object AnniversaryWidgetRenderer {

    /**
     * A widgetId of 0 or less means an unplaced widget. That disables the per-widget preferences,
     * hides the settings button and forces FOLLOW night mode. scale shrinks every drawn size and
     * is clamped to 0.25..1 below. compact selects the 2x2 layouts, which skip the footer and
     * calendar.
     */
    fun buildViews(
        context: Context,
        snapshot: AnniversaryWidgetSnapshot,
        widgetId: Int = 0,
        scale: Float = 1f,
        compact: Boolean = false
    ): AnniversaryViews {
        val primary = snapshot.primary
        val nextTitle = snapshot.nextTitle
        val nextDaysLeft = snapshot.nextDaysLeft

        // Non-members get the shared locked views and an empty bitmap list, and nothing below
        // runs.
        if (!WidgetUpdater.isMember()) {
            return AnniversaryViews(
                WidgetUpdater.createLockedViews(context, R.string.ann_widget_title),
                emptyList<Any>()
            )
        }

        // Four layouts come from two flags: compact with hasWidget gives the 2x2 photo layout,
        // compact alone the plain 2x2, hasWidget alone the photo layout, and neither the default
        // layout.
        val layout = when {
            compact && AnniversaryWidgetHelper2.hasWidget(context, widgetId) ->
                R.layout.anniversary_widget_2x2_photo
            compact ->
                R.layout.anniversary_widget_2x2
            AnniversaryWidgetHelper2.hasWidget(context, widgetId) ->
                R.layout.anniversary_widget_photo
            else ->
                R.layout.anniversary_widget
        }
        val views = RemoteViews(context.packageName, layout)

        // Resolution order: an unplaced widget follows the system, and a widget for which
        // hasWidget is true is always DARK. Otherwise the saved "night_<id>" string picks "light"
        // or "dark", and any other value, including a missing key, follows the system.
        // applyCardStyle repeats this resolution, so both copies must change together.
        val nightMode = if (widgetId <= 0) {
            NightMode.FOLLOW
        } else if (AnniversaryWidgetHelper2.hasWidget(context, widgetId)) {
            NightMode.DARK  // 有背景图时强制暗色
        } else {
            val saved = context.getSharedPreferences(
                "anniversary_widget",
                Context.MODE_PRIVATE
            ).getString("night_$widgetId", null)
            when (saved) {
                "light" -> NightMode.LIGHT
                "dark" -> NightMode.DARK
                else -> NightMode.FOLLOW
            }
        }
        // 按小部件的夜间模式设置生成对应主题的 Context
        val themedContext = if (nightMode != NightMode.FOLLOW) {
            // The Configuration is copied so the context's own configuration object is left alone,
            // and only the night bits of uiMode are replaced. Example: for forced DARK, the
            // inverted mask clears whatever night bits were set and NIGHT_YES is or-ed in, keeping
            // the UI type bits. If createConfigurationContext throws, the plain context is used
            // and colors follow the system.
            val config = android.content.res.Configuration(context.resources.configuration)
            config.uiMode = (config.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    if (nightMode == NightMode.DARK) android.content.res.Configuration.UI_MODE_NIGHT_YES
                    else android.content.res.Configuration.UI_MODE_NIGHT_NO
            runCatching { context.createConfigurationContext(config) }.getOrDefault(context)
        } else {
            context
        }

        // A null result from loadColor keeps the theme's green or amber pair below; a non-null one
        // drives accent, bar and contrast.
        val customWidgetColor = AnniversaryWidgetHelper.loadColor(context, widgetId)
        val status = primary?.state
        // Only ENDED counts as expired. A null primary (the empty state) uses the green colors.
        val isExpired = status == AnniversaryState.ENDED
        val defaultAccent = if (isExpired)
            themedContext.getColor(R.color.ann_widget_amber)
        else
            themedContext.getColor(R.color.ann_widget_green)
        val accentColor = customWidgetColor ?: defaultAccent
        // With a custom color, the bar is computed rather than read from resources. blendColor
        // gets an opaque base (white in light mode, a dark base in dark mode) plus the custom
        // color, with a mix of 0.14 in light and 0.28 in dark. For FOLLOW, darkness is read from
        // the untouched context's current uiMode.
        val barColor = if (customWidgetColor != null) {
            val isDark = when (nightMode) {
                NightMode.DARK -> true
                NightMode.LIGHT -> false
                else -> (context.resources.configuration.uiMode and
                        android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                        android.content.res.Configuration.UI_MODE_NIGHT_YES
            }
            val mix = if (isDark) 0.28f else 0.14f
            val back = if (isDark) 0xFF1C1C1E.toInt() else 0xFFFFFFFF.toInt()
            AnniversaryWidgetHelper.blendColor(back, mix, customWidgetColor)
        } else if (isExpired) {
            themedContext.getColor(R.color.ann_widget_amber_bg)
        } else {
            themedContext.getColor(R.color.ann_widget_green_bg)
        }
        // Only a custom color goes through ensureContrast against the bar. The unadjusted
        // accentColor is still what the calendar and applyCardStyle receive.
        val effectiveAccent = if (customWidgetColor != null) {
            // 用户自定义颜色：确保在背景上可见即可
            AnniversaryWidgetHelper.ensureContrast(accentColor, barColor)
        } else {
            accentColor
        }

        val density = context.resources.displayMetrics.density
        // Clamping keeps every derived size between a quarter of and the full resource size. For
        // example, scale 1.5 draws at full size and scale 0.1 at 0.25.
        val iconScale = scale.coerceIn(0.25f, 1f)
        val iconSize = (context.resources.getDimensionPixelSize(R.dimen.ann_widget_icon_size) * iconScale).toInt()
        // The icon side is at least 1px, so createHeartIcon never gets a zero size when the scaled
        // dimension rounds down. It is drawn in the contrast-checked accent over the bar color.
        val heartBitmap = AnniversaryWidgetHelper.createHeartIcon(
            context,
            maxOf(1, iconSize),
            effectiveAccent,
            barColor,
            density * iconScale,
            context.resources.displayMetrics.densityDpi
        )
        views.setImageViewBitmap(R.id.ann_widget_icon, heartBitmap)

        val minWidthRes = if (compact) R.dimen.ann_widget_2x2_min_width else R.dimen.ann_widget_min_width
        // The background size comes from the layout's minimum width: the wide layout is half as
        // tall as wide, the 2x2 one square. Example: a 250px minimum width at scale 0.5 gives
        // 125x62 wide (integer division drops the half) or 125x125 compact. computeWidgetSize
        // repeats this formula for the card, so the two must stay equal.
        val minWidth = (context.resources.getDimensionPixelSize(minWidthRes) * iconScale).toInt().coerceAtLeast(1)
        val minHeight = if (compact) minWidth else (minWidth / 2).coerceAtLeast(1)
        val background = WidgetBackgroundManager.renderBackground(
            context = themedContext,
            kind = AnniversaryWidgetHelper2.widgetType,
            appWidgetId = widgetId,
            rawWidth = minWidth,
            rawHeight = minHeight,
            radiusDp = themedContext.resources.getDimension(R.dimen.ann_widget_corner_radius) * iconScale,
            densityDpi = context.resources.displayMetrics.densityDpi
        )
        // When renderBackground returns null, the bg view is hidden and the bars use the solid
        // header and footer drawables.
        if (background != null) {
            views.setImageViewBitmap(R.id.ann_widget_bg, background)
            views.setViewVisibility(R.id.ann_widget_bg, android.view.View.VISIBLE)
        } else {
            views.setViewVisibility(R.id.ann_widget_bg, android.view.View.GONE)
        }
        // With a background image, both bars get the veil drawables. Otherwise the header is amber
        // only for ENDED and green for everything else, including the empty state. The footer is
        // set only for the full layout.
        val headerBackground = when {
            background != null -> R.drawable.ann_widget_header_veil
            status == AnniversaryState.ENDED -> R.drawable.ann_widget_header_amber
            else -> R.drawable.ann_widget_header_green
        }
        val footerBackground = if (background != null) R.drawable.ann_widget_footer_veil else R.drawable.ann_widget_footer_bg
        views.setInt(R.id.ann_widget_header, "setBackgroundResource", headerBackground)
        if (!compact) {
            views.setInt(R.id.ann_widget_footer, "setBackgroundResource", footerBackground)
        }

        // Only a placed widget gets the settings button. Its intent carries the widget id as a
        // data URI and as the "appWidgetId" extra, plus a compact flag for 2x2. The per-widget
        // data and the request code offset by widgetId keep each widget's PendingIntent separate,
        // so FLAG_UPDATE_CURRENT cannot overwrite another widget's extras.
        if (widgetId > 0) {
            views.setViewVisibility(R.id.ann_widget_settings_hit, android.view.View.VISIBLE)
            views.setViewVisibility(R.id.ann_widget_settings, android.view.View.VISIBLE)
            val intent = Intent(context, AnniversaryWidgetSettingsActivity::class.java).apply {
                setPackage(context.packageName)
                data = Uri.parse("woodbox://widget/anniversary/settings/$widgetId")
                putExtra("appWidgetId", widgetId)
                if (compact) putExtra("anniversaryWidgetCompact", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            val pending = PendingIntent.getActivity(
                context,
                widgetId + 18948,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.ann_widget_settings, pending)
        } else {
            views.setViewVisibility(R.id.ann_widget_settings_hit, android.view.View.GONE)
            views.setViewVisibility(R.id.ann_widget_settings, android.view.View.GONE)
        }

        // Empty state: the content block is swapped for the empty block, and every listed area
        // opens the create action through WidgetOpenActivity. It returns early with the heart and,
        // if present, the background bitmap; no calendar is drawn. applyCardStyle still runs, so
        // forced modes and custom colors apply to the empty card too.
        if (primary == null) {
            views.setTextViewText(R.id.ann_widget_title, context.getString(R.string.ann_widget_title))
            views.setViewVisibility(R.id.ann_widget_content, android.view.View.GONE)
            views.setViewVisibility(R.id.ann_widget_empty, android.view.View.VISIBLE)
            views.setContentDescription(android.R.id.background, context.getString(R.string.ann_widget_empty))
            val intent = Intent(context, WidgetOpenActivity::class.java).apply {
                action = "com.Belnofen.WoodenLetter.action.OPEN_ANNIVERSARY_CREATE"
                setPackage(context.packageName)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            val pending = PendingIntent.getActivity(
                context,
                18946,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            listOf(
                android.R.id.background,
                R.id.ann_widget_bg,
                R.id.ann_widget_header,
                R.id.ann_widget_empty,
                R.id.ann_widget_title
            ).forEach { viewId ->
                views.setOnClickPendingIntent(viewId, pending)
            }
            val bitmaps = mutableListOf(heartBitmap)
            if (background != null) bitmaps += background
            applyCardStyle(views, context, themedContext, widgetId, background != null, customWidgetColor, accentColor, barColor, bitmaps, iconScale, compact)
            return AnniversaryViews(views, bitmaps)
        }

        // From here primary is non-null, smart-cast by the early return above.
        val state = primary.state
        val title = primary.title
        val daysValue = primary.days
        views.setTextViewText(R.id.ann_widget_title, title)
        views.setViewVisibility(R.id.ann_widget_content, android.view.View.VISIBLE)
        views.setViewVisibility(R.id.ann_widget_empty, android.view.View.GONE)

        // TODAY replaces the number with the today text and hides both the prefix and the unit.
        // ENDED shows the "already" prefix. Every other state shows the "still" prefix with the
        // day count.
        val isToday = state == AnniversaryState.TODAY
        val prefixText = when (state) {
            AnniversaryState.TODAY -> ""
            AnniversaryState.ENDED -> context.getString(R.string.ann_widget_already)
            else -> context.getString(R.string.ann_widget_still)
        }
        views.setTextViewText(R.id.ann_widget_prefix, prefixText)
        views.setViewVisibility(R.id.ann_widget_prefix, if (isToday) android.view.View.GONE else android.view.View.VISIBLE)

        val valueText = if (isToday) {
            context.getString(R.string.ann_widget_today)
        } else {
            daysValue.toString()
        }
        views.setTextViewText(R.id.ann_widget_value, valueText)
        views.setViewVisibility(R.id.ann_widget_unit, if (isToday) android.view.View.GONE else android.view.View.VISIBLE)

        // The calendar never shows in compact mode. For a full placed widget it is on unless
        // "calendar_<id>" is stored as false, and an unplaced full widget always shows it.
        val showCalendar = !compact && (widgetId <= 0 || context.getSharedPreferences(
            "anniversary_widget",
            Context.MODE_PRIVATE
        ).getBoolean("calendar_$widgetId", true))
        val calendarBitmap = if (showCalendar) {
            val calWidth = (context.resources.getDimensionPixelSize(R.dimen.ann_widget_calendar_width) * iconScale).toInt().coerceAtLeast(1)
            val calHeight = (context.resources.getDimensionPixelSize(R.dimen.ann_widget_calendar_height) * iconScale).toInt().coerceAtLeast(1)
            // Width and height are scaled like the icon and kept at least 1px. A custom color
            // passes both accent and bar to the calendar; otherwise it receives null for both.
            AnniversaryWidgetHelper.drawCalendarWidget(
                themedContext,
                primary,
                calWidth,
                calHeight,
                context.resources.displayMetrics.density * iconScale,
                context.resources.displayMetrics.scaledDensity * iconScale,
                context.resources.displayMetrics.densityDpi,
                if (customWidgetColor != null) accentColor else null,
                if (customWidgetColor != null) barColor else null
            )
        } else {
            null
        }
        if (!compact) {
            views.setViewVisibility(R.id.ann_widget_calendar, if (showCalendar) android.view.View.VISIBLE else android.view.View.GONE)
            if (calendarBitmap != null) {
                views.setImageViewBitmap(R.id.ann_widget_calendar, calendarBitmap)
                views.setContentDescription(R.id.ann_widget_calendar, primary.dateText)
            }
        }

        // The footer needs both the next title and its days left, and is hidden if either is null.
        // Compact skips all footer views.
        val hasNext = !compact && nextTitle != null && nextDaysLeft != null
        if (!compact) {
            views.setViewVisibility(R.id.ann_widget_footer, if (hasNext) android.view.View.VISIBLE else android.view.View.GONE)
            if (hasNext) {
                views.setTextViewText(R.id.ann_widget_next_title, nextTitle)
                views.setTextViewText(R.id.ann_widget_next_days, context.getString(R.string.ann_widget_days_left, nextDaysLeft))
            }
        }
        // stateText feeds only the accessibility description, not a visible view.
        val stateText = when (state) {
            AnniversaryState.TODAY -> context.getString(R.string.ann_widget_today)
            AnniversaryState.ENDED -> context.getString(R.string.ann_widget_days_passed, daysValue)
            else -> context.getString(R.string.ann_widget_days_left, daysValue)
        }
        // Example: title "A" in the ENDED state with 10 days, and a next item "B" due in 3 days.
        // The text reads A, then the days-passed text for 10, then the next label, B and the
        // days-left text for 3. Full-width commas separate the parts. The widget root carries it.
        val description = buildString {
            append(title).append("，").append(stateText)
            if (hasNext) append("，").append(context.getString(R.string.ann_widget_next)).append(" ").append(nextTitle).append(" ").append(context.getString(R.string.ann_widget_days_left, nextDaysLeft))
        }
        views.setContentDescription(android.R.id.background, description)

        val intent = Intent(context, WidgetOpenActivity::class.java).apply {
            action = "com.Belnofen.WoodenLetter.action.OPEN_ANNIVERSARY"
            setPackage(context.packageName)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val pending = PendingIntent.getActivity(
            context,
            18945,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Compact makes the prefix clickable but has no calendar or footer targets. The full
        // layout adds the calendar, footer and next title but not the prefix. All targets share
        // one PendingIntent that opens the anniversary action.
        val clickIds = if (compact) {
            intArrayOf(
                android.R.id.background,
                R.id.ann_widget_bg,
                R.id.ann_widget_header,
                R.id.ann_widget_content,
                R.id.ann_widget_title,
                R.id.ann_widget_prefix,
                R.id.ann_widget_value
            )
        } else {
            intArrayOf(
                android.R.id.background,
                R.id.ann_widget_bg,
                R.id.ann_widget_header,
                R.id.ann_widget_content,
                R.id.ann_widget_title,
                R.id.ann_widget_value,
                R.id.ann_widget_calendar,
                R.id.ann_widget_footer,
                R.id.ann_widget_next_title
            )
        }
        for (viewId in clickIds) {
            views.setOnClickPendingIntent(viewId, pending)
        }

        // Every bitmap created here goes into the returned list, and applyCardStyle appends the
        // card and bar bitmaps it draws to the same list.
        val bitmaps = mutableListOf(heartBitmap)
        if (calendarBitmap != null) bitmaps += calendarBitmap
        if (background != null) bitmaps += background
        applyCardStyle(views, context, themedContext, widgetId, background != null, customWidgetColor, accentColor, barColor, bitmaps, iconScale, compact)
        return AnniversaryViews(views, bitmaps)
    }

    // 非跟随系统的夜间模式或自定义颜色时，手动绘制卡片背景与标题栏、底栏
    private fun applyCardStyle(
        views: RemoteViews,
        context: Context,
        themedContext: Context,
        widgetId: Int,
        hasPhoto: Boolean,
        customWidgetColor: Int?,
        accentColor: Int,
        barColor: Int,
        bitmaps: MutableList<Bitmap>,
        scale: Float,
        compact: Boolean
    ) {
        // Same night-mode resolution as in buildViews; if the two diverged, the themed colors
        // there and the repainting here would disagree.
        val nightMode = if (widgetId <= 0) {
            NightMode.FOLLOW
        } else if (AnniversaryWidgetHelper2.hasWidget(context, widgetId)) {
            NightMode.DARK
        } else {
            val saved = context.getSharedPreferences(
                "anniversary_widget",
                Context.MODE_PRIVATE
            ).getString("night_$widgetId", null)
            when (saved) {
                "light" -> NightMode.LIGHT
                "dark" -> NightMode.DARK
                else -> NightMode.FOLLOW
            }
        }
        // In this case the views keep exactly what buildViews set.
        if (nightMode == NightMode.FOLLOW && customWidgetColor == null) return

        val density = context.resources.displayMetrics.density
        val radius = context.resources.getDimension(R.dimen.ann_widget_corner_radius) * scale
        // The card size matches the background size in buildViews. cardDpi is the scaled density,
        // at least 0.25, used for bar heights: density 2.75 at scale 1 gives a 121px header and a
        // 99px footer.
        val size = computeWidgetSize(context, compact, scale)
        val cardWidth = size.first
        val cardHeight = size.second
        val cardDpi = (density * scale).coerceAtLeast(0.25f)

        if (nightMode != NightMode.FOLLOW) {
            val cardColor = themedContext.getColor(R.color.ann_widget_card)
            // The root color is set even with a photo, so any area the images leave uncovered
            // shows the themed card color.
            views.setInt(android.R.id.background, "setBackgroundColor", cardColor)
            // With no background image, buildViews hid the bg view. Here it is filled with a
            // rounded card in the themed card color and shown again.
            if (!hasPhoto) {
                val cardBitmap = Bitmap.createBitmap(cardWidth.coerceAtLeast(1), cardHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                cardBitmap.density = context.resources.displayMetrics.densityDpi
                val cardCanvas = Canvas(cardBitmap)
                val cardR = radius.coerceAtLeast(0f)
                val cardRect = RectF(0f, 0f, cardWidth.coerceAtLeast(1).toFloat(), cardHeight.coerceAtLeast(1).toFloat())
                val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    this.color = cardColor
                }
                cardCanvas.drawRoundRect(cardRect, cardR, cardR, cardPaint)

                // A failed or null decode leaves the card plain. Otherwise the tile repeats across
                // the card, clipped to the same rounded rect so no tile pixels land in the
                // transparent corners; save and restore bracket the clip.
                val gridBitmap = runCatching {
                    BitmapFactory.decodeResource(themedContext.resources, R.drawable.ann_widget_grid_tile)
                }.getOrNull()
                gridBitmap?.let { tile ->
                    cardCanvas.save()
                    val clip = Path().apply { addRoundRect(cardRect, cardR, cardR, Path.Direction.CW) }
                    cardCanvas.clipPath(clip)
                    val gridPaint = Paint().apply {
                        shader = BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    }
                    cardCanvas.drawRect(cardRect, gridPaint)
                    cardCanvas.restore()
                }

                views.setImageViewBitmap(R.id.ann_widget_bg, cardBitmap)
                views.setViewVisibility(R.id.ann_widget_bg, android.view.View.VISIBLE)
                bitmaps.add(cardBitmap)
            }

            // Text colors come from themedContext, so they follow the forced night mode rather
            // than the system. The next label and next title are colored only when not compact.
            val titleColor = themedContext.getColor(R.color.ann_widget_title)
            val primary = themedContext.getColor(R.color.ann_widget_primary)
            val secondary = themedContext.getColor(R.color.ann_widget_secondary)
            views.setTextColor(R.id.ann_widget_title, titleColor)
            views.setTextColor(R.id.ann_widget_settings, secondary)
            views.setTextColor(R.id.ann_widget_prefix, secondary)
            views.setTextColor(R.id.ann_widget_value, primary)
            views.setTextColor(R.id.ann_widget_unit, secondary)
            if (!compact) {
                views.setTextColor(R.id.ann_widget_next_label, secondary)
                views.setTextColor(R.id.ann_widget_next_title, primary)
            }
            views.setTextColor(R.id.ann_widget_empty_title, primary)
            views.setTextColor(R.id.ann_widget_empty_hint, secondary)

            // With a photo, both bars use the themed veil color instead of the bar or footer
            // color.
            val veilColor = themedContext.getColor(R.color.ann_widget_bar_veil)
            val barBg = if (hasPhoto) veilColor else barColor
            // The header is 44 scaled dp tall with its top corners rounded to the card radius, so
            // it lines up with the card's top edge.
            applyRoundedBar(
                views,
                bitmaps,
                R.id.ann_widget_header,
                R.id.ann_widget_header_fill,
                barBg,
                cardWidth,
                (44f * cardDpi).toInt().coerceAtLeast(1),
                radius,
                true,
                context.resources.displayMetrics.densityDpi
            )
            if (!compact) {
                val footerBg = if (hasPhoto) veilColor else themedContext.getColor(R.color.ann_widget_footer_bg)
                applyRoundedBar(
                    views,
                    bitmaps,
                    R.id.ann_widget_footer,
                    R.id.ann_widget_footer_fill,
                    footerBg,
                    cardWidth,
                    (36f * cardDpi).toInt().coerceAtLeast(1),
                    radius,
                    false,
                    context.resources.displayMetrics.densityDpi
                )
            }
        } else if (!hasPhoto) {
            // FOLLOW with a custom color and no photo: only the header is redrawn, in the blended
            // bar color. The text colors, card and footer keep the theme's values.
            val barHeight = (44f * cardDpi).toInt().coerceAtLeast(1)
            applyRoundedBar(
                views,
                bitmaps,
                R.id.ann_widget_header,
                R.id.ann_widget_header_fill,
                barColor,
                cardWidth,
                barHeight,
                radius,
                true,
                context.resources.displayMetrics.densityDpi
            )
        }
        // Runs for both forced modes and custom colors. The footer's days text and dot are tinted
        // with the accent, adjusted against the themed card color rather than the bar.
        if (!compact) {
            val dotColor = AnniversaryWidgetHelper.ensureContrast(accentColor, themedContext.getColor(R.color.ann_widget_card))
            views.setTextColor(R.id.ann_widget_next_days, dotColor)
            views.setInt(R.id.ann_widget_dot, "setColorFilter", dotColor)
        }
    }

    /**
     * Must give the same numbers as the background size in buildViews: the wide layout is half as
     * tall as wide, at least 1px; compact is square.
     */
    private fun computeWidgetSize(context: Context, compact: Boolean, scale: Float): Pair<Int, Int> {
        val minWidthRes = if (compact) R.dimen.ann_widget_2x2_min_width else R.dimen.ann_widget_min_width
        val width = (context.resources.getDimensionPixelSize(minWidthRes) * scale).toInt().coerceAtLeast(1)
        val height = if (compact) width else (width / 2).coerceAtLeast(1)
        return Pair(width, height)
    }

    private fun applyRoundedBar(
        views: RemoteViews,
        bitmaps: MutableList<Bitmap>,
        viewId: Int,
        fillViewId: Int,
        color: Int,
        width: Int,
        height: Int,
        radius: Float,
        top: Boolean,
        densityDpi: Int
    ) {
        // Sizes below 1 are raised to 1px, since Bitmap.createBitmap rejects zero or negative
        // sizes. A negative radius becomes 0, giving square corners.
        val barWidth = width.coerceAtLeast(1)
        val barHeight = height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(barWidth, barHeight, Bitmap.Config.ARGB_8888)
        bitmap.density = densityDpi
        val barRadius = radius.coerceAtLeast(0f)
        // 顶部栏只圆上边两角，底部栏只圆下边两角
        val corners = if (top) {
            // The radii array holds x,y pairs for top-left, top-right, bottom-right and
            // bottom-left, so the first four values round the top edge and the last four the
            // bottom.
            floatArrayOf(barRadius, barRadius, barRadius, barRadius, 0f, 0f, 0f, 0f)
        } else {
            floatArrayOf(0f, 0f, 0f, 0f, barRadius, barRadius, barRadius, barRadius)
        }
        val canvas = Canvas(bitmap)
        canvas.drawPath(
            Path().apply {
                addRoundRect(
                    RectF(0f, 0f, barWidth.toFloat(), barHeight.toFloat()),
                    corners,
                    Path.Direction.CW
                )
            },
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.color = color
            }
        )
        // The container's own color is cleared to transparent; a solid color there would fill in
        // the rounded corners behind the fill bitmap.
        views.setInt(viewId, "setBackgroundColor", 0)
        // The bar goes into the separate fill view, which is made visible, and the bitmap is
        // tracked in the shared list.
        views.setImageViewBitmap(fillViewId, bitmap)
        views.setViewVisibility(fillViewId, android.view.View.VISIBLE)
        bitmaps.add(bitmap)
    }
}
