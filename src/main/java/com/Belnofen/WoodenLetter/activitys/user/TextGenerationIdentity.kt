/*
 * Gates text generation on account state. verifyPhoneForTextGeneration returns true only when the
 * user is logged in and the fetched profile has a non-blank phone. Every other path shows a dialog
 * or a toast and returns false. The dialogs' neutral buttons call onLoginConfirm, which opens
 * login, or onBindPhoneConfirm, which opens the phone-binding sheet.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.DialogInterface
import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.services.AccountRepository
import com.Belnofen.WoodenLetter.services.ApiException
import common.CommonUtils
import app.compat.AlertBuilder

/**
 * 检查文本生成所需的登录状态和手机号绑定。
 */
suspend fun BaseActivity.verifyPhoneForTextGeneration():Boolean {
    // Checked first, so no network request is made for a logged-out user.
    if (!AccountCache.isLoggedIn()){
        showLoginRequiredDialog()
        return false
    }
    // 获取账户信息
    val outcome = AccountRepository.fetchAccountData()
    val error = outcome.exceptionOrNull()

    if (error == null) {
        val account = (outcome.getOrNull() as AccountDataModel.AccountData)
        val phoneNumber = account.profile?.phone
        // A null, empty or whitespace-only phone counts as unbound.
        if (phoneNumber == null || phoneNumber.isBlank()) {
            // 显示绑定手机号的提示框
            AlertBuilder(this).apply {
                setMessageRes(R.string.text_generation_phone_required)
                // The positive button only dismisses; binding is on the neutral button.
                setPositiveButton(android.R.string.cancel, null)
                setNeutralButton(R.string.label_bind_phone) { dialog, which -> onBindPhoneConfirm(this@verifyPhoneForTextGeneration, dialog, which) }
            }.show()
            return false
        }else{
            return true
        }
    } else {
        // 401 and 403 are treated as a lost session and prompt login; any other failure is shown
        // as a toast with its message.
        if (error is ApiException && error.code in listOf(401, 403)) {
            // 未登录或已登出等情况
            showLoginRequiredDialog()
        } else {
            CommonUtils.showToastMessage(this, error.message)
        }
    }
    return false
}

// 扩展函数，用于显示登录提示框
private fun BaseActivity.showLoginRequiredDialog() {
    AlertBuilder(this).apply {
        setMessageRes(R.string.text_generation_login_required)
        setPositiveButton(android.R.string.cancel, null)
        setNeutralButton(R.string.login) { dialog, which -> onLoginConfirm(this@showLoginRequiredDialog, dialog, which) }
    }.show()
}

// 用于启动登录活动
fun onLoginConfirm(baseActivity: BaseActivity, dialogInterface: DialogInterface, i: Int) {
    // The dialog and button index are not used; the two null arguments go straight to
    // createLoginIntent.
    val intent = LoginActivity.createLoginIntent(baseActivity, null, null)
    baseActivity.startActivity(intent)
}

// 用于显示绑定手机号对话框
fun onBindPhoneConfirm(baseActivity: BaseActivity, dialogInterface: DialogInterface, i: Int) {
    val bindContactFragment = BindContactFragment()
    // Phone mode is set before show, and the tag names this sheet in the fragment manager.
    bindContactFragment.isPhone = true
    bindContactFragment.title = R.string.label_bind_phone
    bindContactFragment.show(baseActivity.getSupportFragmentManager(), "bindGenerationPhone")
}
