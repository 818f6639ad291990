/*
 * Converts Chinese text to pinyin through a relay endpoint. The options and word are packed into
 * JSON and posted as a form along with the target API path. pyin parses the reply, and
 * pinyinLookup returns a Result holding data.pinyin.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.Chinese2PinyinDataModel
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import util.GsonHelper

suspend fun pinyinLookup(abbr: Boolean, tone: Boolean, word: String) =
    run {
        val jsonBody = JSONObject().apply {
            put("abbr", abbr)
            put("tone", tone)
            put("word", word)
        }
        val client = ApiClient2.getClient()
        val url = "https://api.service.example/app/alapi"
        // The target API path and its JSON parameters are sent as form fields
        val requestBody = FormBody.Builder()
            .add("path", "/api/pinyin")
            .add("params", jsonBody.toString())
            .build()
        val request = Request.Builder().url(url).post(requestBody).build()
        val call = client.newCall(request)
        // Only executing and parsing are wrapped, so errors while building the request are thrown
        // instead of being returned as a failure.
        runCatching {
            val singleResponseBody = ResponseUtils.executeAsString(call)
            pyin(singleResponseBody)
        }
    }

private fun pyin(body: String) =
    GsonHelper.fromJson(body, Chinese2PinyinDataModel::class.java).run {
        // Any code other than 200 throws with the reply's message, and runCatching in pinyinLookup
        // turns that into a failed Result.
        if (code != 200) {
            throw Exception(message)
        }
        data.pinyin
    }
