package com.Belnofen.WoodenLetter.services

import androidx.camera.core.impl.o00O00_2
import com.Belnofen.WoodenLetter.model.ChineseWordModel
import json.JsonUtils as JsonUtil
import kotlinx.coroutines.withContext

suspend fun fetchChineseWord(word: String?) = withContext(IO_DISPATCHER) {
    val request = o00O00_2("https://uapi.appvendor.example/app/chinese-word", 1)
    request.OooO00o("word", word)
    val builderBlock = CallbackInvoker(request, 1)
    val call = ApiClient.buildCall(builderBlock)
    runCatching {
        val model = JsonUtil.fromJson(call.executeAsString(), ChineseWordModel::class.java)
        if (!ResponseChecker.isSucceed(model) || model.data == null) {
            throw Exception(model.errorMsg)
        }
        model.data
    }
}
