/*
 * Function object that, when called with a CoroutineScope, launches one of two SMS sends. Mode 0
 * casts the activity to ForgetPasswordActivity and arg to a token for sendSmsCodeLambda. Any other
 * mode casts to RegisterActivity and arg to an Intent for registerSendSms. A wrong-typed scope,
 * activity or arg throws ClassCastException, and success returns Unit.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.content.Intent
import com.Belnofen.WoodenLetter.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeWhileAttachedAction(
    private val activity: BaseActivity,
    private val arg: Any?,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        when (mode) {
            0 -> {
                val forgetActivity = activity as ForgetPasswordActivity
                val token = arg as String
                val coroutineScope = scope as CoroutineScope
                // Passing the scope's own context gives the same parent job and dispatcher as the
                // plain launch below.
                coroutineScope.launch(coroutineScope.coroutineContext) { forgetActivity.sendSmsCodeLambda(token) }
                return Unit
            }

            else -> {
                val registerActivity = activity as RegisterActivity
                val intent = arg as Intent
                val coroutineScope = scope as CoroutineScope
                coroutineScope.launch { registerActivity.registerSendSms(intent) }
                return Unit
            }
        }
    }
}
