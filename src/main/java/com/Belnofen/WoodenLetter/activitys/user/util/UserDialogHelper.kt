package com.Belnofen.WoodenLetter.activitys.user.util

import android.app.Activity

/** The sign-in and membership prompts of [LoginDialogs], under the name the tool screens use. */
object UserDialogHelper {
    /** Asks the user to sign in first. */
    fun initUi(activity: Activity) = LoginDialogs.showLoginPrompt(activity)

    /** Opens the member page when the account has no membership yet. */
    @JvmStatic
    fun buildDialog(activity: Activity) = LoginDialogs.showMemberPageIfNeeded(activity)
}
