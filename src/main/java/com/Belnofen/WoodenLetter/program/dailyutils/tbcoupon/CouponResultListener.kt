package com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon

import coupon.ColorFormatter
import app.pdf.CallbackTask

/**
 * Results may arrive on an OkHttp worker thread, so both paths post to the UI thread, and are
 * dropped when the fragment is detached by then.
 */
class CouponResultListener(private val fragment: CouponFragment) : ColorFormatter {

    override fun onSuccess(result: Result?) {
        fragment.run {
            fragment.activity?.runOnUiThread(CallbackTask(this, 10, result))
        }
    }

    override fun onError(error: String) {
        fragment.run {
            fragment.activity?.runOnUiThread(CallbackTask(this, 9, error))
        }
    }

}
