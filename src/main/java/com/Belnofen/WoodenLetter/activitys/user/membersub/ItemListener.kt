/*
 * Forwards multi-select callbacks to MemberSubActivity: a selection looks up an entry in the held
 * ItemHolder list by id and passes it on, while deselection and mode changes do nothing.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import app.ui.ActivityHelper
import ui.select.MultiSelectAdapter

class ItemListener(
	private val activity: com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity,
	private val items: MutableList<ItemHolder>
) : MultiSelectAdapter.SelectionListener {

	override fun onItemSelected(id: Int) {
		val item = ActivityHelper.getListItem(
			items,
			id
		)
		MemberSubActivity.selectItem(activity, item)
	}

	override fun onItemDeselected(position: Int) {

	}

	override fun onSelectionModeChanged(enabled: Boolean) {}
}
