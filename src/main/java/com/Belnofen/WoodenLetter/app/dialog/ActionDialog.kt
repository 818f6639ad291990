/*
 * Wraps BaseDialog's setters in with-prefixed versions that return ActionDialog, so a chain
 * started on this class keeps its type after every step. Each method forwards its arguments
 * unchanged to the inherited setter and returns this. setCustomViewRes does the same under a set-
 * name, forwarding to setContentLayout.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/** A bottom sheet of actions: a [BaseDialog] with setters that chain as ActionDialog. */
open class ActionDialog(activity: Activity) : BaseDialog(activity) {
    fun withTitle(@StringRes titleRes: Int): ActionDialog {
        setTitleRes(titleRes)
        return this
    }

    fun withIcon(@DrawableRes iconRes: Int): ActionDialog {
        setIconRes(iconRes)
        return this
    }

    fun withMessage(@StringRes messageRes: Int): ActionDialog {
        setMessage(messageRes)
        return this
    }

    fun withAdapter(adapter: RecyclerView.Adapter<*>): ActionDialog {
        setAdapter(adapter)
        return this
    }

    fun withPositiveButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): ActionDialog {
        setPositiveButton(textRes, listener)
        return this
    }

    fun withNegativeButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): ActionDialog {
        setNegativeButton(textRes, listener)
        return this
    }

    /**
     * Only the dialog is returned; a caller that needs the inflated view has to look it up in the
     * dialog.
     */
    fun setCustomViewRes(@LayoutRes layoutRes: Int): ActionDialog {
        setContentLayout(layoutRes)
        return this
    }

    /** Opens the sheet to the full screen height; call it after show(). */
    fun setFullPeekHeight() = setFullHeight()
}
