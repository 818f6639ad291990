/*
 * Passes each email and password pair from StringPairCallback on to the wrapped LoginActivity's
 * emailLogin.
 */
package com.Belnofen.WoodenLetter.activitys.user

import com.google.android.material.textview._0000O000000o0o000oO00

import config.ConfigValues

internal class LoginActivityCallback(private val activity: LoginActivity) : StringPairCallback {
    override fun onResult(email: String, password: String) {
        // The leading argument is recomputed from ConfigValues.value() on every call.
        activity.emailLogin(_0000O000000o0o000oO00._0oOO0o00(ConfigValues.value()), email, password)
    }
}
