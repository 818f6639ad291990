/*
 * Issues the membership subscription requests on the IO dispatcher, each wrapped in runCatching so
 * that failures come back as values and are not thrown. Every call builds a request through
 * ApiClient.buildCall, reads the body as a string and parses it into a model that
 * ResponseValidator checks.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import cn.lanrofen.databinding.model.SkuListModel
import com.Belnofen.WoodenLetter.model.ProductProvidersModel
import com.Belnofen.WoodenLetter.model.UNIBaseModel
import com.Belnofen.WoodenLetter.services.ApiClient
import com.Belnofen.WoodenLetter.services.AccountRepository.ResponseValidator
import com.Belnofen.WoodenLetter.services.ApiClient2 as ApiUrls
import com.Belnofen.WoodenLetter.services.ResponseUtils
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody

/**
 * 会员订阅网络请求仓库
 *
 * 使用 OkHttp 执行网络请求，返回原始 JSON 字符串或解析后的数据
 */
object MemberSubRepositories {

    /**
     * Posts the SKU and provider as form fields. The result is a failure if the request or parsing
     * throws or validation fails; on success the raw JSON string is returned, so the caller parses
     * the provider-specific order fields itself.
     */
    suspend fun fetchOrderInfo(skuId: String, providerId: String): Result<String> =
        withContext(Dispatchers.IO) {
            runCatching {
                val request = ApiClient.buildCall { builder ->
                    builder.url(ApiUrls.ORDER_APP_URL)
                    val formBody = FormBody.Builder()
                        .add("skuCode", skuId)
                        .add("providerId", providerId)
                        .build()
                    builder.method("POST", formBody)
                }
                val response = ResponseUtils.executeAsString(request)
                val JsonData = JsonUtils.fromJson(
                    response,
                    UNIBaseModel::class.java
                )
                // Turning an invalid response into an exception carrying the server message makes
                // runCatching report it as a failure.
                if (!ResponseValidator.isValid(JsonData)) {
                    throw Exception(JsonData.message)
                }
                response
            }
        }

    /**
     * The return type is inferred as a Result wrapping the type of SkuListModel's data.
     */
    suspend fun fetchProductsInfo() = withContext(Dispatchers.IO) {
        runCatching {
            val request = ApiClient.buildCall { builder ->
                builder.url(ApiUrls.SKU_LIST_URL)
                builder.get()
            }
            val response = ResponseUtils.executeAsString(request)
            val JsonData = JsonUtils.fromJson(
                response,
                SkuListModel::class.java
            )
            if (!ResponseValidator.isValid(JsonData)) {
                throw Exception(JsonData.message)
            }
            JsonData.data
        }
    }

    /**
     * Unlike the other calls, this one never reports failure; callers always receive a provider
     * list.
     */
    suspend fun fetchProviders(): List<String> =
        withContext(Dispatchers.IO) {
            runCatching {
                val request = ApiClient.buildCall { builder ->
                    builder.url(ApiUrls.PAYMENTS_URL)
                }
                val response = ResponseUtils.executeAsString(request)
                val JsonData = JsonUtils.fromJson(
                    response,
                    ProductProvidersModel::class.java
                )
                // Fall back to the built-in providers when the server returns none
                if (ResponseValidator.isValid(JsonData) &&
                    !JsonData.data.isNullOrEmpty()) {
                    JsonData.data
                } else {
                    listOf(Provider.alipay.id, Provider.wechat.id)
                }
            }.getOrElse {
                listOf(Provider.alipay.id, Provider.wechat.id)
            }
        }
}
