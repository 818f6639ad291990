/*
 * Turns clicks on the screen's views into actions, each handler ignoring the clicked View and
 * working only through the held activity's binding, resources, view model and selected plan.
 * onMoreClick builds an option list from a string array, shows it in a dialog and maps the chosen
 * row to one of two navigations. onPurchaseClick branches on a check of the login token, either
 * passing the pay type and product id to the view model or starting login.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import android.view.View
import androidx.appcompat.app._0000O000000oo0OoO0o0
import androidx.appcompat.app._00O0OO00O
import anim.ViewAnimator
import com.Belnofen.WoodenLetter.activitys.user.util.UserHelper
import com.Belnofen.WoodenLetter.app.dialog.AppDialog
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.LoginState
import com.Belnofen.WoodenLetter.ui.GeneralActivity
import com.alipay.tscenter.biz.rpc.report.general.oo0O
import com.alipay.tscenter.biz.rpc.vkeydfp.request.o0OOoO0
import com.litesuits.common.data.cipher.oO0Ooooo
import com.makeramen.roundedimageview.oOO0o0oO
import com.tencent.mm.opensdk.modelbiz._0OoOO000
import kotlin.text.oOOoooo0
import launcher.PageLauncher
import listener.MemberSubClickListener
import options.OptionAdapter
import org.adw.library.widgets.discreteseekbar._0000O000000oo00OO0O
import app.library.AccountManageHelper

class ClickHandler(private val activity: MemberSubActivity) : MemberSubClickListener {

    override fun onUserClick(view: View) {
        UserHelper.openUserCenter(oOO0o0oO.oO000o0(activity))
    }

    override fun onNoticeClick(view: View) {
        // The animation is picked by a fixed resource id and played on the notice layout only.
        ViewAnimator.play(activity.binding.noticeLayout, 2130772011)
    }

    override fun onServiceClick(view: View) {
        _0OoOO000._0000O000000o0O0oOo0(activity)
    }

    override fun onMoreClick(view: View) {
        val titles = activity.resources.getStringArray(2130903070)
        val items = ArrayList<OptionAdapter.Item>()
        // One icon per entry of the title array, matched by index
        val icons = arrayListOf(2131230866, 2131231025)
        // indexOf returns a title's first position, so equal titles share the first one's icon,
        // and the array may hold at most two titles to stay inside the icon list.
        for (title in titles) {
            items.add(OptionAdapter.Item(title, icon = icons[titles.indexOf(title)]))
        }
        val adapter = OptionAdapter()
        o0OOoO0._0O00O0oOO(adapter, items.toMutableList())
        val dialog = AppDialog(oOO0o0oO.oO000o0(activity))
        oo0O._0Ooo0OO0(dialog, 2131887195)
        dialog.setAdapter(adapter)
        dialog.show()
        // The listener is attached after show; row 0 opens a page whose argument is decoded from
        // the string table, row 1 starts the general activity, and any row then dismisses the
        // dialog.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> PageLauncher.open(
                    oOO0o0oO.oO000o0(activity),
                    _0000O000000oo00OO0O._0000O000000o0O0o0OO(stringTable, 59, 38, 3103)
                )
                1 -> _0000O000000oo0OoO0o0._0o0OoO0O0(GeneralActivity, oOO0o0oO.oO000o0(activity), 29)
            }
            dialog.dismiss()
        }
    }

    override fun onPurchaseClick(view: View) {
        // When this token check is false, the pay button goes to a helper and payment starts with
        // the pay type as text and the selected plan's product id; otherwise a progress message
        // appears before login begins.
        if (!oOOoooo0.oO000o0O(LoginState.token())) {
            val button = activity.binding.payButton
            _00O0OO00O._00O00ooO0(button)
            oO0Ooooo._0000O000000oo0O0Ooo0_2(
                activity.viewModel,
                activity.payType.toString(),
                activity.selectedPlan.productId
            )
        } else {
            AccountManageHelper.showProgress(oOO0o0oO.oO000o0(activity), 2131886895)
            UserHelper.login(oOO0o0oO.oO000o0(activity))
        }
    }

    companion object {
        // Encoded string table read by the string decoder
        private val stringTable: ShortArray = shortArrayOf()
    }
}
