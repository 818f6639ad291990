/*
 * Shows a daily-note timeline in a RecyclerView: the list is diffed by HabitDiffCallback, each
 * item is mapped to one of four view types, and onCreateViewHolder builds the matching holder,
 * with the footer row assembled in code from skin.viewFactory. At bind time an entry in overrides
 * with the same type key replaces the list's item. The attach and detach callbacks keep
 * boundHolders in step with the holders currently on screen.
 */
package com.Belnofen.WoodenLetter.daily

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R

/**
 * Every holder created here must be a LinearHolder, because binding and attach/detach cast to
 * it without checking.
 */
class DailyNoteAdapter(
    private val skin: DailyNotesView,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(
    HabitDiffCallback(1)
) {
    /**
     * Holds only holders attached to the window. They are added on attach and removed on detach,
     * so a holder that is bound but scrolled off is not in this set.
     */
    val boundHolders = mutableSetOf<LinearHolder>()
    /**
     * Keyed by ListItem.type and consulted only in onBindViewHolder. Assigning a new map does not
     * notify the adapter, so visible rows keep their old content until they are bound again.
     */
    var overrides: Map<String, ListItem> = emptyMap()

    init {
        // RecyclerView holds back restoring saved scroll state until the adapter has items, so a
        // position saved before the list is submitted is not spent on an empty list.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // An Entry whose kind is "note" gets the preview layout and any other Entry gets the badge
        // layout. Anything that is neither Day nor Entry falls through to the footer type.
        return when (item) {
            is Day -> VIEW_TYPE_DAY
            is Entry -> if (item.item.kind == "note") VIEW_TYPE_NOTE_PREVIEW else VIEW_TYPE_BADGE
            else -> VIEW_TYPE_FOOTER
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        val skinHolder = holder as LinearHolder
        val base = getItem(position)
        // If the map holds an item with this item's type key, that item is bound in place of the
        // list's own, and the holder's title comes from the resolved item.
        val item = overrides[base.type] ?: base
        skinHolder.title = item.type
        skinHolder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            VIEW_TYPE_DAY -> TimelineViewHolder2(skin)
            VIEW_TYPE_BADGE -> TimelineViewHolder(skin)
            VIEW_TYPE_NOTE_PREVIEW -> PreviewViewHolder(skin)
            else -> {
                val vf = skin.viewFactory
                // The footer is a centred row with a 22×1 dp sage line on each side of the footer
                // text.
                FooterHolder(vf.createRow()).also { footer ->
                    (footer.itemView as LinearLayout).apply {
                        gravity = Gravity.CENTER
                        setPadding(vf.dpToPx(36), vf.dpToPx(24), vf.dpToPx(20), vf.dpToPx(26))
                        minimumHeight = vf.dpToPx(80)
                        addView(View(context).apply {
                            setBackgroundColor(skin.sageColor)
                        }, LinearLayout.LayoutParams(vf.dpToPx(22), vf.dpToPx(1)))
                        addView(vf.buildTextView(
                            12f, skin.sageColor, context.getString(R.string.dd_timeline_footer), false
                        ).apply {
                            gravity = Gravity.CENTER
                        }, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginStart = vf.dpToPx(10)
                            marginEnd = vf.dpToPx(10)
                            // A weight of 1 lets the text take all the width left between the two
                            // fixed 22 dp lines.
                            weight = 1f
                        })
                        addView(View(context).apply {
                            setBackgroundColor(skin.sageColor)
                        }, LinearLayout.LayoutParams(vf.dpToPx(22), vf.dpToPx(1)))
                    }
                }
            }
        }
        // Base layout must fill available width
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val skinHolder = holder as LinearHolder
        // The holder is added only after super runs on attach, and on detach it is removed before
        // super, so the set never holds a holder for longer than it is attached.
        super.onViewAttachedToWindow(skinHolder)
        boundHolders.add(skinHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val skinHolder = holder as LinearHolder
        boundHolders.remove(skinHolder)
        super.onViewDetachedFromWindow(skinHolder)
    }

    /**
     * These values only route getItemViewType to onCreateViewHolder. They must stay distinct, and
     * any value other than the first three is built as a footer.
     */
    private companion object {
        const val VIEW_TYPE_DAY = 0
        const val VIEW_TYPE_BADGE = 1
        const val VIEW_TYPE_NOTE_PREVIEW = 2
        const val VIEW_TYPE_FOOTER = 3
    }
}
