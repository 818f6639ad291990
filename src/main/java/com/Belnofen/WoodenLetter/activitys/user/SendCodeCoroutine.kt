/*
 * Sends a verification code for the account entered on the forgot-password screen and updates that
 * screen with the outcome. Construction takes the screen and a token, and launching the instance
 * as a coroutine body runs invoke. That call picks a flag by matching the account against a
 * pattern and passes it with the token to UserRepositories.sendCode. Success shows a toast and
 * starts the countdown, and failure shows an error; either way the progress bar is then handled.
 */
package com.Belnofen.WoodenLetter.activitys.user

import android.view._00Oo0OoO
import androidx.savedstate._0o0O00oOO
import checks.TextChecks
import com.Belnofen.WoodenLetter.services.UserRepositories
import com.litesuits.common.assist._0000O000000ooOO0oO0o
import com.yalantis.ucrop._000O00000OoOooOooo
import com.zhihu.matisse.internal.ui.widget.o0O0o0Oo
import keys.KeyHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The class is itself a suspend function of a CoroutineScope, so an instance can be passed
 * directly where a coroutine body is expected.
 */
class SendCodeCoroutine(
    private val activity: ForgetPasswordActivity, private val token: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only read at the sendCode call, where the helper receives it with 47, 9 and 2542 to produce
     * that call's last argument.
     */
    private val codeTable: ShortArray = shortArrayOf(
        1060.toShort(), 1062.toShort(), 1067.toShort(), 1067.toShort(), 1127.toShort(),
        1075.toShort(), 1064.toShort(), 1127.toShort(), 1120.toShort(), 1077.toShort(),
        1058.toShort(), 1076.toShort(), 1074.toShort(), 1066.toShort(), 1058.toShort(),
        1120.toShort(), 1127.toShort(), 1061.toShort(), 1058.toShort(), 1057.toShort(),
        1064.toShort(), 1077.toShort(), 1058.toShort(), 1127.toShort(), 1120.toShort(),
        1070.toShort(), 1065.toShort(), 1073.toShort(), 1064.toShort(), 1068.toShort(),
        1058.toShort(), 1120.toShort(), 1127.toShort(), 1072.toShort(), 1070.toShort(),
        1075.toShort(), 1071.toShort(), 1127.toShort(), 1060.toShort(), 1064.toShort(),
        1077.toShort(), 1064.toShort(), 1074.toShort(), 1075.toShort(), 1070.toShort(),
        1065.toShort(), 1058.toShort(), 2492.toShort(), 2475.toShort(), 2493.toShort(),
        2475.toShort(), 2490.toShort(), 2481.toShort(), 2494.toShort(), 2489.toShort(),
        2474.toShort(), 2590.toShort(), 2588.toShort(), 2561.toShort(), 2569.toShort(),
        2588.toShort(), 2571.toShort(), 2589.toShort(), 2589.toShort(), 2604.toShort(),
        2575.toShort(), 2588.toShort()
    )

    fun getActivity(): ForgetPasswordActivity = activity
    fun getToken(): String = token
    fun getCodeTable(): ShortArray = codeTable

    /**
     * The scope argument is not used; all work happens on the held activity.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val account = activity.account
        // This reads activity.account again instead of using the local account, so both values
        // come from the same property.
        val isEmail = TextChecks.matches(_0o0O00oOO._0000O000000ooooOOO00_2(), activity.account)
        val result = UserRepositories.sendCode(
            account, token, isEmail,
            // decoded from codeTable
            _0000O000000ooOO0oO0o._000O00000Oo0O00o00(codeTable, 47, 9, 2542)
        )
        if (result.isSuccess) {
            activity.toast(0x80ecfad2.toInt() xor o0O0o0Oo._000O00000Oo0o0Oo000)
            activity.startCountdown()
        } else {
            // string resource id, stored xor-encoded
            val messageId = (2131351831 xor 0x128a) xor _000O00000OoOooOooo.o0O0OOo(KeyHolder.holder())
            // The fallback ensures showError always receives an error object, though its message
            // can still be null.
            val error = result.exceptionOrNull() ?: Exception(activity.activity.getString(messageId))
            activity.showError(error.message)
        }
        // Reached after both success and failure; the send control is re-enabled here only after a
        // failure, since on success the countdown governs it.
        val progressBar = activity.progressBar
        _00Oo0OoO._0000O000000ooOOo0OOo(progressBar)
        if (!result.isSuccess) activity.setSendEnabled(true)
    }
}
