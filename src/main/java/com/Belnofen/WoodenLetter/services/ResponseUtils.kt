/*
 * Runs OkHttp calls synchronously and returns the reply text, throwing when the status is not
 * successful or the body is missing. Because call.execute() blocks the thread, callers wrap it in
 * IO_DISPATCHER.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.UNIBaseModel
import json.JsonUtils as JsonMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Call
import okhttp3.Response

object ResponseUtils {
    /**
     * 工作线程调度器
     */
    val IO_DISPATCHER: CoroutineDispatcher = Dispatchers.IO

    /**
     * 执行请求并返回原始字符串
     */
    fun executeAsString(call: Call): String {
        val response = call.execute()
        return readResponseBody(response)
    }

    /**
     * 执行请求并映射到模型
     */
    fun executeAsModel(call: Call): UNIBaseModel {
        val json = executeAsString(call)
        return JsonMapper.fromJson(json, UNIBaseModel::class.java) as UNIBaseModel
    }

    /**
     * 读取并校验 Response 内容
     */
    fun readResponseBody(response: Response): String {
        // isSuccessful covers codes 200 to 299; otherwise the reason phrase is used, or for a
        // blank one a fallback such as "Request failed, error code 404", and the response is
        // closed before the throw.
        if (!response.isSuccessful) {
            val msg = response.message.let {
                if (it.isBlank()) "Request failed, error code ${response.code}" else it
            }
            response.close()
            throw Exception(msg)
        }
        val body = response.body ?: throw Exception("error: response body is null")
        val text = body.string()
        body.close()
        return text
    }
}
