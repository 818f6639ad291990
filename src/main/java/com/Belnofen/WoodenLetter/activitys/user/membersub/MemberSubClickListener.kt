/*
 * Handles the taps on the member subscription screen, reading the binding, pay client, user info
 * and selected product from the MemberSubActivity it was built with. The options tap builds a
 * two-entry list inside an ActionDialog, and the buy tap starts payment only after a login check.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import account.UserStore
import adapter.ListItemAdapter
import android.view.View
import androidx.fragment.app._000O00000Ooo00o0000
import androidx.preference._0OOo0O0o
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.LoginHelper
import com.Belnofen.WoodenLetter.app.dialog.ActionDialog
import com.Belnofen.WoodenLetter.program.thirdpartyutils.LoginState
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import handler.ProfileActionHandler2
import it.sephiroth.android.library.imagezoom._0000O000000oO000OOO
import org.apache.ftpserver.filesystem.nativefs._0000O000000o0O0O0o00

class MemberSubClickListener(private val activity: MemberSubActivity) : ProfileActionHandler2 {

    override fun onHideTipClick(view: View) {
        activity.binding.tipLayout.visibility = View.GONE
    }

    override fun onInitPageClick(view: View) {
        _000O00000Ooo00o0000._0000O000000ooo0O0o0(activity)
    }

    override fun onOptionsClick(view: View) {
        val titles = activity.resources.getStringArray(R.array.member_sub_options)
        val items = ArrayList<ListItemAdapter.Item>()
        // Each title's icon is picked by its position in titles, so the string array must have at
        // most two entries; a duplicate title gets the icon of its first occurrence.
        titles.forEach {
            items.add(
                ListItemAdapter.Item(
                    it,
                    icon = arrayListOf(R.drawable.ic_member_order, R.drawable.ic_member_help)[titles.indexOf(it)]
                )
            )
        }
        val adapter = ListItemAdapter()
        adapter.setList(items.toMutableList())
        val dialog = ActionDialog(activity.activity)
        // The dialog closes before either action runs; positions other than 0 and 1 only close it.
        adapter.setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            when (position) {
                0 -> MaterialContainerActivity.start(activity.activity, MaterialContainerActivity.PAGE_ORDER)
                1 -> _0000O000000o0O0O0o00.oooO0oOo(
                    activity.activity,
                    // Decoded at runtime
                    _0000O000000oO000OOO._000O00000Oo0OO00Oo(ENCODED_TEXT, 0, 38, 2855)
                )
            }
        }
        dialog.setAdapter(adapter)
        dialog.setTitle(R.string.member_sub_options_title)
        dialog.show()
    }

    /**
     * A logged-out user gets a toast and the login flow, and the early return means no payment is
     * started.
     */
    override fun onBuyClick(view: View) {
        // Not logged in: ask the user to log in first
        if (!LoginState.isLoggedIn(UserStore.current())) {
            activity.activity.toast(R.string.please_login)
            LoginHelper.get().login(activity.activity)
            return
        }
        val button = activity.binding.buyButton
        _0OOo0O0o._0000O000000o0O00OO0o(button)
        val payClient = activity.payClient
        val uid = activity.userInfo.uid
        // The product is read at tap time, so whichever product is selected when Buy is pressed is
        // the one paid for, together with the current user's uid.
        val productId = activity.selectedProduct.productId
        payClient.pay(uid, productId)
    }

    override fun onLoginClick(view: View) {
        LoginHelper.get().login(activity.activity)
    }

    companion object {
        /**
         * Holds 38 values, matching the length passed to the runtime decode for the second option.
         */
        private val ENCODED_TEXT = shortArrayOf(
            2895, 2899, 2899, 2903, 2900, 2845, 2824, 2824, 2896, 2888, 2888,
            2885, 2911, 2825, 2884, 2889, 2824, 2883, 2888, 2884, 2900, 2824, 2890, 2882, 2890, 2885, 2882, 2901, 2936,
            2895, 2882, 2891, 2903, 2825, 2895, 2899, 2890, 2891
        )
    }
}
