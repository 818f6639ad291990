package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.ArticleAbstractResultModel
import json.JsonUtils as JsonUtil
import kotlinx.coroutines.withContext

suspend fun fetchArticleAbstract(num: String?, text: String?) = withContext(IO_DISPATCHER) {
    val builderBlock = ArticleUploadHandler(type = 2, textNum = num, text = text)
    val call = ApiClient.buildCall(builderBlock)
    runCatching {
        val model = JsonUtil.fromJson(call.executeAsString(), ArticleAbstractResultModel::class.java)
        if (!ResponseChecker.isSucceed(model)) {
            throw Exception(model.message)
        }
        model.data
    }
}
