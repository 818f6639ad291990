package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.Belnofen.WoodenLetter.R

/**
 * The dialog of BaseActivity's messages and of the list dialogs: a [BaseDialog] whose chained
 * setters keep the CommonDialog type, with title-bar icons and a title-bar menu.
 */
open class CommonDialog(activity: Activity) : BaseDialog(activity) {
    override fun setTitleText(title: String?): CommonDialog {
        super.setTitleText(title)
        return this
    }

    override fun setTitleText(@StringRes titleRes: Int): CommonDialog {
        super.setTitleText(titleRes)
        return this
    }

    override fun setMessageRes(@StringRes messageRes: Int): CommonDialog {
        super.setMessageRes(messageRes)
        return this
    }

    override fun setPositiveAction(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): CommonDialog {
        super.setPositiveAction(textRes, listener)
        return this
    }

    override fun setNegativeAction(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): CommonDialog {
        super.setNegativeAction(textRes, listener)
        return this
    }

    fun setIcon3(@DrawableRes iconRes: Int): CommonDialog {
        setIconRes(iconRes)
        return this
    }

    /** Tints the title icon with [color]. */
    fun setIconTint2(@ColorInt color: Int) {
        iconView.setColorFilter(color)
    }

    /** Puts [view] into the content and returns the dialog. */
    fun attachView(view: View): CommonDialog {
        addCustomView(view)
        return this
    }

    /** Inflates [layoutRes] into the content and returns the inflated view. */
    fun inflateContent(@LayoutRes layoutRes: Int): View {
        val view = activity.layoutInflater.inflate(layoutRes, null)
        addCustomView(view)
        return view
    }

    fun getTitleBar(): ViewGroup = titleBar as ViewGroup

    /** Adds a grey icon to the title bar at [index]. */
    fun addTitleIcon(@DrawableRes iconRes: Int, index: Int): ImageView {
        val icon = ImageView(activity)
        icon.setImageResource(iconRes)
        icon.setColorFilter(activity.getColor(R.color.dk_gray))
        getTitleBar().addView(icon, index)
        return icon
    }

    /** Shows the title-bar menu icon; a tap opens a menu of [items] reported to [listener]. */
    fun setMenu(items: Array<String>, listener: PopupMenu.OnMenuItemClickListener) {
        menuView.visibility = View.VISIBLE
        menuView.setOnClickListener { anchor ->
            val popup = PopupMenu(activity, anchor)
            items.forEachIndexed { index, item -> popup.menu.add(0, index, index, item) }
            popup.setOnMenuItemClickListener(listener)
            popup.show()
        }
    }
}
