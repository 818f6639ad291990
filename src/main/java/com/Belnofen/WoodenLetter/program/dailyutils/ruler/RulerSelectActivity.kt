/*
 * Builds the ruler chooser screen: it pads the root view by the system bar insets, wires the
 * toolbar's navigation button to close the screen, and inflates four tool cards into one
 * container. Each card gets its title, summary, tinted artwork and a badge shown only for titles
 * listed in ToolRegistry.homeTools. Tapping a card starts the straight ruler or camera protractor
 * activity directly, or hands the other two titles to ToolRouter.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.routers.ToolRegistry
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.util.WoodUtils

class RulerSelectActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ruler)
        WoodUtils.setSystemBarsLight(window, true)
        val rootView = findViewById<View>(R.id.ruler_chooser_root)
        // Padding the root by the system bar insets keeps content clear of the status and
        // navigation bars; returning the insets unconsumed lets child views still see them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Asks for an inset pass now so the listener above runs even if insets were already
        // dispatched.
        ViewCompat.requestApplyInsets(rootView)
        findViewById<Toolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
            setNavigationContentDescription(R.string.abc_action_bar_up_description)
            setNavigationOnClickListener { finish() }
        }

        val cardsContainer = findViewById<LinearLayout>(R.id.ruler_chooser_cards)
        // One router is shared by the caliper and annotator cards, which open by title resource
        // rather than by activity class.
        val toolRouter = ToolRouter(this)
        // Cards are appended in call order, so this order is the on-screen order.
        addRulerCard(
            cardsContainer = cardsContainer,
            cardId = R.id.ruler_card_view,
            titleRes = R.string.title_straight_ruler,
            summaryRes = R.string.ruler_chooser_ruler_summary,
            iconRes = R.drawable.ic_ruler_card_straight,
            iconColorRes = R.color.ruler_chooser_ruler_artwork,
            onClick = {
                startActivity(Intent(this, MeasureActivity::class.java))
            }
        )
        addRulerCard(
            cardsContainer = cardsContainer,
            cardId = R.id.protractor_card_view,
            titleRes = R.string.title_protractor,
            summaryRes = R.string.ruler_chooser_protractor_summary,
            iconRes = R.drawable.ic_protractor,
            iconColorRes = R.color.ruler_chooser_protractor_artwork,
            onClick = { openProtractor() }
        )
        addRulerCard(
            cardsContainer = cardsContainer,
            cardId = R.id.caliper_card_view,
            titleRes = R.string.caliper_title,
            summaryRes = R.string.ruler_chooser_caliper_summary,
            iconRes = R.drawable.ic_ruler_card_caliper,
            iconColorRes = R.color.ruler_chooser_caliper_artwork,
            onClick = { toolRouter.openTool(R.string.caliper_title) }
        )
        addRulerCard(
            cardsContainer = cardsContainer,
            cardId = R.id.image_protractor_card_view,
            titleRes = R.string.protractor_pro_title,
            summaryRes = R.string.ruler_chooser_annotator_summary,
            iconRes = R.drawable.ic_ruler_card_annotator,
            iconColorRes = R.color.ruler_chooser_protractor_artwork,
            onClick = { toolRouter.openTool(R.string.protractor_pro_title) }
        )
    }

    /** The camera protractor, the card's own screen. */
    private fun openProtractor() = startActivity(Intent(this, ProtractorActivity::class.java))

    /**
     * Inflates one card from item_ruler_tool_card, fills it and appends it to cardsContainer;
     * inflating with the container as parent but without attaching gives the card the container's
     * layout params, and the explicit addView afterwards is what places it.
     */
    fun addRulerCard(
        cardsContainer: LinearLayout,
        @IdRes cardId: Int,
        @StringRes titleRes: Int,
        @StringRes summaryRes: Int,
        @DrawableRes iconRes: Int,
        @ColorRes iconColorRes: Int,
        onClick: () -> Unit
    ) {
        val card = layoutInflater.inflate(
            R.layout.item_ruler_tool_card,
            cardsContainer,
            false
        ) as CardView
        // Every card comes from the same layout, so this per-card id is what tells them apart in
        // the view tree.
        card.id = cardId
        card.findViewById<TextView>(R.id.ruler_tool_title).setText(titleRes)
        card.findViewById<TextView>(R.id.ruler_tool_summary).setText(summaryRes)
        card.findViewById<View>(R.id.ruler_tool_member_badge).isVisible =
            titleRes in ToolRegistry.homeTools
        card.findViewById<ImageView>(R.id.ruler_tool_artwork).apply {
            setImageResource(iconRes)
            // The drawable is tinted with a resolved color, so one icon asset can appear in a
            // different color per card.
            imageTintList = ColorStateList.valueOf(getColor(iconColorRes))
        }
        // Lets screen readers focus the card as one unit rather than its child views separately.
        ViewCompat.setScreenReaderFocusable(card, true)
        card.setOnClickListener { onClick() }
        cardsContainer.addView(card)
    }

    companion object {
        const val DEFAULT_CHOICE = 0
    }
}
