/*
 * Binds one list row in one of several modes fixed at construction: theme cards, score counters,
 * screen-time entries, copyable color strings, or calculator keys. Each specialised constructor
 * picks the row layout, the mode and the owner object stored in extra. The generic constructor
 * takes any layout and mode. convert then branches on viewType, casts the item to the type that
 * mode expects, and fills or wires the row's views. Several branches also cast extra, so it must
 * hold the matching owner before rows are bound.
 */
package com.Belnofen.WoodenLetter.activitys

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.adapter2.ItemAdapter
import app.click.TimeCalculatorFragment
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreCounter
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreCounterClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeItem
import com.Belnofen.WoodenLetter.program.imageutils.ImageTaskRunnable
import com.Belnofen.WoodenLetter.routers.ActivityBinder
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeInfo
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CardItemAdapter : ItemAdapter {
    /**
     * Fixed per instance and read on every bind: 0 theme, 1 score counters, 2 screen time, 3 color
     * block. Any other value, including 4, falls to the calculator-key branch.
     */
    val viewType: Int

    // Owner object used by the current mode: activity, fragment, binder or color array
    var extra: Any? = null

    /**
     * extra stays null here, so if the mode casts extra (0, 1, 3 or any unmatched value), the
     * caller must assign it before binding or the cast throws.
     */
    constructor(layoutResId: Int, viewType: Int, list: List<Any?>?) : super(layoutResId, list) {
        this.viewType = viewType
    }

    /**
     * The list starts null, so theme entries must be supplied to the adapter later.
     */
    constructor(activity: ThemeManageActivity) : super(R.layout.list_item_theme_card, null) {
        viewType = MODE_THEME
        extra = activity
    }

    constructor(value: ActivityBinder, list: ArrayList<String?>) : super(R.layout.list_item_text, list) {
        viewType = MODE_COLOR_BLOCK
        extra = value
    }

    constructor(data: TimeCalculatorFragment) : super(R.layout.list_item_card_button, null) {
        viewType = MODE_BUTTON
        this.extra = data
    }

    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: Any) {
        when (viewType) {
            MODE_THEME -> {
                val info: ThemeInfo = item as ThemeInfo
                val view = holder.getView<View>(R.id.check_view)
                val themeName = ThemeManager.getSavedThemeName()
                // The check mark shows only on the card whose key equals the saved theme name.
                // This is checked on each bind, so rows must be rebound after the saved theme
                // changes.
                view.visibility = if (themeName == info.key) View.VISIBLE else View.GONE
                val card1 = holder.getView<View>(R.id.primary_card)
                card1.setBackgroundColor(info.primaryColor)
                val card2 = holder.getView<View>(R.id.accent_card)
                card2.setBackgroundColor(info.accentColor)
                holder.setText(R.id.title, info.title)
                val subtitle = holder.getView<TextView>(R.id.text)
                subtitle.visibility = if (info.subtitle != null) View.VISIBLE else View.GONE
                // The subtitle text is set only when present; when it is null the view is hidden
                // and keeps its old text.
                info.subtitle?.let {
                    subtitle.text = it
                }
                if (info.accentColor == info.primaryColor) {
                    //颜色相同则隐藏强调色
                    card2.visibility = View.GONE
                } else {
                    card2.visibility = View.VISIBLE
                }
                val tag = holder.getView<TextView>(R.id.tag)
                if (info.nightTheme) {
                    // Requires extra to be the ThemeManageActivity given by the theme constructor.
                    tag.text = (extra as ThemeManageActivity).getString(R.string.membership)
                    tag.visibility = View.VISIBLE
                } else {
                    // Holders are reused, so both branches set text and visibility to keep a
                    // recycled row from showing a stale tag.
                    tag.text = ""
                    tag.visibility = View.GONE
                }
            }

            MODE_COLORS -> {
                val counter: ScoreCounter = item as ScoreCounter
                holder.setText(R.id.name, counter.label)
                holder.setText(R.id.number, counter.score.toString())
                val view = holder.getView<ImageView>(R.id.color)
                val position: Int = holder.layoutPosition
                // extra must be a String array of parseable colors indexed by row position. For
                // example, with 3 colors, position 3 gives 3 > 2, so the fixed fallback color is
                // used instead of indexing past the end.
                val color: Array<String> = extra as Array<String>
                view.setColorFilter(
                    Color.parseColor(
                        if (position > color.size - 1) "#78bd9a" else color[holder.layoutPosition]
                    )
                )

                //减，加的点击事件
                val minusButton: View = holder.getView(R.id.minus)
                // New listeners are attached on every bind and capture this counter and holder.
                // The minus button gets 0 and the add button gets 1.
                minusButton.setOnClickListener(
                    ScoreCounterClickListener(
                        counter, holder,
                        0
                    )
                )
                val addButton: View = holder.getView(R.id.add)
                addButton.setOnClickListener(
                    ScoreCounterClickListener(
                        counter, holder,
                        1
                    )
                )
            }

            MODE_SCREEN_TIME -> {
                val item: ScreenTimeItem = item as ScreenTimeItem
                val mTextView1: TextView = holder.getView(R.id.text1)
                val mTextView2: TextView = holder.getView(R.id.text2)
                // The item's count is used as the text color, position as both cards' background,
                // and level as the row background.
                val textColor = item.count
                mTextView1.setTextColor(textColor)
                mTextView2.setTextColor(textColor)
                val mCardView1: CardView = holder.getView(R.id.card1)
                val mCardView2: CardView = holder.getView(R.id.card2)
                val bgColor = item.position
                mCardView1.setCardBackgroundColor(bgColor)
                mCardView2.setCardBackgroundColor(bgColor)
                val background = holder.getView<View>(R.id.background)
                val level = item.level
                background.setBackgroundColor(level)
                val mBtnApply: TextView = holder.getView(R.id.title)
                val summary = item.summary
                mBtnApply.text = summary
                val mBtnClick: View = holder.getView(R.id.button_apply)
                mBtnClick.setOnClickListener(
                    DispatchClickListener(this, 2, holder)
                )
                val tag = holder.getView<View>(R.id.tag)
                tag.visibility = if (item.enabled) View.VISIBLE else View.GONE
            }

            MODE_COLOR_BLOCK -> {
                // The item must be a String. The copy button is forced visible, and its listener
                // gets the string, 17 and the ActivityBinder held in extra.
                holder.setText(R.id.text, item as String)
                holder.setVisible(R.id.btn_copy, true)
                val button: View = holder.getView(R.id.btn_copy)
                button.setOnClickListener(
                    DispatchClickListener(
                        item,
                        17,
                        extra as ActivityBinder
                    )
                )
            }

            else -> {
                // Reached for viewType 4 and any other unmatched value. It requires a String item
                // and a TimeCalculatorFragment in extra.
                val p = item as String
                val mTextView: TextView = holder.getView(R.id.text)
                mTextView.text = p
                val cardView: CardView = holder.getView(R.id.card)
                // post queues the runnable on the card's UI thread, so it runs after this bind
                // returns.
                cardView.post(
                    ImageTaskRunnable(25, cardView)
                )
                val fragment = extra as TimeCalculatorFragment
                // getDimensionPixelSize already returns pixels, so the PX unit keeps the size from
                // being scaled a second time.
                mTextView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    fragment.resources.getDimensionPixelSize(R.dimen.font_size_title3).toFloat()
                )

                // Only the exact strings "+", "-" and "=" get the accent background with white
                // text. Every other key gets dim gray with black text.
                when (p) {
                    "+", "-", "=" -> {
                        cardView.setCardBackgroundColor(
                            with(WoodUtils) { fragment.requireContext().getAccentColor() }
                        )
                        mTextView.setTextColor(Color.WHITE)
                    }

                    else -> {
                        cardView.setCardBackgroundColor(
                            fragment.requireContext().getColor(R.color.dim_gray)
                        )
                        mTextView.setTextColor(fragment.requireContext().getColor(R.color.black))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Values must match the viewType callers pass to the generic constructor. Mode 4 has no
         * branch of its own.
         */
        private const val MODE_BUTTON = 4
        private const val MODE_SCREEN_TIME = 2
        private const val MODE_COLOR_BLOCK = 3
        private const val MODE_COLORS = 1
        private const val MODE_THEME = 0
    }
}
