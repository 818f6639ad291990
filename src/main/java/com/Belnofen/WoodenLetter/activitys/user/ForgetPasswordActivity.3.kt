package com.Belnofen.WoodenLetter.activitys.user

import android.view.View
import androidx.core.graphics.drawable._000O00000Oo0OO00ooO
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.program.filetools.services.PhoneInput
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.ActivityState
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.StateChecks
import com.Belnofen.WoodenLetter.ui.online.ViewVisibility
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.transformation._0000O000000oooOOooO0
import com.google.gson.internal._000O00000Oo0ooO0o0O0
import decoding.ShortStringDecoder
import input.CodeInput
import kotlin.coroutines.intrinsics._00ooo0OOoo
import kotlinx.coroutines.flow._0OoOoOO0
import kotlinx.coroutines.launch
import launching.LaunchOptions
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.apache.mina.proxy.handlers.socks.oooO0O00
import values.IdValues
import views.InputViews

/**
 * Screen for resetting a password; handleReset checks its inputs in a fixed order and stops at the
 * first failure.
 */
class ForgetPasswordActivity : BaseActivity() {

    // ===== 重置密码协程逻辑 =====

    private fun handleReset(view: View) {
        // If the activity state requirement is not met, a message is shown and no field is
        // checked.
        if (!StateChecks.isSatisfied(ActivityState.requirement(this))) {
            _000O00000Oo0OO00ooO._000O00000Oo0Ooo000O(this, 0x7f1302f4)
            return
        }

        // Both accepted prefixes are read from the encoded string pool
        if (PhoneInput.getPhone(this).length < 11
            || (!PhoneInput.getPhone(this).startsWith(ShortStringDecoder.decode(getShorts(), 30, 1, 1644))
                    && !PhoneInput.getPhone(this).startsWith(_00ooo0OOoo.oO0OOoo0(getShorts(), 31, 1, 668)))
        ) {
            // A phone shorter than 11 characters fails here before either prefix is compared.
            val layout: TextInputLayout = getInputLayout(this)
            // The string resource id is composed at runtime from a stored value
            _0000O000000oooOOooO0._0000O000000ooOOo000O(
                layout,
                oooO0O00.oO0O00O(this, 0x7f09caa9 xor getLength(IdValues.phoneErrorKey()))
            )
            return
        }

        // The code must be exactly 4 characters; the error goes on the code field's parent layout.
        if (CodeInput.getCode(this).length != 4) {
            val editText: TextInputEditText = getInputEditText(this)
            val layout: TextInputLayout = InputViews.parentLayout(editText)
            _0000O000000oooOOooO0._0000O000000ooOOo000O(
                layout,
                oooO0O00.oO0O00O(
                    this,
                    0x7f13d94d xor getLength(_000O00000Oo0ooO0o0O0._0000O000000o0o0oOoO0O())
                )
            )
            return
        }

        _000O00000Oo0OO00ooO._000O00000Oo0Ooo000O(this, 0x7f1303a9)
        // Every early return above exits before the progress bar is shown.
        val progressBar: MaterialProgressBar = getProgressBar(this)
        ViewVisibility.show(progressBar)

        // The reset request starts in a coroutine launched inside this block.
        _0OoOoOO0._0000O000000oo0oOOO0o(this, LaunchOptions.defaultOption()) {
            launch { requestReset() }
        }
    }

}
