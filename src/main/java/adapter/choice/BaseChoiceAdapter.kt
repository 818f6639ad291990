/*
 * Adds a choice mode on top of ItemAdapter. While the mode is on, each row shows a check view that
 * is ticked when its item is in the selected list, or when it is disabled and isDisableItemChecked
 * is set. Row clicks go through handleItemClick, which either forwards them to the item click
 * listener or toggles selection under the mMaxSelected cap. The selection state is shared by
 * binding and click handling, and select, unSelect and the mode switches report to the
 * SelectionListener. Items are matched by equality through contains, remove and indexOf.
 */
package adapter.choice

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.adapter2.ItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Description: 支持多选列表Adapter
 *
 */
abstract class BaseChoiceAdapter : ItemAdapter {

    constructor(@LayoutRes layoutId: Int) : super(layoutId, null)
    constructor(@LayoutRes layoutId: Int, data: List<Any>?) : super(layoutId, data)

    companion object {
        // Means there is no cap; each size check compares against it before enforcing
        // mMaxSelected.
        val UNLIMITED_CHOICE = -1
        @JvmStatic
        fun handleItemClick(holder: BaseItemViewHolder, adapter: BaseChoiceAdapter, view: View): Unit = with(adapter) {
            val pos = holder.adapterPosition
            val item = data[pos]
            if (isBlock(item, pos)) return
            if (!isChoice) {
                getOnItemClickListener()?.onItemClick(this, view, pos)
                return
            }
            if (isDisableChoice(item)) return
            if (mSelectedItemsList.contains(item)) {
                if (mMaxSelected == 1) {
                    getOnItemClickListener()?.onItemClick(this, view, pos)
                } else {
                    // The cast relies on createBaseViewHolder building CheckableViewHolder
                    // instances.
                    val chip = (holder as CheckableViewHolder).checkView!!
                    chip.isChecked = false
                    unSelect(item)
                }
            } else {
                // When the limit is reached, the oldest selection is dropped
                if (mMaxSelected != UNLIMITED_CHOICE && mSelectedItemsList.size == mMaxSelected) {
                    val removeItem = mSelectedItemsList[0]
                    unSelect(removeItem)
                    // Only the tapped row's check view is set directly, so the dropped item's row
                    // must be rebound to show it unchecked.
                    notifyItemRangeChanged(data.indexOf(removeItem), 1)
                }
                val chip = (holder as CheckableViewHolder).checkView!!
                chip.isChecked = true
                select(item)

                // In single-choice mode, selecting an item also counts as an item click.
                if (mMaxSelected == 1 && getOnItemClickListener() != null) {
                    getOnItemClickListener()?.onItemClick(this, view, pos)
                }
            }
        }
    }

    fun clearChoice() {
        // Assigns a new list rather than clearing in place, so a list obtained earlier from
        // getSelectedItemsList keeps its contents.
        mSelectedItemsList = ArrayList()
        notifyDataSetChanged()
    }

    fun closeChoice() {
        if (isChoice) {
            isChoice = false
            // Clears in place, which also empties any list earlier returned by
            // getSelectedItemsList or passed to setSelectedItemsList.
            mSelectedItemsList.clear()
            notifyDataSetChanged()
            if (mOnChoiceEvent != null) {
                mOnChoiceEvent!!.onChoiceModeChanged(false)
            }
        }
    }

    fun startChoice() {
        if (!isChoice) {
            isChoice = true
            notifyDataSetChanged()
            if (mOnChoiceEvent != null) {
                mOnChoiceEvent!!.onChoiceModeChanged(true)
            }
        }
    }

    fun addDisableChoice(`object`: Any?) {
        if (mDisableList == null) {
            mDisableList = ArrayList()
        }
        mDisableList!!.add(`object`)
    }

    fun isDisableChoice(`object`: Any?): Boolean {
        return if (mDisableList == null) false else mDisableList!!.contains(`object`)
    }

    /** Selects all items; when [checked] is set, the currently selected items are left out. */
    fun selectAll(checked: Boolean) {
        // Copies data so the selection list is separate from it. With data [A, B, C], selected [B]
        // and checked true, the selection becomes [A, C]. No listener is told of these changes.
        val list = ArrayList<Any?>(data)
        if (checked) {
            for (item in mSelectedItemsList) {
                list.remove(item)
            }
        }
        mSelectedItemsList = list
        notifyDataSetChanged()
    }

    fun select(`object`: Any?) {
        mSelectedItemsList.add(`object`)
        if (mOnChoiceEvent != null) {
            mOnChoiceEvent!!.onSelected(data.indexOf(`object`))
        }
    }

    fun unSelect(`object`: Any?) {
        mSelectedItemsList.remove(`object`)
        if (mOnChoiceEvent != null) {
            mOnChoiceEvent!!.onUnSelected(data.indexOf(`object`))
        }
    }

    fun setDisableItemIsChecked(disableItemIsChecked: Boolean) {
        isDisableItemChecked = disableItemIsChecked
    }

    fun setDisableChoice(disableList: MutableList<Any?>?) {
        mDisableList = disableList
    }

    fun setChoiceEnabled(enable: Boolean) {
        if (enable) startChoice() else closeChoice()
    }

    fun setSelectedMax(max: Int) {
        mMaxSelected = max
    }

    fun hasSelectedItems(): Boolean = mSelectedItemsList.run {
        return size > 0
    }

    fun setSelectedItemsList(list: MutableList<Any?>) {
        // A list longer than the cap is silently ignored: with max 2 and three items, the
        // selection stays unchanged. An accepted list is stored by reference.
        if (mMaxSelected != UNLIMITED_CHOICE && mMaxSelected < list.size) return
        mSelectedItemsList = list
        notifyDataSetChanged()
    }

    fun getSelectedItemsList(): MutableList<Any?> = mSelectedItemsList

    /** Set listeners */
    fun setOnChoiceEvent(onChoiceEvent: SelectionListener?) {
        mOnChoiceEvent = onChoiceEvent
    }

    override fun createBaseViewHolder(view: View): BaseItemViewHolder {
        return CheckableViewHolder(view)
    }

    /**
     * Returns false for every item, so no click is blocked by this check.
     */
    fun isBlock(item: Any?, pos: Int): Boolean = false


    /** Override methods */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (isChoice) {
            val `object` = data[position]
            val chip = (holder as CheckableViewHolder).checkView!!
            chip.visibility = View.VISIBLE
            // Disabled rows are also dimmed and made unclickable below, whether or not they show
            // as checked.
            val checked = (mSelectedItemsList.contains(`object`)
                    || isDisableChoice(`object`) && isDisableItemChecked)
            chip.isChecked = checked
            if (isDisableChoice(`object`)) {
                chip.alpha = 0.5f
                chip.isEnabled = false
            } else {
                chip.alpha = 1f
                chip.isEnabled = true
            }
        } else {
            // Outside choice mode, the check view is cleared and hidden so recycled rows carry no
            // tick.
            val chip = (holder as CheckableViewHolder).checkView!!
            chip.isChecked = false
            chip.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        return (super.onCreateViewHolder(parent, viewType) as BaseItemViewHolder).apply {
            // The position is read from the holder at click time, so rows that moved since binding
            // still resolve to the right item.
            itemView.setOnClickListener { view -> handleItemClick(this, this@BaseChoiceAdapter, view) }
        }
    }

    /** Declarations */
    var isChoice = false

        /**
         * Changed only through startChoice and closeChoice, which also notify the listener.
         */
        private set
    private var mOnChoiceEvent: SelectionListener? = null
    private var mSelectedItemsList: MutableList<Any?> = mutableListOf()
    private var mDisableList: MutableList<Any?>? = null
    private var isDisableItemChecked = false
    private var mMaxSelected = UNLIMITED_CHOICE

}
