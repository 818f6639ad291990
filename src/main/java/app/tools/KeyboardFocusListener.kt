package app.tools

import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Attaches [watcher] to a colour field only while that field has the focus, so the text that the
 * converter writes into the other fields does not parse back. [field] is 0 rgb, 1 hex, 2 cmyk,
 * 3 hsv.
 */
class KeyboardFocusListener(
    private val fragment: ColorConvertFragment,
    private val field: Int,
    private val watcher: TextWatcher,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val editText = when (field) {
            0 -> fragment.binding.rgbEditText
            1 -> fragment.binding.hexEditText
            2 -> fragment.binding.cmykEditText
            else -> fragment.binding.hsvEditText
        } as EditText
        if (hasFocus) editText.addTextChangedListener(watcher) else editText.removeTextChangedListener(watcher)
    }
}
