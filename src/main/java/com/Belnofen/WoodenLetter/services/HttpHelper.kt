package com.Belnofen.WoodenLetter.services

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Response

/** The dispatcher for work off the main thread, and the checked text of a response. */
object HttpHelper {
    @JvmStatic
    fun getClient(): CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    fun readStreamAsString(response: Response): String = ResponseUtils.readResponseBody(response)
}
