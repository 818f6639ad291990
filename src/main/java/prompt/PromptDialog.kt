package prompt

import android.app.Activity
import android.util.TypedValue
import android.widget.TextView
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import notice.MessageConfig
import permission.PermissionCallback

/**
 * A bottom sheet that tells the user what is about to happen (one row of icon, title and message
 * for each [MessageConfig]) and asks to go on. Going on tells [callback] that it may proceed, as a
 * granted request; the caller adds the way out (a negative button) itself.
 */
class PromptDialog(private val activity: Activity) {
    var callback: PermissionCallback? = null

    val dialog: BottomActionDialog = BottomActionDialog(activity)

    private var messages: List<MessageConfig> = emptyList()

    fun setMessages(list: List<MessageConfig>) {
        messages = list
    }

    fun show() {
        for (config in messages) {
            val row = TextView(activity)
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(config.images, 0, 0, 0)
            row.compoundDrawablePadding = (16 * activity.resources.displayMetrics.density).toInt()
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            row.text = activity.getString(config.title) + "\n" + activity.getString(config.message)
            dialog.addCustomView(row)
        }
        dialog.setPositiveButton(R.string.ok) { _, _ -> callback?.onGranted(ArrayList<String>(), true) }
        dialog.show()
    }
}
