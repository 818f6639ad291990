package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import com.Belnofen.WoodenLetter.program.dailyutils.welrezo.WelreZoHelper
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerUtils
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitConverterHelper
import com.makeramen.roundedimageview.oOO0o0oO
import kotlinx.coroutines._0000O000000ooO000O
import org.json.JSONObject
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import app.fragment.ToastUtil
import app.net.RequestCallback
import request.RequestError
import app.text.StringUtils
import app.library.oooOOOO

class Callback internal constructor(private val activity: AccountManageActivity) : RequestCallback, IUiListener {

    // The QQ sign-in's answer, which the account screen hands on from onActivityResult.
    override fun onComplete(response: Any) = onResult(response)

    override fun onError(error: UiError) = ToastUtil.show(activity, error.errorMessage)

    override fun onCancel() {}

    override fun onStart() {
        val baseActivity = oOO0o0oO.oO000o0(activity)
        oooOOOO._0o0ooO0(baseActivity, 2131886852)
    }

    override fun onResult(result: Any) {
        val json = result as JSONObject
        val scope = _0000O000000ooO000O._0000O000000oo00oooOo() ?: return
        val baseActivity = oOO0o0oO.oO000o0(activity)
        RulerUtils.handle(scope, baseActivity, json, ResultHandler(activity))
    }

    override fun onDispatch(d: RequestError) {
        val baseActivity = oOO0o0oO.oO000o0(activity)
        UnitConverterHelper.showError(baseActivity, StringUtils.valueOf(WelreZoHelper.getMessage(d)))
    }
}
