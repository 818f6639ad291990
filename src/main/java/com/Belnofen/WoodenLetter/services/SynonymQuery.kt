package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.o00O00_2
import com.Belnofen.WoodenLetter.program.dailyutils.wordquery.SynonymDataModel
import json.JsonUtils as JsonMapper

suspend fun synonymQuery(
    word: String,
    type: Boolean
): Result<SynonymResult> {
    val url = o00O00_2("https://api.host.example/v2/app/synonyms-antonyms", 1).apply {
        OooO00o("words", word)
        OooO00o("type", if (type) "1" else "2")
    }.OooO0O0()
    val call = ApiClient.buildCall(UrlRequestAction(url, 19))
    return runCatching {
        val response = call.executeAsString()
        val parsed = JsonMapper.fromJson(response, SynonymDataModel::class.java)
        if (!AccountRepository.ResponseValidator.isValid(parsed)) throw Exception(parsed.errorMsg)
        parsed.data
    }
}
