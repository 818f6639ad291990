/*
 * A Material card that inflates a layout holding an icon, a title, an optional summary, a
 * background image, a mask overlay and a progress bar, and fills the text and icon from XML
 * attributes when it is built. Every view is looked up once in initView, so the public methods
 * depend on the constructor having run. setLoading swaps the icon and text for the progress bar
 * and blocks clicks, and it brings the summary back only when it has text. setBackgroundImage
 * shows the image under the mask and records the file in targetImage, and setDark recolours the
 * text, the icon and the card.
 */
package cn.lanrofen.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.media.R

import com.Belnofen.WoodenLetter.Styleable
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import java.io.File

import colors.ColorUtils

import views.ViewUtils

import theme.ThemeColors

class CardActionView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet
) : MaterialCardView(context, attrs) {

    private lateinit var titleView: TextView
    private var dark = false
    private lateinit var mProgressBar: ContentLoadingProgressBar
    private lateinit var iconView: ImageView
    private lateinit var mSummaryTextView: TextView
    private lateinit var backgroundImage: ImageView
    private lateinit var mask: View
    // Null until setBackgroundImage is called, then holds the last file passed to it.
    var targetImage: File? = null

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet) {
        val cardBackgroundColor = ThemeColors.getThemeColor(context)
        radius = context.resources.getDimension(2131166006)
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent and not attached, so it is added to the card on the next line
        // with its own params; -1 for both sizes is MATCH_PARENT, so the layout fills the card.
        val inflate = inflater.inflate(2131492984, null, false)
        addView(inflate, FrameLayout.LayoutParams(-1, -1))
        cardElevation = 0F
        // The card background is the theme colour at 10% alpha, a tint rather than a solid fill.
        setCardBackgroundColor(ColorUtils.withAlpha(cardBackgroundColor, 0.1F))
        backgroundImage = inflate.findViewById(2131296613)
        iconView = inflate.findViewById(R.id.icon)
        titleView = inflate.findViewById(R.id.title)
        mSummaryTextView = inflate.findViewById(2131297505)
        mask = inflate.findViewById(2131297050)
        // Attribute indices as read here: 0 is the icon resource, 1 the summary and 2 the title.
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.CardActionView)
        val iconId: Int = typedArray.getResourceId(0, -1)
        val string: String? = typedArray.getString(2)
        val summary = typedArray.getString(1)
        iconView.setImageResource(iconId)
        titleView.text = string
        // With no summary attribute the summary view starts hidden; with one, it takes its
        // visibility from the layout.
        if (summary == null) {
            mSummaryTextView.visibility = View.GONE
        } else {
            mSummaryTextView.text = summary
        }
        // Called after all attribute reads; the array must not be used after recycling.
        typedArray.recycle()
        mProgressBar = inflate.findViewById(2131297272)
    }

    private fun setContentVisible(visible: Boolean) {
        titleView.visibility = if (visible) View.VISIBLE else View.GONE
        iconView.visibility = if (visible) View.VISIBLE else View.GONE
        mSummaryTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // Trace: with loading set to true, the icon, title and summary are hidden, the bar shows and
    // clicks are off. With it set to false, all three come back and the bar hides. The summary is
    // then hidden again if its text is empty.
    fun setLoading(loading: Boolean) {
        setContentVisible(!loading)
        mProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        isClickable = !loading
        if (loading) {
            if (!mSummaryTextView.text.isNullOrEmpty()) {
                mSummaryTextView.visibility = View.GONE
            }
        } else {
            // setContentVisible(true) has just made the summary visible, so a card built with no
            // summary attribute would show an empty line without this check.
            if (!mSummaryTextView.text.isNullOrEmpty()) {
                mSummaryTextView.visibility = View.VISIBLE
            } else {
                mSummaryTextView.visibility = View.GONE
            }
        }
    }

    // Glide loads the file asynchronously into backgroundImage, and the mask gets a fixed colour
    // resource and is shown over it.
    fun setBackgroundImage(image: File) {
        backgroundImage.visibility = View.VISIBLE
        mask.visibility = View.VISIBLE
        Glide.with(context)
            .load(image)
            .into(backgroundImage)
        mask.setBackgroundColor(ContextCompat.getColor(context, 2131100501))
        targetImage = image
    }

    // With true, one colour resource goes to the title, the summary and the icon tint, and another
    // to the card background; with false, only the flag is stored and no colours change.
    fun setDark(dark: Boolean) {
        if (dark) {
            titleView.setTextColor(ContextCompat.getColor(context, 2131099686))
            mSummaryTextView.setTextColor(ContextCompat.getColor(context, 2131099686))
            iconView.setColorFilter(ContextCompat.getColor(context, 2131099686))
            setCardBackgroundColor(ContextCompat.getColor(context, 2131100503))
        }
        this.dark = dark
    }

    // Also shows a summary that initView hid for lacking a summary attribute; a later
    // setLoading(true) hides it again.
    fun setSummaryText(resId: Int) {
        mSummaryTextView.setText(resId)
        if (!ViewUtils.isVisible(mSummaryTextView)) {
            ViewUtils.setVisible(mSummaryTextView, true)
        }
    }
}
