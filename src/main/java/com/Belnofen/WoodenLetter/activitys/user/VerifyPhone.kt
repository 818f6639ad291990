package com.Belnofen.WoodenLetter.activitys.user

import com.Belnofen.WoodenLetter.BaseActivity

/**
 * True when the user is signed in and has a phone bound, which text generation requires;
 * otherwise shows the sign-in or bind-phone prompt and returns false
 * ([verifyPhoneForTextGeneration]).
 */
suspend fun BaseActivity.verifyPhone(): Boolean = verifyPhoneForTextGeneration()

@JvmName("verifyPhoneOf")
suspend fun verifyPhone(activity: BaseActivity): Boolean = activity.verifyPhoneForTextGeneration()
