/*
 * On the IO dispatcher, builds a call through ArticleUploadHandler, with a null num or text sent
 * as empty. It parses the JSON reply and returns its data in a Result. An unsuccessful model fails
 * with its message, and CancellationException is rethrown.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.ArticleAbstractResultModel
import json.JsonUtils as JsonUtil
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun fetchArticleAbstract(num: String?, text: String?) = withContext(ResponseUtils.IO_DISPATCHER) {
    val builderBlock = ArticleUploadHandler(2, num.orEmpty(), text.orEmpty())
    runCatching {
        val call = ApiClient.buildCall(builderBlock)
        val model = JsonUtil.fromJson(ResponseUtils.executeAsString(call), ArticleAbstractResultModel::class.java)
        if (!UserRepositories.isSuccess(model)) {
            throw Exception(model.message)
        }
        model.data
    }.onFailure { if (it is CancellationException) throw it }
}
