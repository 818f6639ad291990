/*
 * Holds a callback, a route and a JSON parameter object for one request, and execute runs
 * postContinuation on the IO dispatcher, suspending the caller until it returns.
 */
package com.Belnofen.WoodenLetter.services.showapi

import com.Belnofen.WoodenLetter.program.devicetools.appmanager.DispatchCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ShowApiRequest {
    var appItem: DispatchCallback? = null
    var route: String? = null
    val params = JSONObject()

    suspend fun execute() {
        withContext(Dispatchers.IO) {
            postContinuation()
        }
    }
}
