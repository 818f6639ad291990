package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.CheckedTextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * The app's bottom-sheet dialog ([BottomActionDialog]) with the chainable setters that the screens
 * call: title, icon, message, buttons by string resource, a custom content layout and a list.
 */
open class BaseDialog(activity: Activity) : BottomActionDialog(activity) {
    /** The root view of the dialog's layout. */
    val dialogView: View
        get() = rootView

    /** The activity that shows the dialog. */
    val hostActivity: Activity
        get() = activity

    /** The check box row of the dialog ("do not ask again" and the like). */
    val checkBox: CheckedTextView
        get() = checkView

    override fun setTitleRes(titleRes: Int): BaseDialog {
        super.setTitleRes(titleRes)
        return this
    }

    override fun setTitleText(title: String?): BaseDialog {
        super.setTitleText(title)
        return this
    }

    open fun setTitleText(@StringRes titleRes: Int): BaseDialog = setTitleRes(titleRes)

    open fun setIconRes(@DrawableRes iconRes: Int): BaseDialog {
        setIconResource(iconRes)
        return this
    }

    fun setIcon(@DrawableRes iconRes: Int): BaseDialog = setIconRes(iconRes)

    open fun setMessage(message: CharSequence?): BaseDialog {
        messageView.text = message
        messageView.visibility = View.VISIBLE
        return this
    }

    open fun setMessage(@StringRes messageRes: Int): BaseDialog = setMessage(activity.getText(messageRes))

    open fun setMessageRes(@StringRes messageRes: Int): BaseDialog = setMessage(messageRes)

    fun setMessageText(message: CharSequence?): BaseDialog = setMessage(message)

    fun setMessageText(@StringRes messageRes: Int): BaseDialog = setMessage(messageRes)

    open fun setPositiveButtonRes(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): BaseDialog {
        setPositiveButton(textRes, listener)
        return this
    }

    open fun setNegativeButtonRes(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): BaseDialog {
        setNegativeButton(textRes, listener)
        return this
    }

    open fun setPositiveAction(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): BaseDialog =
        setPositiveButtonRes(textRes, listener)

    open fun setNegativeAction(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): BaseDialog =
        setNegativeButtonRes(textRes, listener)

    fun setConfirmButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): BaseDialog =
        setPositiveButtonRes(textRes, listener)

    /** A negative button that only closes the dialog. */
    fun setNegativeText(@StringRes textRes: Int): BaseDialog {
        setNegativeButtonText(textRes)
        return this
    }

    /** Adds a third, neutral button at the start of the button bar; it dismisses like the others. */
    fun setNeutralButton(text: CharSequence, listener: DialogInterface.OnClickListener?): BaseDialog {
        val button = mNeutralButton ?: MaterialButton(activity, null, android.R.attr.borderlessButtonStyle).also {
            mNeutralButton = it
            buttonBar.addView(it, 0)
        }
        buttonBar.visibility = View.VISIBLE
        button.text = text
        button.setOnClickListener {
            listener?.onClick(this, DialogInterface.BUTTON_NEUTRAL)
            dismiss()
        }
        return this
    }

    fun setNeutralButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): BaseDialog =
        setNeutralButton(activity.getText(textRes), listener)

    fun setNeutralAction(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): BaseDialog =
        setNeutralButton(textRes, listener)

    /** Hides the button bar. */
    fun removeButtons() {
        buttonBar.visibility = View.GONE
    }

    /** Puts [view] into the content, under the message. */
    open fun setCustomView(view: View): BaseDialog {
        addCustomView(view)
        return this
    }

    /** Inflates [layoutRes] into the content, under the message, and returns the dialog. */
    open fun setContentLayout(@LayoutRes layoutRes: Int): BaseDialog {
        inflateCustomView(layoutRes)
        return this
    }

    fun setCustomLayout(@LayoutRes layoutRes: Int): BaseDialog = setContentLayout(layoutRes)

    /** Shows [adapter] in the dialog's list. */
    open fun setAdapter(adapter: RecyclerView.Adapter<*>): BaseDialog {
        setRecyclerAdapter(adapter)
        return this
    }

    fun showDialog() = show()

    fun dismissDialog() = dismiss()
}
