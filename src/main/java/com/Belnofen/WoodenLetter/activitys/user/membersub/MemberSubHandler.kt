/*
 * Routes the member-subscription screen's clicks to actions on the host activity. Back finishes
 * it, and account management opens the management screen or login depending on AccountCache. The
 * lifetime option shakes the VIP card, and the more button opens a bottom options dialog. Pay
 * needs a login; when logged in, it hands the order request to the host's view model. Each
 * callback reads the host's activity, binding, resources or view model, so these must be ready
 * before any click arrives.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.LoginActivity
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.AccountManageActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.util.ClipboardUtil

import actions.AccountActionListener

import app.adapter.ListItem
import app.adapter.SimpleInfoAdapter

import app.camera.CommonUtils as CameraCommonUtils

import app.error.CommonUtils

import app.math.PremiumConfigHelper

/**
 * MemberSub 点击代理
 */
class MemberSubHandler(private val host: MemberSubActivity) : AccountActionListener {
    override fun onBack(view: View) {
        host.finish()
    }

    override fun onGoAccountManage(view: View) {
        with(host.activity) {
            if (AccountCache.isLoggedIn()) {
                startActivity(Intent(this, AccountManageActivity::class.java))
            } else {
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
    }

    /**
     * The lifetime option starts no purchase here; it only plays the shake animation on the VIP
     * card.
     */
    override fun onLifetimeMemberPay(view: View) {
        // 抖动会员信息卡片
        with(host.binding) {
            val shakeAnim = AnimationUtils.loadAnimation(vipCard.context, R.anim.shake)
            vipCard.startAnimation(shakeAnim)
        }
    }

    override fun onMore(view: View) {
        // Icons are matched to titles by each title's index, so the string array may hold at most
        // two entries to stay within ids.
        val items = ArrayList<ListItem>().apply {
            val ids = arrayListOf(R.drawable.ic_baseline_card_giftcard_32, R.drawable.ic_help_white_24dp)
            val titles = host.resources.getStringArray(R.array.member_more_items)
            titles.forEach {
                add(ListItem(it, icon = ids[titles.indexOf(it)]))
            }
        }

        val adapter = SimpleInfoAdapter().apply { setList(items) }

        val dialog = BottomActionDialog(host.activity).also { dialog ->
            dialog.setTitle(R.string.title_options)
            dialog.setRecyclerAdapter(adapter)
        }
        dialog.show()

        // Position 0 passes the activity and 29 to OooO_2, and position 1 opens the help page in
        // the browser helper. Any other position only dismisses the dialog.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    com.bumptech.glide.OooO_2.startProgram(host.activity, 29)
                }

                1 -> {
                    // 打开 帮助
                    ClipboardUtil.openUrl(host.activity, "https://app.example/docs/member_help.html", false)
                }
            }
            dialog.dismiss()
        }
    }

    override fun onPay(view: View) {
        // 未登录时提示并跳转登录
        if (!AccountCache.isLoggedIn()) {
            CommonUtils.showToastResource(host.activity, R.string.prompt_login_first)
            with(host.activity) { startActivity(LoginActivity.createLoginIntent(this, null, null)) }
            return
        }

        with(host) {
            // The pay button is disabled before the request is sent, and sku goes to the view
            // model in its string form along with the selected provider's id.
            CameraCommonUtils.disableButton(binding.payButton)
            viewModel.fetchOrderInfo(sku.toString(), selectedProviderId.providerId)
        }
    }
}
