/*
 * Sends a translation request for `word` with the activity's current source and target codes, then
 * shows the URL-decoded result in the output field. On failure it shows the error message as a
 * toast instead. Either way the button animation is restarted.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran

import com.Belnofen.WoodenLetter.services.PostalCodeService
import app.error.CommonUtils
import java.net.URLDecoder

internal suspend fun TranslateActivity.translateAndShow(word: String) {
    val httpResult = PostalCodeService.queryTown(
        fromLangCode.toString(),
        toLangCode.toString(),
        word
    )
    // A missing `data`, `transResult` or `dst` becomes an empty string, so the output is cleared
    // rather than left stale.
    if (httpResult.isSuccess) {
        mOutputEdtTxt.setText(
            URLDecoder.decode((httpResult.getOrThrow() as com.Belnofen.WoodenLetter.model.TranslateResultModel).data?.transResult?.dst ?: "", "utf-8")
        )
        startFabAnimation()
    }
    // A result is either success or failure, so `startFabAnimation` runs exactly once.
    httpResult.exceptionOrNull()?.let {
        CommonUtils.showToastMessage(activity, it.message)
        startFabAnimation()
    }
}
