package com.Belnofen.WoodenLetter.services

import com.Belnofen.WoodenLetter.model.UNIBaseModel
import okhttp3.Call
import okhttp3.Headers

/** Request helpers: headers as "name: value" lines, and a call run and read as the backend's base model. */
object CryptoUtils {
    @JvmStatic
    fun encode(headers: Headers): String = headers.toString()

    @JvmStatic
    fun parseModel(call: Call): UNIBaseModel = ResponseUtils.executeAsModel(call)
}
