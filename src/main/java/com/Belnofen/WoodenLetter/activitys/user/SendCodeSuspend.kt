package com.Belnofen.WoodenLetter.activitys.user

import android.util.Patterns
import android.view.View
import com.Belnofen.WoodenLetter.services.ApiService
import kotlinx.coroutines.CoroutineScope

/**
 * Acts as a suspend lambda that takes a CoroutineScope, so it can be passed where such a block is
 * expected; the scope argument itself is never read.
 */
internal class SendCodeSuspend(
    private val activity: ForgetPasswordActivity,
    private val token: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiService.sendCode(
            activity.account,
            token,
            Patterns.EMAIL_ADDRESS.matcher(activity.account).matches(),
            decode(ENCODED, 47, 9, 1288)
        )
        if (result.isSuccess) {
            activity.toast(2131887029)
            activity.onCodeSent()
        } else {
            // Hiding the progress bar and re-enabling sending lets the user try again after a
            // failure.
            activity.progressBar.visibility = View.GONE
            activity.setSendEnabled(true)
            // Fall back to a generic error message when the failure carries no exception
            val error = result.exceptionOrNull()
                ?: Exception(activity.baseActivity.getString(2131888640))
            activity.showError(error.message)
        }
    }

    private companion object {
        // Encoded text, decoded at runtime by xor with a key
        val ENCODED = shortArrayOf(
            2059, 2057, 2052, 2052, 2120, 2076, 2055, 2120, 2127, 2074, 2061, 2075, 2077,
            2053, 2061, 2127, 2120, 2058, 2061, 2062, 2055, 2074, 2061, 2120, 2127, 2049, 2054, 2078, 2055, 2051, 2061,
            2127, 2120, 2079, 2049, 2076, 2048, 2120, 2059, 2055, 2074, 2055, 2077, 2076, 2049, 2054, 2061, 1370, 1357,
            1371, 1357, 1372, 1367, 1368, 1375, 1356, 979, 977, 972, 964, 977, 966, 976, 976, 993, 962, 977
        )

        /**
         * Each short is widened to Int, xored with key and cut back to a 16-bit char; offset plus
         * length must stay within data.size, or indexing throws.
         */
        fun decode(data: ShortArray, offset: Int, length: Int, key: Int): String {
            val chars = CharArray(length)
            for (i in 0 until length) {
                chars[i] = (data[offset + i].toInt() xor key).toChar()
            }
            return String(chars)
        }
    }
}
