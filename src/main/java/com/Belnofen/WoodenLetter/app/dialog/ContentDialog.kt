package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity

/** A bottom sheet that shows one content view: a [BottomSheetDialogView]. */
open class ContentDialog(activity: Activity) : BottomSheetDialogView(activity) {
    /** Gives the content its rounded sheet background; call after setContentView. */
    fun applyStyle(): ContentDialog {
        setRoundedBackground()
        return this
    }
}
