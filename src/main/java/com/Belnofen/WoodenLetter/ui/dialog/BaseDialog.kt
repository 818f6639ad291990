package com.Belnofen.WoodenLetter.ui.dialog

import android.app.Activity

/** The dialog of the older screens: the app's [com.Belnofen.WoodenLetter.app.dialog.BaseDialog]. */
open class BaseDialog(activity: Activity) : com.Belnofen.WoodenLetter.app.dialog.BaseDialog(activity)
