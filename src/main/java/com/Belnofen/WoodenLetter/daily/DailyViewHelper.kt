/*
 * Holds colour maths, date labels, row binding, small view builders and dialog launching for the
 * daily notes screens, all in one object without fields of its own plus two top-level wrappers.
 * Colours flow from createPalette, which blends a skin colour with the page colour and passes each
 * result through blendToContrast and ensureContrast; these rest on contrastRatio and the Oklab
 * conversions. The resulting NotePagePalette then feeds applyWindowPalette, createTextColorStates
 * and createRippleBackground. Dates travel as strings, are parsed with parseDateToCalendar and
 * compared in whole days. The only shared state is the DailyNoteStore.instance singleton, which
 * sharedStore creates lazily under a lock.
 */
package com.Belnofen.WoodenLetter.daily

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.core.graphics.ColorUtils as ColorAlphaUtils
import com.Belnofen.WoodenLetter.ClickDispatcher
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.databinding.ViewDailyStatisticsStatusBinding
import com.Belnofen.WoodenLetter.util.WoodUtils
import app.ui.binding.DailyNoteItemBinding
import androidx.core.view.SoftwareKeyboardControllerCompat as SoftKeyboardController
import insets.Api26InsetsController
import insets.Api30InsetsController
import insets.Api35InsetsController
import insets.LegacyInsetsController
import kotlin.jvm.internal.Ref
import kotlin.math.cbrt
import kotlin.math.pow
import kotlin.math.roundToInt
import java.util.Calendar
import java.util.TimeZone
import java.text.SimpleDateFormat

object DailyViewHelper {
    /**
     * Inverse sRGB transfer for a channel from 0 to 1: for example 0.5 becomes ((0.5 + 0.055) /
     * 1.055)^2.4, about 0.214, while values up to 0.04045 are simply divided by 12.92.
     */
    fun srgbToLinear(channel: Double): Double = if (channel <= 0.04045) channel / 12.92 else ((channel + 0.055) / 1.055).pow(2.4)
    /**
     * Shift 16 reads red, 8 green and 0 blue, and the alpha byte is never read; for example
     * 0xFF336699 at shift 8 gives 0x66 = 102, so 0.4.
     */
    fun channelValue(color: Int, shift: Int): Double = ((color ushr shift) and 0xFF) / 255.0
    /** The linear value (0 to 1) of the channel at [shift] of [color]. */
    fun linearChannel(color: Int, shift: Int): Double = srgbToLinear(channelValue(color, shift))

    /** The channel at [shift] moved from [from] toward [to] by [fraction], as 0 to 255. */
    fun mixChannel(fraction: Double, from: Int, to: Int, shift: Int): Int =
        Math.round(((from ushr shift) and 0xFF) * (1 - fraction) + ((to ushr shift) and 0xFF) * fraction).toInt()

    /** This colour moved toward [other] by [fraction] (0 to 1). */
    fun Int.blendColor(other: Int, fraction: Double): Int = androidx.core.graphics.ColorUtils.blendARGB(this, other, fraction.toFloat())

    /** This colour, or the nearest blend toward black or white that reaches [ratio] on [background]. */
    fun Int.blendToContrast(background: Int, ratio: Double): Int = ensureContrast(ratio, this, background, this)
    /**
     * The weights sum to 1, so white gives 1.0 and black 0.0; alpha plays no part.
     */
    fun relativeLuminance(c: Int): Double = 0.2126 * srgbToLinear(channelValue(c, 16)) + 0.7152 * srgbToLinear(channelValue(c, 8)) + 0.0722 * srgbToLinear(channelValue(c, 0))
    /**
     * The ratio is symmetric and runs from 1 to 21; the added 0.05 keeps black from dividing by
     * zero, so black on white is 1.05 / 0.05 = 21.
     */
    fun contrastRatio(a: Int, b: Int): Double {
        val l1 = relativeLuminance(a)
        val l2 = relativeLuminance(b)
        return (maxOf(l1, l2) + .05) / (minOf(l1, l2) + .05)
    }

    /**
     * Integer division of the millisecond gap truncates toward zero, so a gap shorter than a full
     * day counts as the same day.
     */
    fun formatRelativeDate(context: Context, date: String, today: String): String {
        val locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            context.resources.configuration.locales[0]
        else @Suppress("DEPRECATION") context.resources.configuration.locale
        val labels = context.resources.getStringArray(R.array.dd_item_relative_dates)
        val sameYear = context.getString(R.string.dd_item_same_year_pattern)
        val otherYear = context.getString(R.string.dd_item_other_year_pattern)
        val diff = (parseDateToCalendar(date).timeInMillis - parseDateToCalendar(today).timeInMillis) / 86_400_000
        // The labels array must hold at least seven entries, indexed from three days before at 0
        // to three days after at 6; for example a date two days ahead gives diff 2 and labels[5].
        if (diff in -3..3) return labels[(diff + 3).toInt()]
        val calendar = parseDateToCalendar(date)
        // Dates in another year get the pattern with the year, and the others get the shorter
        // same-year pattern.
        val pattern = if (calendar[Calendar.YEAR] != parseDateToCalendar(today)[Calendar.YEAR]) otherYear else sameYear
        return SimpleDateFormat(pattern, locale).also { it.timeZone = TimeZone.getTimeZone("UTC") }.format(calendar.time)
    }

    /**
     * Fills one row from item, wires its three click targets, flushes the binding and only then
     * binds the nested preview card for notes.
     */
    fun bindTaskItem(b: DailyNoteItemBinding, item: DailyItem, today: String, onEdit: () -> Unit, onToggle: () -> Unit, displayDate: String = itemDisplayDate(item), showTimePrefix: Boolean = false) {
        b.expanded = item.kind == "task"
        b.setChecked(item.completed != null)
        b.setHome()
        b.setShowMore(item.body.isNotBlank())
        b.titleText.text = DailyItemRules.previewTitle(item.title, item.body)
        // The summary keeps only the first 300 characters of the body.
        b.summaryText.text = item.body.take(300)
        val locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            b.root.context.resources.configuration.locales[0]
        else @Suppress("DEPRECATION") b.root.context.resources.configuration.locale
        // The time-prefixed label is used only for tasks when showTimePrefix is set; every other
        // row takes formatRelativeDate.
        b.subtitleText.text = if (item.kind == "task" && showTimePrefix) {
            val minutes = item.taskTime
            var dateLabel = b.root.context.getString(R.string.dd_task_today)
            val todaySkeleton = android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd")
            val olderSkeleton = android.text.format.DateFormat.getBestDateTimePattern(locale, "yMMMd")
            val relativeLabels = b.root.resources.getStringArray(R.array.dd_item_relative_dates)
            val itemCalendar = parseDateToCalendar(displayDate)
            // getBestDateTimePattern reorders the skeleton for the locale, and the year is
            // included only when the item's year differs from today's.
            val pattern = if (itemCalendar[Calendar.YEAR] == parseDateToCalendar(today)[Calendar.YEAR]) todaySkeleton else olderSkeleton
            // Only offsets from -2 to 2 are tried here, narrower than the ±3 in
            // formatRelativeDate; offset -2 maps to label index 1 through it + 3.
            val offset = (-2..2).firstOrNull { addDaysToDate(it, today) == displayDate }
            // When the item date is today, the dd_task_today label is kept.
            if (displayDate != today) {
                // getOrNull yields null when the array is too short, which falls through to the
                // formatted date.
                dateLabel = offset?.let { relativeLabels.getOrNull(it + 3) }
                    ?: SimpleDateFormat(pattern, locale).also { formatter -> formatter.timeZone = TimeZone.getTimeZone("UTC") }.format(itemCalendar.time)
            }
            // taskTime counts minutes since midnight; require throws IllegalArgumentException
            // outside 0..1439, and 545 prints as "9:05".
            if (minutes == null) dateLabel else {
                require(minutes in 0..1439)
                "$dateLabel ${String.format(locale, "%d:%02d", minutes / 60, minutes % 60)}"
            }
        } else formatRelativeDate(b.root.context, displayDate, today)
        // The description depends on the item: notes get the edit text, open tasks the done text,
        // and completed tasks the pending text.
        b.iconImage.contentDescription = b.root.context.getString(when {
            item.kind != "task" -> R.string.dd_edit_note
            item.completed == null -> R.string.dd_mark_done
            else -> R.string.dd_mark_pending
        })
        // Both the icon and the whole row call onEdit; only moreIcon calls onToggle.
        bindClick(b.iconImage, onEdit)
        bindClick(b.moreIcon, onToggle)
        bindClick(b.root, onEdit)
        // The pending binding changes are applied at once, before the preview card is bound.
        b.executePendingBindings()
        if (item.kind == "note") {
            b.previewCard.bind(item, today, onEdit, onToggle, displayDate)
        }
    }

    /**
     * A view without a RippleDrawable background gets its ripple and click from WidgetFactory; one
     * that already has one keeps it, and its listener is wrapped in ClickDispatcher with the
     * argument 10.
     */
    fun bindClick(view: View, listener: () -> Unit) {
        if (view.background !is RippleDrawable) {
            WidgetFactory(view.context).setRippleClick(view, listener)
            return
        }
        view.setOnClickListener(ClickDispatcher(view, 10, listener))
    }

    /**
     * Double-checked locking on this object: the second read inside the lock stops two racing
     * threads from each creating a store, and c is used only on that first creation.
     */
    fun sharedStore(c: Context): DailyNoteStore = DailyNoteStore.instance ?: synchronized(this) {
        DailyNoteStore.instance ?: DailyNoteStore(c).also { DailyNoteStore.instance = it }
    }

    /**
     * The id extra is added only when id is non-null, so its key stays absent otherwise; the
     * default date is computed on each call.
     */
    fun createEditorIntent(c: Context, kind: String, id: String? = null, date: String = today()): Intent =
        Intent(c, DailyEditorActivity::class.java).putExtra("kind", kind).putExtra("date", date).also {
            id?.let { value -> it.putExtra("id", value) }
        }

    // Blends the foreground toward the target in Oklab until the contrast ratio is met.
    fun ensureContrast(ratio: Double, foreground: Int, background: Int, fallback: Int): Int {
        // Enough contrast already returns the foreground, with its alpha forced to opaque.
        if (contrastRatio(foreground, background) >= ratio) return 0xFF000000.toInt() or foreground
        var target = fallback
        // When the fallback also fails, the target becomes whichever of black and white contrasts
        // more; on a tie maxByOrNull keeps the first, black.
        if (!(contrastRatio(target, background) >= ratio)) {
            target = listOf(Color.BLACK, Color.WHITE).maxByOrNull { contrastRatio(it, background) }!!
        }
        // Twenty steps of 0.05 each; step 20 gives t = 1, so the last candidate is the target
        // itself.
        for (step in 1..20) {
            val amount = step / 20f
            val t = if (amount.isFinite()) amount.coerceIn(0f, 1f).toDouble() else 0.0
            val color = if (t == 0.0) 0xFF000000.toInt() or foreground
            else if (t == 1.0) 0xFF000000.toInt() or target
            else {
                // Interpolating L, a and b linearly in Oklab moves lightness and hue evenly
                // between the two colours.
                val startLab = rgbToOklab(foreground)
                val endLab = rgbToOklab(target)
                val mixedLab = DoubleArray(3) { index -> startLab[index] + t * (endLab[index] - startLab[index]) }
                var linear = lmsToLinearRgb(mixedLab)
                // The small tolerance lets rounding error just outside 0..1 count as in gamut.
                if (linear.any { channel -> channel !in -1e-7..1.0000001 }) {
                    // Bisect the chroma scale until the color fits into the sRGB gamut.
                    var low = 0.0
                    var high = 1.0
                    // Each of the 24 rounds halves the interval, about 6e-8 wide at the end;
                    // lightness stays fixed while a and b shrink, and low always holds the last
                    // scale found in gamut.
                    repeat(24) {
                        val mid = (low + high) / 2
                        val candidate = lmsToLinearRgb(doubleArrayOf(mixedLab[0], mixedLab[1] * mid, mixedLab[2] * mid))
                        if (candidate.all { channel -> channel in -1e-7..1.0000001 }) low = mid else high = mid
                    }
                    linear = lmsToLinearRgb(doubleArrayOf(mixedLab[0], mixedLab[1] * low, mixedLab[2] * low))
                }
                // Clamps to 0..1, applies the forward sRGB transfer and rounds to a byte.
                fun channel(index: Int): Int {
                    val linearChannel = linear[index].coerceIn(0.0, 1.0)
                    val encoded = if (linearChannel <= 0.0031308) linearChannel * 12.92 else 1.055 * linearChannel.pow(1 / 2.4) - 0.055
                    return (255 * encoded).roundToInt().coerceIn(0, 255)
                }
                0xFF000000.toInt() or (channel(0) shl 16) or (channel(1) shl 8) or channel(2)
            }
            // The first step that reaches the ratio wins, so the result is the least-moved blend
            // among the twenty.
            if (contrastRatio(color, background) >= ratio) return color
        }
        // This is reached only when the target itself falls short, for example with a ratio above
        // 21.
        return 0xFF000000.toInt() or target
    }

    /**
     * The two spaces separate the parts, and all three spans start after them, so only the
     * subtitle is bold, 12% larger and accent coloured.
     */
    fun setStyledTitle(view: TextView, title: String, subtitle: String) {
        val style = SpannableString("$title  $subtitle")
        val start = title.length + 2
        style.setSpan(StyleSpan(Typeface.BOLD), start, style.length, 0)
        style.setSpan(RelativeSizeSpan(1.12f), start, style.length, 0)
        style.setSpan(ForegroundColorSpan(WoodUtils.getAccentColor(view.context)), start, style.length, 0)
        view.text = style
    }

    /**
     * Gives the text an accent colour list, a ripple click, and the accessibility delegate built
     * with 1.
     */
    fun styleClickableText(view: TextView, onClick: () -> Any?) {
        val factory = WidgetFactory(view.context)
        view.setTextColor(factory.createTextColorList(WoodUtils.getAccentColor(view.context)))
        factory.setRippleClick(view, onClick)
        androidx.core.view.ViewCompat.setAccessibilityDelegate(view, ViewAccessibilityDelegate(1))
    }

    /**
     * Paints the root, the window and both system bars in the palette background, with the divider
     * from API 28 and the contrast flags from API 29.
     */
    fun applyWindowPalette(activity: Activity, root: LinearLayout, p: NotePagePalette) {
        root.setBackgroundColor(p.background)
        activity.window.setBackgroundDrawable(ColorDrawable(p.background))
        activity.window.statusBarColor = p.background
        activity.window.navigationBarColor = p.background
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) activity.window.navigationBarDividerColor = p.background
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Turning off contrast enforcement keeps the system from changing the bars' look over
            // the chosen colour.
            activity.window.isStatusBarContrastEnforced = false
            activity.window.isNavigationBarContrastEnforced = false
        }
        val insetsController = androidx.core.view.WindowCompat.getInsetsController(activity.window, root)
        // This uses the same weights as relativeLuminance with a 0.5 cut; mid grey 0x808080 scores
        // about 0.216, so it counts as dark and the bar icons become light.
        val lightBackground = linearChannel(p.background, 16) * 0.2126 +
            linearChannel(p.background, 8) * 0.7152 + linearChannel(p.background, 0) * 0.0722 > .5
        insetsController.isAppearanceLightStatusBars = lightBackground
        insetsController.isAppearanceLightNavigationBars = lightBackground
    }

    /**
     * Alpha is dropped; the result holds L, a and b, and white gives L near 1 with a and b near 0.
     */
    fun rgbToOklab(c: Int): DoubleArray {
        val r = srgbToLinear(channelValue(c, 16))
        val g = srgbToLinear(channelValue(c, 8))
        val b = srgbToLinear(channelValue(c, 0))
        val l = cbrt(0.4122214708 * r + 0.5363325363 * g + 0.0514459929 * b)
        val m = cbrt(0.2119034982 * r + 0.6806995451 * g + 0.1073969566 * b)
        val s = cbrt(0.0883024619 * r + 0.2817188376 * g + 0.6299787005 * b)
        return doubleArrayOf(
            0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s,
            1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s,
            0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s
        )
    }

    /**
     * Undoes rgbToOklab: the Oklab values map to cube-rooted LMS, are cubed, then mixed into
     * linear sRGB that may fall outside 0..1.
     */
    fun lmsToLinearRgb(lms: DoubleArray): DoubleArray {
        val l = (lms[0] + 0.3963377774 * lms[1] + 0.2158037573 * lms[2]).pow(3)
        val m = (lms[0] - 0.1055613458 * lms[1] - 0.0638541728 * lms[2]).pow(3)
        val s = (lms[0] - 0.0894841775 * lms[1] - 1.2914855480 * lms[2]).pow(3)
        return doubleArrayOf(
            4.0767416621 * l - 3.3077115913 * m + 0.2309699292 * s,
            -1.2684380046 * l + 2.6097574011 * m - 0.3413193965 * s,
            -0.0041960863 * l - 0.7034186147 * m + 1.7076147010 * s
        )
    }

    /**
     * Without a skin asset, fixed resource colours are used, with the accent at alpha 0x1F and
     * 0x66 for two slots; otherwise every colour is derived from the skin accent.
     */
    fun createPalette(context: Context, skin: NoteSkinDescriptor): NotePagePalette {
        if (skin.asset == null) {
            val accent = WoodUtils.getAccentColor(context)
            return NotePagePalette(
                context.getColor(R.color.dd_page),
                accent,
                context.getColor(R.color.dd_text),
                context.getColor(R.color.dd_secondary),
                context.getColor(R.color.dd_border),
                ColorAlphaUtils.setAlphaComponent(accent, 0x1F),
                context.getColor(R.color.dd_page),
                ColorAlphaUtils.setAlphaComponent(accent, 0x66)
            )
        }
        val ink = context.getColor(skin.pageTheme.accent)
        // The paper moves 15% toward the ink, and the layer moves a further 12%.
        val paper = context.getColor(R.color.dd_page).blendColor(ink, 0.15)
        val layer = paper.blendColor(ink, 0.12)
        // White goes on dark paper and black on light paper, with the cut at luminance 0.5.
        val onSurface = if (androidx.core.graphics.ColorUtils.calculateLuminance(paper) < 0.5) Color.WHITE else Color.BLACK
        // blendToContrast passes the colour as its own fallback, so a colour that falls short is
        // always pulled toward black or white; the accent needs 4.5 on the layer, text 7.0, and
        // the last slot 3.0.
        val accent = ink.blendToContrast(layer, 4.5)
        val text = ink.blendColor(onSurface, 0.75).blendToContrast(paper, 7.0)
        val secondary = text.blendColor(paper, 0.25).blendToContrast(paper, 4.5)
        val onAccent = onSurface.blendToContrast(accent, 4.5)
        return NotePagePalette(
            paper,
            accent,
            text,
            secondary,
            paper.blendColor(accent, 0.23),
            layer,
            onAccent,
            paper.blendColor(accent, 0.45).blendToContrast(paper, 3.0)
        )
    }

    /**
     * The first matching state set wins: not enabled gives disabled, and the empty set, which
     * matches anything, must stay last to give accent.
     */
    fun createTextColorStates(p: NotePagePalette): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(p.disabled, p.accent)
    )

    fun createRippleBackground(context: Context, p: NotePagePalette): RippleDrawable {
        // Each channel moves 18% from background toward accent and is made opaque; for example a
        // black background with an accent red of 255 gives a red of round(45.9) = 46.
        val tint = (mixChannel(0.18, p.background, p.accent, 16) shl 16) or 0xFF000000.toInt() or
            (mixChannel(0.18, p.background, p.accent, 8) shl 8) or mixChannel(0.18, p.background, p.accent, 0)
        // The white mask only gives the ripple its 8dp rounded shape, and the null content leaves
        // no resting background.
        val mask = GradientDrawable().apply {
            cornerRadius = 8 * context.resources.displayMetrics.density
            setColor(Color.WHITE)
        }
        return RippleDrawable(ColorStateList.valueOf(tint), null, mask)
    }

    fun createStatusView(context: Context, error: Boolean, listener: (() -> Any?)?): LinearLayout {
        val binding = ViewDailyStatisticsStatusBinding.inflate(LayoutInflater.from(context))
        binding.message.setText(if (error) R.string.dd_error else R.string.dd_loading)
        // The retry button is shown only when a listener is given.
        binding.retry.visibility = if (listener != null) View.VISIBLE else View.GONE
        listener?.let { styleClickableText(binding.retry) { it() } }
        return binding.root
    }

    /**
     * Returns quietly when no cell exists for date, but values.getValue throws
     * NoSuchElementException when date has no colour; only the selected cell gets the outline.
     */
    fun updateCalendarCell(cells: Map<String, TextView>, selected: String?, values: Map<String, Int>, primary: Int, date: String) {
        val view = cells[date] ?: return
        val selectedCell = date == selected
        view.isSelected = selectedCell
        view.background = GradientDrawable().apply {
            setColor(values.getValue(date))
            cornerRadius = view.resources.getDimension(R.dimen.dd_stats_calendar_radius)
            if (selectedCell) setStroke(view.resources.getDimensionPixelSize(R.dimen.dd_stats_v5_selected_stroke), primary)
        }
    }

    /**
     * Alpha is 255 × level clamped to 0..1 × the resource fraction; level 0.5 with a fraction of
     * 0.8 gives 102.
     */
    fun heatColor(accent: Int, level: Float, context: Context): Int = ColorAlphaUtils.setAlphaComponent(
        accent,
        (255 * level.coerceIn(0f, 1f) * context.resources.getFraction(R.fraction.dd_stats_heat_alpha, 1, 1)).roundToInt().coerceIn(0, 255)
    )

    fun showCreateTaskDialog(activity: FragmentActivity, editId: String? = null, date: String = today()) {
        parseDateToCalendar(date)
        val manager = activity.supportFragmentManager
        // Nothing is shown after state is saved or while a dialog with this tag is open, which
        // also stops double taps from stacking dialogs.
        if (manager.isStateSaved() || manager.findFragmentByTag("daily-create-task") != null) return
        CreateTaskDialogFragment().apply {
            arguments = Bundle().apply {
                editId?.let { putString("editId", it) }
                putString("date", date)
            }
        }.show(manager, "daily-create-task")
    }
}

/** Opens the new item dialog for [date]. */
@JvmName("showNewItemDialogFor")
fun FragmentActivity.showNewItemDialog(date: String) = DailyViewHelper.showCreateTaskDialog(this, date = date)
/**
 * Both functions would compile to the same static signature in this file's class, and the JvmName
 * on the extension keeps them apart.
 */
fun showNewItemDialog(activity: FragmentActivity, date: String) = activity.showNewItemDialog(date)
