/*
 * Renders one protractor history entry as a tappable card with a thumbnail over a placeholder, the
 * file name, a localized date, an annotation count chip and a chevron. `init` builds the whole
 * view tree once and wires both the normal click and the accessibility click to `onOpen`. `bind`
 * fills the texts and starts a Glide thumbnail load keyed by `updatedAt`. The shared state is
 * `item`: `bind` sets it and the click handlers read it, so a tap before the first `bind` does
 * nothing.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.ConfigurationCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ImageLoadListener
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import com.bumptech.glide.signature.ObjectKey as TimestampSignature
import app.codec.TypedWrapper

class ProtractorHistoryCard(
    context: Context,
    colors: ProtractorPalette,
    private val onOpen: (ProtractorHistoryEntry) -> Unit
) : MaterialCardView(context, null) {

    /**
     * Built once per card in MEDIUM style, using the first configured locale or the default locale
     * when there is none; a later locale change does not reach an existing card.
     */
    private val dateFormat = DateFormat.getDateInstance(
        DateFormat.MEDIUM,
        ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()
    )
    /**
     * Added after the placeholder in the same frame, so a loaded image draws on top of it.
     */
    internal val thumbnailView = ImageView(context).apply {
        id = R.id.protractor_history_thumbnail
        scaleType = ImageView.ScaleType.FIT_CENTER
        val padding = context.dp(4)
        setPadding(padding, padding, padding, padding)
    }
    val placeholderView = ImageView(context).apply {
        setImageDrawable(context.drawable(R.drawable.ic_photo_size_select_actual_white_24dp, colors.muted, 28))
        scaleType = ImageView.ScaleType.CENTER
    }
    /**
     * Middle ellipsizing keeps both the start and the end of a long file name visible.
     */
    private val fileNameView = textView(context, 15f, colors.ink, bold = true).apply {
        id = R.id.protractor_history_file_name
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MIDDLE
    }
    private val dateView = textView(context, 12f, colors.muted, bold = false).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
    private val annotationsView = textView(context, 12f, colors.accent, bold = true).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        background = rounded(colors.soft, context.dp(14))
        setPaddingRelative(context.dp(7), context.dp(3), context.dp(7), context.dp(3))
    }

    /**
     * The entry currently shown; an entry equal to this one makes `bind` return early.
     */
    internal var item: ProtractorHistoryEntry? = null

    init {
        radius = context.dp(18).toFloat()
        cardElevation = 0f
        strokeWidth = context.dp(1)
        strokeColor = colors.line
        setCardBackgroundColor(colors.surface)
        rippleColor = ColorStateList.valueOf(colors.accentTranslucent)
        isFocusable = true
        isClickable = true
        setOnClickListener {
            item?.let(onOpen::invoke)
        }
        // Gives the click action a spoken label for screen readers; returning true reports the
        // action as handled.
        ViewCompat.replaceAccessibilityAction(
            this,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            context.getString(R.string.protractor_history_open)
        ) { _, _ ->
            item?.let(onOpen::invoke)
            true
        }

        // Both children match the parent, so the placeholder fills the thumbnail area until the
        // image covers it.
        val thumbFrame = ProtractorLayout(context, 0).apply {
            setBackgroundColor(colors.soft)
            addView(placeholderView, FrameLayout.LayoutParams(-1, -1))
            addView(thumbnailView, FrameLayout.LayoutParams(-1, -1))
        }
        val textBlock = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPaddingRelative(context.dp(12), context.dp(10), context.dp(12), context.dp(12))
            addView(fileNameView, LinearLayout.LayoutParams(-1, -2))
            addView(dateView, LinearLayout.LayoutParams(-1, -2).apply {
                topMargin = context.dp(3)
            })
            addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                addView(annotationsView, LinearLayout.LayoutParams(-2, -2))
                // A zero-size view with weight 1 takes the leftover width and pushes the chevron
                // to the end edge.
                addView(View(context), LinearLayout.LayoutParams(0, 0, 1f))
                addView(ImageView(context).apply {
                    setImageDrawable(context.drawable(R.drawable.ic_chevron_right_gray_24dp, colors.accent, 18))
                }, LinearLayout.LayoutParams(context.dp(18), context.dp(18)))
            }, LinearLayout.LayoutParams(-1, -2).apply {
                topMargin = context.dp(7)
            })
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Hides the child texts from accessibility, so the card's combined
            // `contentDescription` set in `bind` is read instead.
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            addView(thumbFrame, LinearLayout.LayoutParams(-1, -2))
            addView(textBlock, LinearLayout.LayoutParams(-1, -2))
        }
        addView(content, FrameLayout.LayoutParams(-1, -2))
    }

    fun bind(entry: ProtractorHistoryEntry) {
        val timestamp = entry.updatedAt
        // Skipping an equal entry also skips the image request, so rebinding the same entry does
        // not restart the load.
        if (item == entry) return
        item = entry
        // Blank names, including whitespace-only ones, show the untitled string.
        val fileName = entry.source.name.ifBlank {
            context.getString(R.string.protractor_history_untitled)
        }
        val date = dateFormat.format(Date(timestamp))
        // `markCount` is passed twice: once to pick the plural form and once as the format
        // argument, so 1 gives the singular text and 3 gives the plural text containing "3".
        val count = resources.getQuantityString(
            R.plurals.protractor_history_annotations,
            entry.markCount,
            entry.markCount
        )
        fileNameView.text = fileName
        dateView.text = date
        annotationsView.text = count
        contentDescription = context.getString(
            R.string.protractor_history_record_description,
            fileName,
            count,
            date
        )
        // Reset before each load because the card may previously have shown another entry.
        placeholderView.visibility = View.VISIBLE
        // The `updatedAt` signature changes the cache key whenever the entry is updated, so the
        // same thumbnail source with a newer timestamp is fetched again instead of being served
        // from cache.
        Glide.with(thumbnailView)
            .load(entry.thumbnail)
            .signature(TimestampSignature(timestamp))
            .fitCenter()
            .listener(ImageLoadListener(2, this) as com.bumptech.glide.request.RequestListener<Drawable>)
            .transition(GenericTransitionOptions<Drawable>().transition(TypedWrapper(14, false)))
            .into(thumbnailView)
    }
}
