/*
 * Extends AlertDialogBuilder with two modes fixed by the constructor. The Activity constructor
 * sets mode 0: it styles the dialog with a DotDrawable background, and create adds window settings
 * and a custom window callback. The Context constructor sets mode 1, where message calls write
 * into the TextView held in view. show, setTitle and setMessage each branch on mode.
 */
package com.Belnofen.WoodenLetter.app.dialog

import app.dispatch.DialogCallback
import compat.AlertParams as DialogParams
import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import dialog.AlertDialogBuilder

// mode 0: activity dialog with the dotted background; mode 1: builder whose message goes to a custom TextView
open class AppDialogBuilder : AlertDialogBuilder {
    @JvmField
    val mode: Int
    @JvmField
    var view: KeyEvent.Callback? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mode = 1
    }

    constructor(activity: Activity) : super(activity, R.style.ThemeOverlay_Woodbox_AppDialog) {
        mode = 0
        view = activity
        val context: Context = (params as DialogParams).context
        background = DotDrawable(context, R.style.AppDots)
        // Whichever layout direction applies, the two ifs together zero both left and right.
        // Together with top and bottom, all four insets end at 0.
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            insetRect.right = 0
        } else {
            insetRect.left = 0
        }
        if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            insetRect.left = 0
        } else {
            insetRect.right = 0
        }
        insetRect.top = 0
        insetRect.bottom = 0
    }

    override fun create(): DialogCallback {
        return when {
            mode == 0 -> {
                super.create().also { dialog ->
                    dialog.getWindow()?.apply {
                        setBackgroundDrawable(background)
                        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        // Reassigning attributes pushes the changed animation style back to the
                        // window.
                        attributes = attributes.also { it.windowAnimations = R.style.DialogAnime }
                        setCallback(DialogWindowCallback(this, this@AppDialogBuilder, callback))
                    }
                }
            }

            else -> super.create()
        }
    }

    override fun setTitle(titleId: Int) = when {
        // In mode 1 this throws NullPointerException instead of setting a title.
        mode != 1 -> super.setTitle(titleId)
        else -> throw NullPointerException()
    }

    override fun show() = when {
        mode != 0 -> super.show()
        else -> create().also { it.show() }
    }

    override fun setMessage(msg: String?): AlertDialogBuilder {
        when {
            mode != 1 -> super.setMessage(msg)
            else -> (view as TextView).text = msg
        }
        return this
    }

    override fun setMessage(msgId: Int): AlertDialogBuilder {
        when {
            mode != 1 -> super.setMessage(msgId)
            else -> (view as TextView).setText(msgId)
        }
        return this
    }
}
