/*
 * Routes the three outcomes of a login attempt for a LoginActivity. Each callback gets the base
 * activity, reports a string decoded from a slice of ENCODED_STRINGS, then acts: cancel and error
 * give feedback, while completion passes the result to ActionBridge with a LoginActivityDialog
 * that shows the returned strings.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.support.v4.app._0oOO0o00o

import anim.AnimHelper

import app.glue.ActionBridge

import clock.ClockHelper

import com.Belnofen.WoodenLetter.databinding.DialogUtils
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.InputLayoutHelper
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.BiliBiliHelper
import com.Belnofen.WoodenLetter.ui.member.MemberHelper
import com.google.android.material.button.OooOO0o
import com.google.android.material.floatingactionbutton._00oOo0O0oo
import com.tencent.mm.opensdk.modelbase._0OoOo0O0

import contexts.ContextHelper

import log.LogHelper

import login.LoginError
import login.LoginListener

import org.json.JSONObject

import strings.ShortArrayDecoder

class LoginActivityListener(private val activity: LoginActivity) :
    LoginListener {

    override fun onCancel() {
        val baseActivity = ContextHelper.getBaseActivity(activity)

        AnimHelper.report(baseActivity, ShortArrayDecoder.decode(ENCODED_STRINGS, 0, 8, 1073))

        _0oOO0o00o.o00Oo000(baseActivity, 2131821317)
    }

    override fun onError(str: LoginError) {
        val baseActivity = ContextHelper.getBaseActivity(activity)

        AnimHelper.report(baseActivity, MemberHelper.decode(ENCODED_STRINGS, 15, 8, 576))

        // The LoginError becomes text in two steps, ClockHelper.messageOf then LogHelper.asText,
        // before it is shown.
        InputLayoutHelper.showError(baseActivity, LogHelper.asText(ClockHelper.messageOf(str)))
    }

    override fun onComplete(bean: Any) {
        // Nothing to do without an API instance
        val api = _0OoOo0O0._0000O000000o00O000O0oo() ?: return
        // This runs only after the API check, so a missing instance also skips the report.
        val baseActivity = ContextHelper.getBaseActivity(activity)

        AnimHelper.report(baseActivity, DialogUtils.decode(ENCODED_STRINGS, 24, 8, 2771))

        // The cast needs bean to be a JSONObject; any other type throws ClassCastException after
        // the report has already run.
        ActionBridge.resolveLogin(api, baseActivity, bean as JSONObject, LoginActivityDialog(activity))
    }

    companion object {
        // Encoded strings; each decode call takes an offset, a length and a key
        private val ENCODED_STRINGS = shortArrayOf(
            1104, 1106, 1093, 1112, 1095, 1112, 1093, 1096, 2622, 2594, 2574, 2617, 2617,
            2596, 2617, 545, 547, 564, 553, 566, 553, 564, 569, 814, 2738, 2736, 2727, 2746, 2725, 2746, 2727, 2730
        )
    }

    /**
     * Both strings go, with the activity, to OooOO0o alongside fixed null and 8 arguments.
     */
    class LoginActivityDialog(val activity: LoginActivity) : LoginCallback {
        override fun onResult(
            textInfo: String,
            registerResStr: String
        ) {
            OooOO0o._0000O000000ooOooo0oo(
                activity,
                _00oOo0O0oo._0000O000000o0O0ooO00(BiliBiliHelper.NULL()),
                textInfo,
                registerResStr,
                null,
                8,
                null
            )
        }
    }
}
