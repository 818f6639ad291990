package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.ArticleAbstractResultModel
import json.JsonUtils as JsonUtil
import kotlinx.coroutines.withContext

suspend fun fetchArticleAbstract(num: String?, text: String?) = withContext(ResponseUtils.IO_DISPATCHER) {
    val builderBlock = ArticleUploadHandler(2, num.orEmpty(), text.orEmpty())
    val call = ApiClient.buildCall(builderBlock)
    runCatching {
        val model = JsonUtil.fromJson(ResponseUtils.executeAsString(call), ArticleAbstractResultModel::class.java)
        if (!UserRepositories.isSuccess(model)) {
            throw Exception(model.message)
        }
        model.data
    }
}
