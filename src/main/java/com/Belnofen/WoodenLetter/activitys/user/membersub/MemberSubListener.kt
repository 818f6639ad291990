/*
 * Forwards item clicks to the owning activity as its selected number holder, picking the holder by
 * its position in items, while page and checked-state events do nothing.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import toggle.ToggleTarget
import util.ListUtils

class MemberSubListener(
    val activity: MemberSubActivity,
    val items: List<NumberHolder>
) : ToggleTarget.Listener {
    override fun onItemClick(position: Int) {
        // Each helper casts its untyped argument, so an element that is not a NumberHolder throws
        // ClassCastException.
        dispatchItem(getActivity(this), ListUtils.elementAt(getItems(this), position) as NumberHolder)
    }

    override fun onPageChanged(page: Int) {
    }

    override fun onCheckedChanged(checked: Boolean) {
    }

    companion object {
        @JvmStatic
        fun getItems(listener: Any?) = (listener as MemberSubListener).items

        @JvmStatic
        fun dispatchItem(activity: Any?, item: Any?) {
            MemberSubActivity.setSelectedItem(activity as MemberSubActivity, item as NumberHolder)
        }

        @JvmStatic
        fun getActivity(listener: Any?) = (listener as MemberSubListener).activity
    }
}
