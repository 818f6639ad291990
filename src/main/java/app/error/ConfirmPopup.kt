package app.error

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * A popup beside view with message and a confirm button; the button runs onConfirm and closes the
 * popup. The popup is not shown yet.
 */
fun showConfirmPopup(view: View, message: String, confirmText: String, onConfirm: () -> Unit): PopupWindow {
    val context = view.context
    val padding = (16 * context.resources.displayMetrics.density).toInt()
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.END
        setPadding(padding, padding, padding, padding / 2)
        setBackgroundColor(context.getColor(android.R.color.background_light))
    }
    val popup = PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
    content.addView(TextView(context).apply { text = message })
    content.addView(MaterialButton(context).apply {
        text = confirmText
        setOnClickListener {
            onConfirm()
            popup.dismiss()
        }
    })
    return popup
}

/**
 * Lets a touch outside close popup, and runs show, which puts it on the screen beside view.
 */
fun attachDismissAction(view: View, popup: PopupWindow, show: () -> Any?) {
    popup.isOutsideTouchable = true
    if (view.isAttachedToWindow) show() else view.post { show() }
}
