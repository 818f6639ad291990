/*
 * Parses an OkHttp response body into Result with Gson and reports to the ColorFormatter stored in
 * request.progressBar. It calls onSuccess when data is present and code is 0, and otherwise
 * onError with the server message or a fixed text. session skips the call when progressBar is
 * null.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon

import com.Belnofen.WoodenLetter.daily.CouponSearchLoader
import com.google.gson.Gson
import coupon.ColorFormatter
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CouponHttpCallback(private val request: CouponSearchLoader) : Callback {
    override fun onResponse(call: Call, response: Response) {
        try {
            val s = response.body?.string()
            val result: Result = Gson().fromJson(s, Result::class.java)
            if (result.data != null && result.code == 0) {
                session {
                    onSuccess(result)
                }
            } else if (result.message != null) {
                session { onError(result.message!!) }
            } else {
                session { onError("unknow error.") }
            }
        } catch (e: Exception) {
            // Also catches failures thrown by onSuccess itself, which then lead to an onError
            // call.
            session { onError(e.toString()) }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        session { onError(e.toString()) }
    }

    private fun session(block: ColorFormatter.() -> Unit) {
        (request.progressBar as ColorFormatter?)?.block()
    }

}
