package prompt

import android.app.Activity
import android.content.DialogInterface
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

    companion object {
        /**
         * A prompt of one row (icon, title, message); going on calls [onConfirm] with the dialog.
         * [tag] is not used.
         */
        fun create(
            activity: Activity,
            iconRes: Int,
            titleRes: Int,
            messageRes: Int,
            tag: Any?,
            onConfirm: (DialogInterface, Int) -> Unit
        ): PromptDialog = PromptDialog(activity).apply {
            setMessages(listOf(MessageConfig().apply { images = iconRes; title = titleRes; message = messageRes }))
            callback = object : PermissionCallback {
                override fun onPermissionGranted(permissions: ArrayList<*>?, allGranted: Boolean) =
                    onConfirm(dialog, DialogInterface.BUTTON_POSITIVE)
            }
        }
    }
}
