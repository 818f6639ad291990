/*
 * Builds a bottom-sheet dialog from one layout, where each setter fills a part of the layout and
 * makes it visible if it was GONE. The field initializers and both init blocks run in declaration
 * order, so the content view is set before any view lookup. Several setters adjust padding, tint
 * or the layout manager only when a part first turns visible, so the order of calls changes the
 * result. show() then hides an empty title bar and can optionally tighten the content padding.
 */
package com.Belnofen.WoodenLetter.app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import com.google.android.material.button.MaterialButton

open class BottomActionDialog(activity: Activity) : BottomSheetEditDialog(activity) {
    /**
     * Must stay the first initializer: every property below calls findViewById on contentView,
     * which holds these views only after dialog_action is set.
     */
    init {
        setContentView(R.layout.dialog_action)
        rootView.background = DotDrawable(context, R.style.AppDots_BottomAction)
    }

    @JvmField
    val buttonBar: LinearLayout = contentView.findViewById(R.id.button_bar)
    var mNeutralButton: MaterialButton? = null
    var mNegativeButton: MaterialButton? = null
    val checkView: CheckedTextView = contentView.findViewById(R.id.check_view)
    var mPositiveButton: MaterialButton? = null
    val titleBar: View = findViewById<View>(R.id.title_bar)!!
    /**
     * Assigned in the init block at the end of the class, after all field initializers above have
     * run; null when the layout has no view with that id.
     */
    val closeView: View?
    val recyclerView: RecyclerView = contentView.findViewById(R.id.dialog_recycler_view)
    val menuView: ImageView = contentView.findViewById(R.id.dialog_menu_ivw)
    val iconView: ImageView
    @JvmField
    val messageView: TextView
    val subTitleView: TextView = contentView.findViewById(R.id.sub_title_tvw)
    var titleView: TextView = contentView.findViewById(R.id.title)
    /**
     * When true, show() sets the top padding of contentView to dialog_margin if there is no title,
     * and the bottom padding if the button bar is not shown.
     */
    var adjustPadding = false
    /**
     * Set this before the first setIconResource call, because updateIconTint tints only when the
     * icon goes from GONE to VISIBLE.
     */
    var keepIconColor = false
    fun addCustomView(view: View) {
        // Inserts at child index 2, placing the view after the first two children of the content
        // layout; contentView must be a ViewGroup with at least two children.
        val container = contentView as ViewGroup
        container.addView(view, 2)
    }

    fun addTintedIcon(iconRes: Int) {
        val iconViewContainer = iconView.parent as ViewGroup
        // Adds a separate gray-tinted ImageView at index 2 of the icon's parent, with 16 dp of
        // right padding; the main iconView is not changed.
        val iconView = ImageView(activity).also { iconViewContainer.addView(it, 2); it.setImageResource(iconRes); it.setColorFilter(context!!.getColor(R.color.dk_gray)); it.setPadding(0, 0, with(WoodUtils) { activity.dpToPx(16f) }, 0); it.layoutParams }
    }

    open fun getMessageView() = messageView
    /**
     * Looked up in buttonBar on first access and cached in mNegativeButton; the !! fails if the
     * layout has no negative_btn.
     */
    val negativeButton: MaterialButton
        get() {
            if (mNegativeButton == null) mNegativeButton = buttonBar.findViewById(R.id.negative_btn)
            return mNegativeButton!!
        }

    fun getPositiveButton(): MaterialButton {
        if (mPositiveButton == null) mPositiveButton = buttonBar.findViewById(R.id.positive_btn)
        return mPositiveButton!!
    }

    fun initNegativeButton(listener: DialogInterface.OnClickListener?) {
        // The message padding changes only when the button bar is first revealed, so call
        // setMessage before the first button setter. If 8 dp is 16 px, the message gets 64 px at
        // each side, 16 px on top and 8 px at the bottom.
        if (buttonBar.visibility == View.GONE) {
            buttonBar.visibility = View.VISIBLE
            if (messageView.visibility == View.VISIBLE) {
                val padding8 = with(WoodUtils) { activity.dpToPx(8f) }
                messageView.setPadding(padding8 * 4, padding8, padding8 * 4, padding8 / 2)
            }
        }
        val negativeButton = negativeButton
        if (negativeButton.visibility == View.GONE) negativeButton.visibility = View.VISIBLE
        negativeButton.background.setTint(activity.getColor(R.color.chip_color))
        negativeButton.setTextColor(activity.getColor(R.color.light_black))
        // Code 1 marks this as the negative button for DialogButtonListener; the positive button
        // passes 0.
        negativeButton.setOnClickListener(DialogButtonListener(this, listener, 1))
    }

    fun initPositiveButton(listener: DialogInterface.OnClickListener?) {
        if (buttonBar.visibility == View.GONE) {
            buttonBar.visibility = View.VISIBLE
            if (messageView.visibility == View.VISIBLE) {
                val padding8 = with(WoodUtils) { activity.dpToPx(8f) }
                messageView.setPadding(padding8 * 4, padding8, padding8 * 4, padding8 / 2)
            }
            // Only the positive path pads the bar for a visible list, so setRecyclerAdapter must
            // run before the positive button is first set for this padding to apply.
            if (recyclerView.visibility == View.VISIBLE) {
                val padding8 = with(WoodUtils) { activity.dpToPx(8f) }
                buttonBar.setPadding(padding8 * 4, 0, padding8 * 4, padding8 * 3)
            }
        }
        getPositiveButton().setOnClickListener(DialogButtonListener(this, listener, 0))
    }

    fun inflateCustomView(layoutRes: Int) {
        val root = activity.layoutInflater.inflate(layoutRes, null)
        addCustomView(root)
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Hiding and disabling the close view stops it from dismissing a non-cancelable dialog;
        // setting cancelable back to true does not restore the view.
        if (!cancelable) { closeView?.let { it.visibility = View.GONE; it.isClickable = false } }
    }

    fun setIconResource(iconRes: Int) {
        iconView.setImageResource(iconRes)
        updateIconTint()
    }

    open fun setMessage(message: String?) {
        messageView.text = message
        messageView.visibility = View.VISIBLE
    }

    fun setNegativeButton(@StringRes resId: Int, listener: DialogInterface.OnClickListener?) = setNegativeButton(activity.getString(resId), listener)
    fun setNegativeButtonText(@StringRes textRes: Int) {
        initNegativeButton(null)
        negativeButton.setText(textRes)
    }

    fun setNegativeButton(text: String?, listener: DialogInterface.OnClickListener?) {
        initNegativeButton(listener)
        negativeButton.text = text
    }

    fun setPositiveButton(@StringRes resId: Int, listener: DialogInterface.OnClickListener?) = setPositiveButton(context!!.getString(resId), listener)
    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener?) {
        initPositiveButton(listener)
        getPositiveButton().text = text
    }

    fun setRecyclerAdapter(adapter: RecyclerView.Adapter<*>) {
        // The layout manager is attached only when the list is first revealed; later calls just
        // swap the adapter.
        recyclerView.apply { if (visibility == View.GONE) { visibility = View.VISIBLE; layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) }
            this.adapter = adapter
        }
    }

    override fun setRoundedBackground(): BottomSheetEditDialog = throw NullPointerException()
    override fun setTitle(titleRes: Int) { titleView.setText(titleRes) }
    override fun setTitle(title: CharSequence?) { titleView.text = title }
    /**
     * Returns this so title calls can be chained, unlike the setTitle overrides.
     */
    open fun setTitleRes(titleRes: Int): BottomActionDialog {
        titleView.setText(titleRes)
        return this
    }

    open fun setTitleText(title: String?): BottomActionDialog {
        titleView.text = title
        return this
    }

    fun updateIconTint() {
        val iconView = iconView
        // Does nothing once the icon is visible, so a second setIconResource keeps the first tint.
        // The tint is the accent color in night mode and the primary color otherwise.
        if (iconView.visibility == View.GONE) {
            iconView.visibility = View.VISIBLE
            if (!keepIconColor) iconView.setColorFilter((if (ThemeManager.isNightModeEnabled()) with(WoodUtils) { activity.getAccentColor() } else with(WoodUtils) { activity.getPrimaryColor() }))
        }
    }

    override fun show() {
        super.show()
        // Runs after super.show() so the views are attached and buttonBar.isShown reflects the
        // visibility of the bar and all its ancestors.
        val padding = activity.resources.getDimensionPixelOffset(R.dimen.dialog_margin)
        if (TextUtils.isEmpty(titleView.text)) {
            titleBar.visibility = View.GONE
            if (adjustPadding) contentView.setPadding(contentView.paddingLeft, padding, contentView.paddingRight, contentView.paddingBottom)
        }
        // isShown is false when the bar or any parent is hidden, for example when no button setter
        // was called.
        if (!buttonBar.isShown && adjustPadding) contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, padding)
    }

    init {
        iconView = contentView.findViewById(R.id.icon)
        messageView = contentView.findViewById(R.id.dialog_bottom_title_message_tvw)
        closeView = contentView.findViewById(R.id.dialog_close_view)
        // A click on the close view dismisses the dialog even if it is not cancelable, unless
        // setCancelable(false) has already hidden the view.
        closeView?.setOnClickListener { dismiss() }
    }
}
