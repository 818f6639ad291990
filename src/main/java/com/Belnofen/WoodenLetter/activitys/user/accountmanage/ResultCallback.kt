/*
 * Turns a two-string result callback into an account action on AccountManageActivity: onResult
 * fetches request params from RequestParamsProvider and forwards both strings, with the flag set
 * to false, through a static helper to onAccountAction.
 */
package com.Belnofen.WoodenLetter.activitys.user.accountmanage

import com.Belnofen.WoodenLetter.activitys.user.StringPairCallback
import com.Belnofen.WoodenLetter.services.ApiConfig
import com.Belnofen.WoodenLetter.activitys.user.accountmanage.StringDecoder
import m5.RequestParamsProvider

class ResultCallback(private val activity: AccountManageActivity) : StringPairCallback {
    companion object {
        // The last parameter of onAccountAction is left to its default value
        @JvmStatic
        fun dispatchAccountAction(
            activity: AccountManageActivity,
            requestParams: ApiConfig.RequestParams?,
            flag: Boolean,
            first: String?,
            second: String?
        ) {
            // Arguments pass through unchanged; requestParams and both strings may be null here.
            activity.onAccountAction(requestParams, flag, first, second)
        }
    }

    init {
        println(java.lang.Long.decode(StringDecoder.decode("")))
    }

    override fun onResult(first: String, second: String) {
        // Request params are fetched again on every result, and the flag is always false on this
        // path.
        ResultCallback.dispatchAccountAction(activity, RequestParamsProvider.provide(), false, first, second)
    }
}
