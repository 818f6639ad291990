package coupon

import com.Belnofen.WoodenLetter.program.dailyutils.tbcoupon.Result

/** Receives the coupon query's outcome: the parsed result, or an error text. */
interface ColorFormatter {
    fun onSuccess(result: Result?)

    fun onError(error: String)
}
