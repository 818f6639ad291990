package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity

/** An alert dialog builder in the app's dialog theme: an [AppDialogBuilder]. */
open class ThemedAlertDialog(activity: Activity) : AppDialogBuilder(activity)
