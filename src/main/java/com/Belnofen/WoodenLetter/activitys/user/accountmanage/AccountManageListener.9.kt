package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.view.View
import com.Belnofen.WoodenLetter.app.dialog.ListDialog
import com.Belnofen.WoodenLetter.app.dialog.ThemedAlertDialog
import listener.AccountActionListener

/**
 * 账号管理页面事件监听器
 */
class AccountManageListener(private val activity: AccountManageActivity) : AccountActionListener {
    // 当前账号的手机号不为空时置为 true
    var hasPhone = false

    override fun showAccountDialog(view: View) {
        val themedAlertDialog = ThemedAlertDialog(activity.activity)
        themedAlertDialog.setView(2131493014)
        val dialog = themedAlertDialog.show()
        val root = dialog.findViewById<View>(2131296479)
        root?.setOnClickListener(AccountDialogClickListener(dialog, activity))
    }

    override fun loadAccountOptions(view: View) {
        if (activity.accountData == null) {
            return
        }
        val phone = activity.accountData?.userInfo?.phone
        if (!phone.isNullOrBlank()) {
            hasPhone = true
        }
        val thisRef = activity
        val listDialog = ListDialog(thisRef.activity)
        listDialog.setTitle(2131887195)
        val first = thisRef.getString(2131886205)
        // 第二个选项的文字取决于绑定对象中的状态
        val loginState = thisRef.binding.loginState!!
        val optionRes = if (loginState.get()) 2131886525 else 2131886526
        val items = arrayListOf(first, thisRef.getString(optionRes))
        val email = thisRef.accountData?.userInfo?.email
        if (email != null) {
            items.add(thisRef.getString(2131886564))
        }
        listDialog.setItems(items)
        listDialog.setOnItemClickListener(AccountOptionClickListener(listDialog, this, thisRef))
        listDialog.show()
    }
}
