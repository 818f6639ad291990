package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import android.os.Bundle
import android.view.View
import app.adapter.DialogBridgeUtils
import c5.ActivityViewModelHelper
import cn.lanrofen.databinding.model.LoginDataModel
import com.Belnofen.WoodenLetter.app.dialog.ThemedAlertDialog
import com.Belnofen.WoodenLetter.program.calculator.CalculatorImageHelper
import com.Belnofen.WoodenLetter.program.dailyutils.shortlink.MiscUtils
import com.google.android.material.appbar._0OOo0ooo
import com.google.android.material.card._0000O000000o0O0o0Oo0
import com.google.android.material.chip.oOoOoo
import com.makeramen.roundedimageview.oOO0o0oO
import com.tencent.mm.opensdk.modelpay.O00O00
import com.tencent.mm.opensdk.modelpay._0Oo000o0
import com.tencent.mm.opensdk.modelpay.oOooOOO
import d9.ActivityHostHelper
import app.member.AccountHelper
import kotlinx.coroutines.android._0000O000000oo00OOOO0
import mb.ViewModelHelper
import p1.AccountActionListener
import app.layout.AccountInfoReader
import app.net2.ObservableHelper
import va.DialogTextHelper
import app.dialog2.DialogHelper

class AccountManageListener : AccountActionListener {

    override fun onUserInfoClick(viewGroup: View) {
        val accountManageDialog = AccountManageDialog()
        val data: LoginDataModel.UserAccountData? = oOoOoo._0O00oOO0(getActivity(this))
        O00O00._0oOoO00o0(accountManageDialog, AccountHelper.getAccountId(data!!))
        _0Oo000o0._0000O000000o0o000oO(
            accountManageDialog,
            ActivityHostHelper.getHost(getActivity(this)),
            null
        )
    }

    override fun onAccountDialogClick(viewGroup: View) {
        val accountValue = AccountInfoReader.getValue(MiscUtils.getInstance())
        // Without a value only a notice dialog is shown; otherwise the general page is opened
        if (accountValue == null || _0000O000000oo00OOOO0.oo00O0o0(accountValue)) {
            val activity = oOO0o0oO.oO000o0(getActivity(this))
            val dialog = ThemedAlertDialog(activity)
            DialogTextHelper.setText(dialog, 2131886912)
            _0OOo0ooo.o0oOoOo(dialog, 2131886767, null)
            oOooOOO._0o0oO0oo(dialog)
        } else {
            val callback = DialogHelper.getGeneralCallback()
            val activity = oOO0o0oO.oO000o0(getActivity(this))
            val bundle = Bundle()
            val observable = ViewModelHelper.getObservable(
                ActivityViewModelHelper.getViewModel(getActivity(this))
            )
            _0000O000000o0O0o0Oo0._0OoOo0oO(
                bundle,
                mc._0000O000000ooO0oOooO.o0o0O00(getShortArray(), 233, 16, 2946),
                ObservableHelper.getValue(observable!!)
            )
            CalculatorImageHelper.refresh()
            val mODEL_DIALOG_ACCOUNT = 27
            DialogBridgeUtils.callGeneralDialog(callback, activity, mODEL_DIALOG_ACCOUNT, bundle)
        }
    }

}
