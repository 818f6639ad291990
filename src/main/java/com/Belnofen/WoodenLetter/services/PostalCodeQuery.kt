/*
 * Fetches postal code entries from a URL the caller has already built and returns the content
 * list, failing when the response is invalid or the list is empty.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.program.query.postalcodequery.PostalCodeContent
import com.Belnofen.WoodenLetter.program.query.postalcodequery.PostalCodeQueryResult
import json.JsonUtils as JsonMapper
import app.log.AppUtils
import java.util.concurrent.CancellationException

/**
 * Not a suspend function, so the request runs on the caller's thread.
 */
fun postalCodeQuery(
    url: String
): Result<List<PostalCodeContent>> {
    return runCatching {
        val call = ApiClient.buildCall(ApiRequestActionHandler(url, 18))
        val response = ResponseUtils.executeAsString(call)
        val parsed = JsonMapper.fromJson(response, PostalCodeQueryResult::class.java)
        // The message joins code and text, so code 500 with message busy gives 500:busy.
        if (!AccountRepository.ResponseValidator.isValid(parsed)) throw Exception("${parsed.errorCode}:${parsed.errorMsg}")
        // An empty list is a failure carrying the app's message_no_more string rather than an
        // empty success.
        if (parsed.data.contentlist.isEmpty()) throw Exception(AppUtils.getContext().getString(R.string.message_no_more))
        parsed.data.contentlist
    }.onFailure { if (it is CancellationException) throw it }
}
