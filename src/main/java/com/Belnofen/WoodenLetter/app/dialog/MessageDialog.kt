package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity

/** A message with buttons: a [BaseDialog]. */
open class MessageDialog(activity: Activity) : BaseDialog(activity)
