/*
 * Handles a finished login: it checks the returned model, maps it to account data, checks that
 * data, then hands it on together with the owning activity. The message text for both checks is
 * read out of the shared ENCODED array.
 */
package com.Belnofen.WoodenLetter.activitys.user

import cn.lanrofen.databinding.model.LoginDataModel
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.ShortStringDecoder
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.ValueChecker
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.ParamChecker
import com.Belnofen.WoodenLetter.routers.AccountRouter
import com.google.gson.internal._0000O000000o0OoO0OOO
import com.qq.e.ads.dfa._0O00oOo0

class LoginResultHandler internal constructor(private val activity: LoginActivity) : DialogBuilder.LoginCallback {
    override fun onLoginResult(model: LoginDataModel) {
        // Checks the model before it is used; the message text starts at offset 0 of the array,
        // with length and key given by the xor expressions.
        ValueChecker.checkValue(model, _0O00oOo0.o0o000Oo(decodeShorts(), 0, 7160729 xor 0x6d439c, 9293691 xor 0x8dc412))
        val data = AccountRouter.getUserAccount(model)
        // The account data is checked the same way, with its message decoded from another span of
        // the same array.
        ParamChecker.checkNotNullParam(data, ShortStringDecoder.decode(decodeShorts(), 5823231 xor 0x58dafa, 6057393 xor 0x5c6dbb, 4772410 xor 0x48d1d3))
        _0000O000000o0OoO0OOO._000O00000OooOOOOoOO(getActivity(this), data)
    }

    companion object {
        // Encoded string data, decoded by offset, length and key at the call sites
        private val ENCODED = shortArrayOf(2820, 2822, 2829, 2828, 2821, 900, 902, 909, 908, 901, 967, 909, 904, 925, 904)

        @JvmStatic
        fun getActivity(o: Any): LoginActivity {
            // Casts its argument, so passing anything other than a LoginResultHandler throws
            // ClassCastException.
            return (o as LoginResultHandler).activity
        }

        @JvmStatic
        fun decodeShorts(): ShortArray {
            // Hands back the shared array itself, so a caller that writes into it alters every
            // later decode.
            return ENCODED
        }
    }
}
