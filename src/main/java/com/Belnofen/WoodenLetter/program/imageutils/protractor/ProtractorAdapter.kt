/*
 * Shows ProtractorHistoryEntry items in a RecyclerView, diffing list updates with
 * HabitDiffCallback. Each row is a ProtractorHistoryCard that receives the adapter's click
 * listener and scope, and is wrapped in a ProtractorViewHolder. Binding hands the entry to the
 * card's model. Recycling clears the model's item and cancels the thumbnail's Glide load.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor

import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorViewKit
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.program.imageutils.protractor.Function
import com.Belnofen.WoodenLetter.daily.HabitDiffCallback
import com.bumptech.glide.Glide

class ProtractorAdapter(
    private val clickListener: ProtractorPalette,
    private val scope: Function
) : ListAdapter<ProtractorHistoryEntry, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * JvmField exposes the callback as a plain static field for Java callers, and one instance
         * is shared by every adapter.
         */
        @JvmField
        val DIFF_CALLBACK = HabitDiffCallback<ProtractorHistoryEntry>(3)
    }

    init {
        // Saved scroll state is restored only once the list has items, so a restore that happens
        // before history arrives is not lost.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val card = ProtractorHistoryCard(context, clickListener, scope)
        // Rows span the parent's width and wrap their height. The margins of 6, 6 and 12 are each
        // passed through ProtractorViewKit.OooOOO with the context.
        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.marginStart = ProtractorViewKit.OooOOO(parent.context, 6)
        layoutParams.marginEnd = ProtractorViewKit.OooOOO(parent.context, 6)
        layoutParams.bottomMargin = ProtractorViewKit.OooOOO(parent.context, 12)
        card.layoutParams = layoutParams
        return ProtractorViewHolder(card)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ProtractorViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProtractorViewHolder).model.bind(getItem(position))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as ProtractorViewHolder
        val model = vh.model
        val target = model.thumbnailView
        
        // The card is cleared only while it still holds an item, so a pending image load for an
        // old entry cannot land in a reused card.
        if (model.item != null) {
            model.item = null
            Glide.with(target).clear(target)
        }
        
        super.onViewRecycled(vh)
    }
}
