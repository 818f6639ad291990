/*
 * Fetches the web-to-app config from a fixed endpoint and returns its apkUrl field wrapped in a
 * Result.
 */
package com.Belnofen.WoodenLetter.program.otherutils.webtoapp

import com.Belnofen.WoodenLetter.services.ApiClient2 as HttpClients
import com.Belnofen.WoodenLetter.services.RequestException
import kotlinx.coroutines.coroutineScope
import okhttp3.Request
import org.json.JSONObject

suspend fun fetchApkUrl(): Result<String> = coroutineScope {
    val client = HttpClients.getClient()
    val request = Request.Builder()
        .url("https://www.toolbox.example/api/v2/config/webtoapp.php?pkg_ver=1")
        .get()
        .build()
    val call = client.newCall(request)
    // execute() is a blocking OkHttp call, and any failure here becomes a failed Result rather
    // than a thrown exception, whether it is a network error, a null body, bad JSON or a nonzero
    // code.
    runCatching {
        JSONObject(call.execute().body!!.string()).let {
            // Code 0 means success, and any other code turns the server's msg into a
            // RequestException.
            if (it.getInt("code") == 0) {
                it.getJSONObject("data").getString("apkUrl")
            } else {
                throw RequestException(it.getString("msg"))
            }
        }
    }
}
