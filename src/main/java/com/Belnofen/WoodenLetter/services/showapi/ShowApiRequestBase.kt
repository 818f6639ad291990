/*
 * Abstract base for requests that carry a client, an API name and JSON params. execute runs
 * parseContinuation on the IO dispatcher. Each subclass supplies parseModel to turn a JSON string
 * into a model.
 */
package com.Belnofen.WoodenLetter.services.showapi

import com.Belnofen.WoodenLetter.model.BaseShowApiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

abstract class ShowApiRequestBase {
    var client: ShowApiMarker? = null
    var apiName: String? = null
    val params = JSONObject()

    suspend fun execute() {
        withContext(Dispatchers.IO) {
            parseContinuation()
        }
    }

    /**
     * Putting a key twice keeps the last value; a JSONException is only printed, and params is
     * left without that entry.
     */
    fun putParam(key: String, value: String) {
        try {
            params.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    abstract fun parseModel(json: String): BaseShowApiModel<*>
}
