package com.Belnofen.WoodenLetter.services

import okhttp3.OkHttpClient

/** The app's shared HTTP client (timeouts and auth header of [ApiClient]), created on first use. */
object HttpClientFactory {
    @get:JvmName("lazyClient") private val client: OkHttpClient by lazy { ApiClient.client }

    @JvmStatic
    fun getClient(): OkHttpClient = client
}
