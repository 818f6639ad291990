/*
 * Publishes content, contact, images and uid through a DailyUiCallback request and returns the
 * parsed model as a Result.
 */
package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.daily.DailyUiCallback
import com.Belnofen.WoodenLetter.model.UNIBaseModel

suspend fun contentPublish(
    content: String,
    contact: String,
    images: String,
    uid: String,
): Result<UNIBaseModel> {
    val request = DailyUiCallback(content, contact, images, uid)
    // buildCall runs outside runCatching, so an exception from it is thrown rather than wrapped.
    val call = ApiClient.buildCall { request.invoke(it) }
    return runCatching {
        ResponseUtils.executeAsModel(call)
    }
}
