package com.Belnofen.WoodenLetter.imagehosting

import okhttp3.OkHttpClient

class SharedHttpClient {
    /**
     * Every instance returns the same client, so connection pool and threads are shared.
     */
    val client: OkHttpClient = lazyClient.value

    companion object {
        // One client shared by all instances, created on first use
        private val lazyClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    }
}
