package com.Belnofen.WoodenLetter.activitys.user.util

import account.AccountCleaner

/** The signed-in user's session on this device. */
object UserManager {
    @JvmStatic
    fun getInstance(): UserManager = this

    /** Forgets the session, as when the server no longer accepts it. */
    fun logout() = AccountCleaner.clear(AccountCache)
}
