/*
 * Forwards an ItemSelector selection to MemberSubActivity.handleItemClick with the RequestHolder
 * at that position; deselection and edit-mode changes do nothing.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import selection.ItemSelector

class MemberSubItemListener(private val activity: MemberSubActivity, private val items: List<RequestHolder>) :
        ItemSelector.SelectionListener {

    override fun onItemSelected(position: Int) {
        // Position must index into items, or get throws IndexOutOfBoundsException.
        val item: RequestHolder = items[position]
        MemberSubActivity.handleItemClick(activity, item)
    }

    override fun onItemDeselected(position: Int) {

    }

    override fun onEditModeChanged(enabled: Boolean) {

    }

}
