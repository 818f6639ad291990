package com.Belnofen.WoodenLetter.activitys.user

/** Receives a result made of two strings, such as a platform's open id and access token. */
interface StringPairCallback {
    fun onResult(first: String, second: String)
}
