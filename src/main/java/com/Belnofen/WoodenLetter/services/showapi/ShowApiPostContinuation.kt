/*
 * Sends a ShowApiRequest through the shared HTTP client as a blocking form POST and reports the
 * outcome to the request's appItem. The form carries params, the route as path, the method and an
 * original flag. The response body is read once and then closed. Network errors, non-200 codes and
 * JSON errors each become a toast on the item's target activity.
 */
package com.Belnofen.WoodenLetter.services.showapi

import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.services.ApiClient2
import app.net.codec.DataHolder
import okhttp3.Request
import org.json.JSONObject

// Posts the request parameters as a form and passes the "data" object to the app item on success;
// a failure is toasted on the item's screen.
internal suspend fun ShowApiRequest.postContinuation(): Result<String> {
    val apiClient = ApiClient2.getClient()
    val formBody = DataHolder(0).apply {
        addParam("params", params.toString())
        addParam("method", "POST")
        addParam("path", route.toString())
        addParam("original", "false")
    }.buildSnapshot()

    val request = Request.Builder()
        .url("https://api.example/app/showapi")
        .method("POST", formBody)
        .build()

    // runCatching turns a failed call, or a missing body that makes !! throw, into a failure
    // Result.
    val outcome = runCatching {
        val response = apiClient.newCall(request).execute()
        val body = response.body!!.string()
        response.close()
        body
    }

    val error = outcome.exceptionOrNull()
    // The toast needs the item's target to be a BaseActivity; with no appItem, the error exists
    // only in the returned Result.
    if (error != null && appItem != null) {
        (appItem!!.target as BaseActivity).uiToast(error.message)
    }

    outcome.onSuccess { payload ->
        try {
            val root = JSONObject(payload)
            // getJSONObject throws when data is absent, so such a response goes to the catch
            // branch and its exception text is toasted.
            val dataJson = root.getJSONObject("data")
            if (root.getInt("code") == 200) {
                appItem?.parseResultList(dataJson)
            } else if (appItem != null) {
                val message = root.getString("message")
                (appItem!!.target as BaseActivity).uiToast(message)
            }
        } catch (parseError: Exception) {
            if (appItem != null) {
                (appItem!!.target as BaseActivity).uiToast(parseError.toString())
            }
        }
    }
    // A failure is returned even after it is toasted; a success carries the raw body whether or
    // not code was 200.
    return outcome
}
