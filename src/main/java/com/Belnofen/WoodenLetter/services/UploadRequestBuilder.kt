/*
 * Configures an OkHttp Request.Builder passed to invoke, choosing one of four setups from kind and
 * casting payload to the type that setup needs. Two setups hand the builder to AccountRepository
 * helpers, one posts a JSON list as a form field, and the fallback posts a multipart upload.
 * Callers must pair kind with a matching payload, since every cast is unchecked.
 */
package com.Belnofen.WoodenLetter.services

import app.auth.Session
import com.google.gson.Gson

class UploadRequestBuilder(
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : (Any?) -> Any? {

    override fun invoke(okHttpBuilder: Any?): Any? {
        // Any argument that is not a Request.Builder, including null, makes this cast throw.
        val builder = okHttpBuilder as okhttp3.Request.Builder
        // The scrambled kind selects one of three request setups; every other value falls back to the image upload
        return when (((kind xor 0x34e4) * 20541 - 11601) xor 0xffff912c.toInt()) {
            -278119377 -> {
                val param = payload as AccountRepository.ChannelType
                AccountRepository.DisconnectLambda.createDisconnectRequest(param, builder)
            }
            -278143919 -> {
                val paramList = payload as List<*>
                builder.url("https://api.app.example/app/memorial-days/override")

                val nameList = ArrayList<String>()
                val valueList = ArrayList<String>()

                val gson = Gson()
                // The whole list becomes one JSON string, sent as the single form field "data".
                val jsonData = gson.toJson(paramList)

                // Names and values are added at the same index, so the two lists stay paired for
                // EncodedFormBody.
                nameList.add(okhttp3.FormEncoding.formEncode(0, 0, 91, "data", " \"':;<=>@[]^`{}|/\\?#&!$(),~"))
                valueList.add(okhttp3.FormEncoding.formEncode(0, 0, 91, jsonData, " \"':;<=>@[]^`{}|/\\?#&!$(),~"))

                val formBody = okhttp3.EncodedFormBody(nameList, valueList)
                builder.method("POST", formBody)
                Unit
            }
            -278107028 -> {
                val session = payload as Session
                AccountRepository.GetUserProfileRefreshAction.configureRequest(session, builder)
            }
            else -> {
                // Any unmatched kind lands here, so the payload must then be a
                // MultipartBody.Builder or this cast throws.
                val body = payload as okhttp3.MultipartBody.Builder
                builder.url("https://images.app.example/api/1/upload")
                // OkHttp's build() throws if the multipart builder holds no parts.
                val mpBody = body.build()
                builder.method("POST", mpBody)
                Unit
            }
        }
    }
}
