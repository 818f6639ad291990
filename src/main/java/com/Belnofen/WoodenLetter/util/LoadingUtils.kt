package com.Belnofen.WoodenLetter.util

import android.app.Activity
import android.app.Dialog
import com.Belnofen.WoodenLetter.app.dialog.LoadingDialog
import java.util.WeakHashMap

/** The loading dialog shown over an activity while its task runs; one at a time per activity. */
object LoadingUtils {
    private val shown = WeakHashMap<Activity, Dialog>()

    @JvmStatic
    fun show(activity: Activity) {
        dismiss(activity)
        shown[activity] = LoadingDialog(activity).setCancelable(false).show()
    }

    @JvmStatic
    fun dismiss(activity: Activity) {
        shown.remove(activity)?.dismiss()
    }
}
