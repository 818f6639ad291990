/*
 * Builds the RemoteViews for the bookkeeping composition widget from a
 * BookkeepingCompositionSnapshot. For non-members, createRemoteViews returns a locked view.
 * Otherwise it picks a plain or photo-background layout, fills the header, total, update time and
 * accessibility text, binds up to four category rows, renders the donut and icon bitmaps, binds
 * the background and wires the click intents. Every bitmap created along the way goes into the
 * routes list of the returned BookkeepingWidgetViews. applyThemeColors runs only with a photo
 * background, and it adds its legend-dot bitmaps to that same list.
 */
package com.Belnofen.WoodenLetter.app.widget.bookkeeping

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import app.crashes.AppUtils
import app.payment.AlipayCashier
import photo.WidgetPhotoBindingHelper
import app.util.CommonUtils
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.widget.WidgetOpenActivity
import com.Belnofen.WoodenLetter.app.widget.common.WidgetBackgroundManager
import com.Belnofen.WoodenLetter.app.widget.common.WidgetType
import com.Belnofen.WoodenLetter.app.widget.common.WidgetUpdater
import java.util.Calendar
import java.util.TimeZone

object BookkeepingCompositionWidget2 {
    /**
     * The per-row id arrays are index-aligned, so row i uses rowIds[i], dotIds[i], nameIds[i],
     * amountIds[i], percentIds[i] and dotDrawables[i]. Four slots means categories beyond the
     * fourth never get a row.
     */
    private val rowIds = intArrayOf(R.id.bk_comp_row_0, R.id.bk_comp_row_1, R.id.bk_comp_row_2, R.id.bk_comp_row_3)
    /**
     * Three dividers sit between four rows; divider at index i is shown only when there are more
     * than i+1 categories.
     */
    private val dividerIds = intArrayOf(R.id.bk_comp_divider_1, R.id.bk_comp_divider_2, R.id.bk_comp_divider_3)
    private val dotIds = intArrayOf(R.id.bk_comp_dot_0, R.id.bk_comp_dot_1, R.id.bk_comp_dot_2, R.id.bk_comp_dot_3)
    private val nameIds = intArrayOf(R.id.bk_comp_name_0, R.id.bk_comp_name_1, R.id.bk_comp_name_2, R.id.bk_comp_name_3)
    private val amountIds = intArrayOf(R.id.bk_comp_amount_0, R.id.bk_comp_amount_1, R.id.bk_comp_amount_2, R.id.bk_comp_amount_3)
    private val percentIds = intArrayOf(R.id.bk_comp_percent_0, R.id.bk_comp_percent_1, R.id.bk_comp_percent_2, R.id.bk_comp_percent_3)
    /**
     * Colour order red, orange, blue, gray matches the order of createDonutColors, so a row's dot
     * and the donut palette entry share an index.
     */
    private val dotDrawables = intArrayOf(
        R.drawable.bk_comp_dot_red,
        R.drawable.bk_comp_dot_orange,
        R.drawable.bk_comp_dot_blue,
        R.drawable.bk_comp_dot_gray
    )

    fun createRemoteViews(
        context: Context,
        snapshot: BookkeepingCompositionSnapshot,
        options: Bundle?,
        requestedContentAlpha: Float = 1f,
        appWidgetId: Int = 0
    ): BookkeepingWidgetViews {

        val isMember = WidgetUpdater.isMember()

        // Non-members get only the locked view and an empty bitmap list; nothing else is bound and
        // no intents are set.
        if (!isMember) {

            return BookkeepingWidgetViews(

                WidgetUpdater.createLockedViews(context, R.string.bk_comp_title),

                emptyList<Bitmap>()

            )

        }



        val widgetType = WidgetType.COMPOSITION

        // This flag chooses the layout here and later decides whether applyThemeColors runs.
        val hasPhotoBackground = WidgetBackgroundManager.hasBackground(context, widgetType, appWidgetId)

        val layout = if (hasPhotoBackground) {

            R.layout.bookkeeping_composition_widget_photo

        } else {

            R.layout.bookkeeping_composition_widget

        }

        val views = RemoteViews(context.packageName, layout)

        val bitmaps = mutableListOf<Bitmap>()

        // Colours for the donut, icon and photo theme are resolved through this context, while
        // strings and dimensions still come from the plain context.
        val lightContext = WidgetBackgroundManager.createNightContext(context, widgetType, appWidgetId)

        val zone = TimeZone.getTimeZone(snapshot.timeZoneId)
        // Clamped to 0.25..1; besides its name, it also scales the donut's pixel size and stroke
        // width. A request of 0.1 becomes 0.25, shrinking a 200 px donut to 50 px.
        val contentAlpha = requestedContentAlpha.coerceIn(0.25f, 1f)

        val displayMetrics = context.resources.displayMetrics



        views.setTextViewText(R.id.bk_comp_title, context.getString(R.string.bk_comp_title))

        views.setTextViewText(

            R.id.bk_comp_range,

            AppUtils.formatDateRange(snapshot.monthStartMillis, snapshot.rangeEndMillis, zone)

        )



        val totalText = AppUtils.formatYuan(snapshot.totalCent)

        views.setTextViewText(R.id.bk_comp_total, totalText)

        // Longer totals get a smaller font: more than 9 characters gives 11sp, 8 or 9 gives 12sp,
        // and anything shorter gives 14sp.
        views.setTextViewTextSize(
            R.id.bk_comp_total,
            TypedValue.COMPLEX_UNIT_SP,
            when {
                totalText.length > 9 -> 11f
                totalText.length > 7 -> 12f
                else -> 14f
            }
        )





        val updatedAt = snapshot.updatedAtMillis

        // Hour and minute are read in the snapshot's own time zone and zero-padded, so 9:05
        // renders as "09:05".
        val updatedCalendar = Calendar.getInstance(zone).apply { timeInMillis = updatedAt }

        val updatedText = context.getString(

            R.string.bk_widget_updated,

            "${updatedCalendar.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')}:${updatedCalendar.get(Calendar.MINUTE).toString().padStart(2, '0')}"

        )

        views.setTextViewText(R.id.bk_comp_updated, updatedText)



        // The same spoken summary is set on both the content container and the donut image.
        val description = buildContentDescription(context, snapshot)

        views.setContentDescription(R.id.bk_comp_content, description)

        views.setContentDescription(R.id.bk_comp_donut, description)



        bindCategoryRows(context, views, snapshot)



        // The layout size is truncated after scaling; for example, 120 px at alpha 0.5 gives 60.
        // The coerceAtLeast(8) below keeps the bitmap at least 8 px even for tiny results.
        val donutPixels = (getDonutSize(context, options) * contentAlpha).toInt()

        val donutBitmap = CommonUtils.renderRingBitmap(
            snapshot = snapshot,

            sizePx = donutPixels.coerceAtLeast(8),

            strokePx = 1.5f * displayMetrics.density * contentAlpha,

            palette = createDonutColors(lightContext)

        )

        views.setImageViewBitmap(R.id.bk_comp_donut, donutBitmap)



        val iconPx = context.resources.getDimensionPixelSize(R.dimen.bk_comp_icon_size)

        val iconBitmap = app.util.AppUtils.createIconBitmap(

            iconPx,

            lightContext.getColor(R.color.bk_comp_icon_bg),

            lightContext.getColor(R.color.bk_comp_icon_pie),

            lightContext.getColor(R.color.bk_widget_card),

            displayMetrics.densityDpi

        )

        views.setImageViewBitmap(R.id.bk_comp_icon, iconBitmap)



        // Every bitmap pushed into RemoteViews is collected here and returned as routes to the
        // caller.
        bitmaps.add(donutBitmap)

        bitmaps.add(iconBitmap)

        // bindBackground may return a bitmap; only a non-null result is added to the list.
        WidgetPhotoBindingHelper.bindBackground(
            context,
            widgetType,
            appWidgetId,
            views,
            R.id.bk_comp_bg,
            options,
            contentAlpha
        )?.let(bitmaps::add)
        // Runs after rows and background are bound, so its colour and dot overrides replace what
        // bindCategoryRows set.
        if (hasPhotoBackground) applyThemeColors(lightContext, views, bitmaps)



        val openIntent = Intent(context, WidgetOpenActivity::class.java).apply {

            action = "com.Belnofen.WoodenLetter.action.OPEN_BOOKKEEPING"

            data = Uri.parse("woodbox://widget/open/bookkeeping")

            setPackage(context.packageName)

            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        }

        // The fixed request code means all instances share one PendingIntent. FLAG_UPDATE_CURRENT
        // refreshes it in place instead of creating a new one.
        val openPending = PendingIntent.getActivity(

            context,

            19233,

            openIntent,

            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        )

        // Every surface except the settings button opens bookkeeping, including all four category
        // rows via the spread.
        intArrayOf(
            android.R.id.background,
            R.id.bk_comp_bg,
            R.id.bk_comp_content,
            R.id.bk_comp_title,
            R.id.bk_comp_range,
            R.id.bk_comp_donut,
            R.id.bk_comp_total,
            R.id.bk_comp_updated,
            *rowIds
        ).forEach { identifier ->

            views.setOnClickPendingIntent(identifier, openPending)

        }



        val settingsIntent = Intent(context, BookkeepingCompositionWidgetSettingsActivity::class.java).apply {

            setPackage(context.packageName)

            // Only a positive widget id adds the per-widget data URI and id extra. With the
            // default 0, the settings screen receives no widget id.
            if (appWidgetId > 0) {

                data = Uri.parse("woodbox://widget/bookkeeping-composition/settings/$appWidgetId")

                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

            }

            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

        }

        // Request code is offset by the widget id so each widget gets its own settings intent.
        val settingsPending = PendingIntent.getActivity(

            context,

            appWidgetId + 19489,

            settingsIntent,

            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        )

        views.setOnClickPendingIntent(R.id.bk_comp_settings, settingsPending)



        return BookkeepingWidgetViews(views = views, routes = bitmaps)

    }



    /**
     * Example: with 2 categories, rows 0 and 1 are filled, rows 2 and 3 are gone, divider 1 shows
     * (2 > 1), and dividers 2 and 3 are hidden.
     */
    private fun bindCategoryRows(

        context: Context,

        views: RemoteViews,

        snapshot: BookkeepingCompositionSnapshot

    ) {

        val zone = TimeZone.getTimeZone(snapshot.timeZoneId)

        snapshot.categories.take(4).forEachIndexed { index, category ->

            views.setViewVisibility(rowIds[index], View.VISIBLE)

            views.setInt(dotIds[index], "setBackgroundResource", dotDrawables[index])

            views.setTextViewText(nameIds[index], category.name)

            views.setTextViewText(amountIds[index], AppUtils.formatYuanSmart(category.amountCent))

            views.setTextViewText(percentIds[index], "${category.percent}%")

            views.setContentDescription(

                rowIds[index],

                context.getString(

                    R.string.bk_comp_row_description,

                    category.name,

                    AppUtils.formatYuanSmart(category.amountCent),

                    category.percent

                )

            )

        }



        // With four or more categories this range is empty and no row is hidden.
        for (index in snapshot.categories.size until 4) {

            views.setViewVisibility(rowIds[index], View.GONE)

        }



        dividerIds.forEachIndexed { index, identifier ->

            views.setViewVisibility(identifier, if (snapshot.categories.size > index + 1) View.VISIBLE else View.GONE)

        }



        // The empty label follows snapshot.hasData(), not the category count, so it is toggled
        // independently of row visibility.
        if (!snapshot.hasData()) {

            views.setViewVisibility(R.id.bk_comp_empty, View.VISIBLE)

            views.setTextViewText(R.id.bk_comp_empty, context.getString(R.string.bk_comp_empty))

        } else {

            views.setViewVisibility(R.id.bk_comp_empty, View.GONE)

        }



        views.setContentDescription(

            R.id.bk_comp_range,

            AppUtils.formatDateRange(snapshot.monthStartMillis, snapshot.rangeEndMillis, zone)

        )

    }



    /**
     * Returns title plus the empty text when hasData() is false. Otherwise it returns the
     * formatted total and category lines, then appends recorded days and update time, all joined
     * with full-width commas.
     */
    private fun buildContentDescription(

        context: Context,

        snapshot: BookkeepingCompositionSnapshot

    ): String {

        val total = AppUtils.formatYuan(snapshot.totalCent)

        if (!snapshot.hasData()) {

            return "${context.getString(R.string.bk_comp_title)}，${context.getString(R.string.bk_comp_empty)}"

        }

        // Unlike the visible rows, this lists every category, not just the first four.
        val lines = snapshot.categories.joinToString(separator = "，") {

            buildRowDescription(context, it)

        }

        val days = context.getString(R.string.bk_comp_settings_days, snapshot.recordedDays)

        val updatedAt = snapshot.updatedAtMillis

        val zone = TimeZone.getTimeZone(snapshot.timeZoneId)

        val calendar = Calendar.getInstance(zone).apply { timeInMillis = updatedAt }

        val updated = context.getString(

            R.string.bk_widget_updated,

            "${calendar.get(Calendar.HOUR_OF_DAY).toString().padStart(2, '0')}:${calendar.get(Calendar.MINUTE).toString().padStart(2, '0')}"

        )

        return context.getString(R.string.bk_comp_content_description, total, lines) + "，$days，$updated"

    }



    private fun buildRowDescription(

        context: Context,

        category: BookkeepingCompositionCategory

    ): CharSequence = context.getString(

        R.string.bk_comp_row_description,

        category.name,

        AppUtils.formatYuanSmart(category.amountCent),

        category.percent

    )


    /**
     * The dimension resource is the floor. The scaled size is 42% of the first component, capped
     * by the second; for example, 300 and 100 give 126, then 100, then max(base, 100).
     */
    private fun getDonutSize(context: Context, options: Bundle?): Int {

        val baseSize = context.resources.getDimensionPixelSize(R.dimen.bk_comp_donut_size)

        val size = AlipayCashier.computeWidgetSize(context, options, 12f, 34f, 56f)

        val bySize = (size.first * 42) / 100

        return maxOf(baseSize, minOf(bySize, size.second)).coerceAtLeast(8)

    }



    /**
     * The four colours follow row order, and emptyRing is the separate colour used for the ring
     * without data.
     */
    private fun createDonutColors(context: Context): BookkeepingCompositionPalette {

        return BookkeepingCompositionPalette(

            colors = intArrayOf(

                context.getColor(R.color.bk_comp_red),

                context.getColor(R.color.bk_comp_orange),

                context.getColor(R.color.bk_comp_blue),

                context.getColor(R.color.bk_comp_gray)

            ),

            emptyRing = context.getColor(R.color.bk_comp_empty_ring)

        )

    }



    /**
     * Recolours text and dividers for the photo layout and replaces the dot drawables with drawn
     * circle bitmaps, adding each bitmap to the caller's list.
     */
    private fun applyThemeColors(

        context: Context,

        views: RemoteViews,

        bitmaps: MutableList<Bitmap>

    ) {

        val title = context.getColor(R.color.bk_widget_title)

        val secondary = context.getColor(R.color.bk_widget_secondary)

        val accent = context.getColor(R.color.bk_widget_amount)

        val footer = context.getColor(R.color.bk_widget_footer)



        (intArrayOf(R.id.bk_comp_title) + nameIds + amountIds).forEach { identifier ->

            views.setTextColor(identifier, title)

        }

        intArrayOf(R.id.bk_comp_range, R.id.bk_comp_total_label, R.id.bk_comp_empty, R.id.bk_comp_updated).forEach { identifier ->

            views.setTextColor(identifier, secondary)

        }

        percentIds.forEach { identifier -> views.setTextColor(identifier, secondary) }

        views.setTextColor(R.id.bk_comp_total, accent)

        views.setTextColor(R.id.bk_comp_settings, footer)

        dividerIds.forEach { identifier -> views.setInt(identifier, "setBackgroundResource", R.drawable.bk_comp_photo_divider) }



        // Legend dots are drawn as circle bitmaps in the palette colors.
        val dotColors = createDonutColors(context).colors
        // One bitmap is created per dot slot, even for rows hidden by bindCategoryRows.
        dotIds.forEachIndexed { index, identifier ->
            val dotSize = context.resources.getDimensionPixelSize(R.dimen.bk_comp_dot_size).coerceAtLeast(1)
            val dotBitmap = Bitmap.createBitmap(dotSize, dotSize, Bitmap.Config.ARGB_8888).apply {
                // Setting the density lets the bitmap be scaled consistently with the device's
                // display density.
                density = context.resources.displayMetrics.densityDpi
            }
            // The circle is centred with radius half the size, so it exactly fills the square
            // bitmap.
            Canvas(dotBitmap).drawCircle(
                dotSize / 2f,
                dotSize / 2f,
                dotSize / 2f,
                Paint(Paint.ANTI_ALIAS_FLAG).apply { color = dotColors[index] }
            )
            // Clears the coloured background set in bindCategoryRows, so only the drawn circle
            // shows.
            views.setInt(identifier, "setBackgroundResource", android.R.color.transparent)
            views.setImageViewBitmap(identifier, dotBitmap)
            bitmaps.add(dotBitmap)
        }

    }
}
