package com.Belnofen.WoodenLetter.services

import okhttp3.OkHttpClient

/** The app's shared HTTP client, for the callers that ask for it by this name. */
object OkHttpClientProvider {
    @JvmStatic
    fun getClient(): OkHttpClient = HttpClientFactory.getClient()
}
