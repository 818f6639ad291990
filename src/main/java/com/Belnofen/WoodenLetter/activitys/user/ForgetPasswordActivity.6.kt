package com.Belnofen.WoodenLetter.activitys.user

import android.app.Activity
import android.content.Intent
import androidx.core.provider.oOoo00Oo
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.ui.online.OnlineHelper
import com.alipay.sdk.app.oOoOOo
import com.google.android.material.transformation._000O00000OooOooO0
import com.litesuits.android.log._0000O000000ooOOOooO0
import com.tencent.mm.opensdk.modelbase._0000O000000o00O0o0Ooo

class ForgetPasswordActivity : BaseActivity() {

    // The progress bar is only updated when loading is switched off.
    fun setLoading(loading: Boolean) {
        val dialog = getDialog(this)
        oOoo00Oo._0oOoO0(dialog, loading)
        if (!loading) {
            val progressBar = getProgressBar(this)
            OnlineHelper.updateProgressBar(progressBar)
        }
    }

    fun showLoading() {
        val dialog = getDialog(this)
        _000O00000OooOooO0._0000O000000o0o0oOOo0o(dialog)
        val progressBar = getProgressBar(this)
        _0000O000000ooOOOooO0._000O00000Oo00O00oO0OO(progressBar)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class sees every result before the filtering below.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 0 is handled here. Any other code, or a result other than
            // RESULT_OK, is ignored.
            0 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A null Intent is skipped, so the conversion below never receives null
                        // data.
                        if (data != null) {
                            val result = oOoOOo._000O00000Oo00O000Oo0(_0000O000000o00O0o0Ooo._0000O000000oooO0000o(), data)
                            // If the conversion returns null, handleActivityResult is not called.
                            if (result != null) {
                                handleActivityResult(this, result)
                            }
                        }
                    }
                }
            }
        }
    }

}
