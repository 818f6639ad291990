package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.daily.DailyUiCallback

suspend fun contentPublish(
    content: String,
    contact: String,
    images: String,
    uid: String,
): Result<Any?> {
    val call = ApiClient.buildCall(DailyUiCallback(content, contact, images, uid))
    return runCatching {
        val response = call.executeRequest()
        response
    }
}
