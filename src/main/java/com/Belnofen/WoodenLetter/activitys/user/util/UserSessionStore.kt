package com.Belnofen.WoodenLetter.activitys.user.util

/** Whether a user is signed in on this device ([AccountCache]). */
object UserSessionStore {
    /** True while an account is signed in, so account features can be used. */
    fun isEnabled(): Boolean = AccountCache.isLoggedIn()

    fun isAvailable(): Boolean = AccountCache.isLoggedIn()

    /** The signed-in account's stored status (-1 when signed out), read as its level. */
    fun getLevel(): Int = AccountCache.getAccountStatus()
}
