package com.Belnofen.WoodenLetter.activitys.user.util

import android.app.Activity
import android.content.Intent
import com.Belnofen.WoodenLetter.activitys.user.IDUpdateActivity

/** Opens the page of the account screen's account line: the ID change. */
object UserNavigator {
    @JvmStatic
    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, IDUpdateActivity::class.java))
    }
}
