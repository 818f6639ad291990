/*
 * Registers an account from the data on a RegisterActivity and the captcha result carried by the
 * returned intent, then reacts to the outcome. The work runs as a two-state machine in o: state 0
 * gathers the inputs and starts the request, and state 1 takes the request's result when the
 * coroutine is resumed. r starts a run on a fresh instance made by d. After the result arrives,
 * success hands off to RegisterCompletion, and failure shows an error message, re-enables the
 * activity state and hides its progress bar.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.Intent
import boxing.ResultBoxes
import captcha.CaptchaAccess
import com.Belnofen.WoodenLetter.activitys.user.util.ErrorMessages
import com.Belnofen.WoodenLetter.program.calculator.UnitProvider
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.RegisterOptions
import com.Belnofen.WoodenLetter.program.imageutils.ProgressBars
import com.Belnofen.WoodenLetter.program.query.location.model.ResultStates
import com.Belnofen.WoodenLetter.program.textutils.CoroutineState
import com.litesuits.common.receiver._0000O000000o0o0000o00
import com.makeramen.roundedimageview.oOO0o0oO
import com.tencent.mm.opensdk.modelpay.oOooOOO
import completion.RegisterCompletion
import conversion.TextConversions
import db.p_2
import display.MessageDisplay
import errors.ResultErrors
import inputs.RegisterInputs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal._0OoOo00
import mb.f0_2
import requests.AccountRequests
import results.ResultChecks
import state.RegisterState
import strings.StringCipher
import app.functional.n_2
import app.functional.v_2
import verification.CaptchaResults

/** Coroutine started with the intent that was returned to [RegisterActivity]. */
@Suppress("UNCHECKED_CAST")
internal class ActivityResultCoroutine(
    private val activity: RegisterActivity,
    private val intent: Intent,
    continuation: Continuation<in ActivityResultCoroutine>?
) : xa.k_2(2, continuation as Continuation<Any?>?), p_2 {
    /**
     * Selects the branch o runs next: 0 on a fresh instance, 1 once the request has been started,
     * and any other value throws.
     */
    private var label = 0

    /**
     * Builds a new coroutine with the same activity and intent, bound to the given completion, so
     * a new run always starts at label 0; value is not used.
     */
    override fun d(value: Any?, completion: Continuation<*>): Continuation<v_2> {
        return ActivityResultCoroutine(
            activity,
            intent,
            completion as Continuation<in ActivityResultCoroutine>
        ) as Continuation<v_2>
    }

    /**
     * Casts both arguments and passes them to r.
     */
    override fun g(p1: Any?, p2: Any?): Any? {
        return r(p1 as f0_2, p2 as Continuation<in v_2>)
    }

    /**
     * In both states, result is checked with throwOnFailure first, so a failure delivered on
     * resumption is rethrown here.
     */
    override fun o(result: Any?): Any? {
        val suspended = CoroutineState.suspended()
        val value: Any?
        // State 0 sends the request; state 1 resumes with its result.
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val service = oOooOOO._0000O000000o0o0oOO0OO()
                val account = RegisterInputs.account(activity)
                val captcha = CaptchaAccess.companion()
                val captchaText = TextConversions.asText(CaptchaResults.read(captcha, intent))
                val checked = RegisterOptions.isChecked(activity)
                // Set before the call because the request takes this coroutine as its continuation
                // and may resume it later, which must land in state 1.
                label = 1
                val response = AccountRequests.registerWithDefaults(
                    service, account, captchaText, checked, null, this, 8, null
                )
                // An identity match with the suspended marker means the result comes later through
                // a second call to o.
                if (response === suspended) {
                    return suspended
                }
                value = response
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
                value = ResultBoxes.unbox(result as n_2)
            }

            else -> throw IllegalStateException(StringCipher.decode(ENCODED_STRINGS, 0, 47, 571))
        }

        // The failure check below runs whether or not this branch was taken.
        if (ResultStates.isSuccess(value)) {
            RegisterCompletion.onSuccess(activity)
        }

        // On failure: show the error message, reset the activity state and hide the progress bar.
        val error = ResultErrors.exceptionOrNull(value)
        if (error != null) {
            val notifier = _0OoOo00._0000O000000o00O000oo0O()
            val host = oOO0o0oO.oO000o0(activity)
            MessageDisplay.show(notifier, host, ErrorMessages.messageOf(error))
            RegisterState.setEnabled(activity, true)
            _0000O000000o0o0000o00._0OOO(ProgressBars.progressBarOf(activity))
        }
        // Both states reach this point once a result exists, so a finished run always returns
        // unit.
        return UnitProvider.unit()
    }

    /**
     * Runs o on a new instance from d, with unit as the first result, rather than on this one.
     */
    fun r(scope: f0_2, continuation: Continuation<in v_2>): Any? {
        return (d(scope, continuation) as ActivityResultCoroutine).o(UnitProvider.unit())
    }

    companion object {
        private val ENCODED_STRINGS = ShortArray(0)
    }
}
