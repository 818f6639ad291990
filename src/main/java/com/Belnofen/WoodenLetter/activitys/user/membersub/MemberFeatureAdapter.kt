/*
 * Binds each MemberFeatureItem to a feature row and decides whether that row can be tapped. A row
 * is clickable only when a click handler was supplied and MemberFeatureActions.canOpen accepts the
 * item's id. convert records that decision in clickableStates. refreshAccess recomputes it for
 * every item and redraws only the rows whose recorded decision changed.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import android.view.View
import app.adapter2.ItemAdapter
import blocks.ActionHandler
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MemberFeatureAdapter(
    private val onFeatureClick: ActionHandler? = null
) : ItemAdapter(R.layout.list_item_member_features, null) {
    /**
     * Last clickable decision per item id. Items sharing an id share one entry.
     */
    private val clickableStates = mutableMapOf<String, Boolean>()

    // Re-evaluates which features can be opened and refreshes rows whose known state changed
    fun refreshAccess() {
        data.forEachIndexed { index, element ->
            val item = element as MemberFeatureItem
            val clickable = onFeatureClick != null && MemberFeatureActions.canOpen(item.id)
            val previous = clickableStates.put(item.id, clickable)
            // A null previous means the id had no recorded decision, so no redraw is asked for.
            // The redraw runs convert again, which reapplies the listener and background.
            if (previous != null && previous != clickable) notifyItemChanged(index)
        }
    }

    override fun convert(holder: BaseViewHolder, element: Any) {
        val item = element as MemberFeatureItem
        val clickable = onFeatureClick != null && MemberFeatureActions.canOpen(item.id)
        clickableStates[item.id] = clickable
        holder.itemView.apply {
            // A null listener leaves taps on a non-clickable row with nothing to run.
            setOnClickListener(if (clickable) View.OnClickListener { onFeatureClick?.invoke(item) } else null)
            isClickable = clickable
            isFocusable = clickable
            isLongClickable = false
            isSoundEffectsEnabled = clickable
            isHapticFeedbackEnabled = clickable
            // Clears any pressed state left on a recycled view.
            isPressed = false
            background = if (clickable) {
                // The ripple comes from the theme, and recycle runs in finally even if getDrawable
                // throws.
                context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground))
                    .run { try { getDrawable(0) } finally { recycle() } }
            } else null
        }
        holder.setImageResource(R.id.image, item.draw)
            .setText(R.id.name, item.name)
            .setText(
                R.id.member_feature_value,
                context.getString(R.string.member_benefit_value_amount, item.valueYuan)
            )
            .setTextColor(R.id.member_feature_value, with(WoodUtils) { context.getPrimaryColor().darkenColor() })
        holder.getView<View>(R.id.member_feature_value).contentDescription =
            context.getString(R.string.member_benefit_value_accessibility, item.valueYuan)
        // Hides the divider under the final row only.
        holder.setGone(R.id.member_feature_divider, holder.bindingAdapterPosition == data.lastIndex)

        val hasSummary = item.summary.isNotEmpty()
        holder.setGone(R.id.summary, !hasSummary)
        // Blanking the text keeps a recycled row from holding an earlier item's summary.
        if (hasSummary) holder.setText(R.id.summary, item.summary)
        else holder.setText(R.id.summary, "")
    }
}
