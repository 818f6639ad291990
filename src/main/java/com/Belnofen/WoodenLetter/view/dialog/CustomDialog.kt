package com.Belnofen.WoodenLetter.view.dialog

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.Belnofen.WoodenLetter.app.dialog.AppDialog

/** The app's dialog ([AppDialog]) with the title setters that the older screens call. */
open class CustomDialog(activity: Activity) : AppDialog(activity) {
    fun setTitleResource(@StringRes titleRes: Int): CustomDialog {
        setTitleRes(titleRes)
        return this
    }

    fun setTitleIcon(@DrawableRes iconRes: Int): CustomDialog {
        setIconRes(iconRes)
        return this
    }
}
