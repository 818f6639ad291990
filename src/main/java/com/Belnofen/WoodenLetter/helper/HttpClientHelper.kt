package com.Belnofen.WoodenLetter.helper

import com.Belnofen.WoodenLetter.services.HttpClientFactory
import okhttp3.OkHttpClient

/** The app's shared HTTP client, as [HttpClientFactory] gives it. */
object HttpClientHelper {
    @JvmStatic
    fun getClient(): OkHttpClient = HttpClientFactory.getClient()
}
