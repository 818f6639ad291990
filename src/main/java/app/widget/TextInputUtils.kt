package app.widget

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/** Text field helpers. */
object TextInputUtils {
    /** The TextInputLayout that holds the field; a field outside one throws IllegalStateException. */
    @JvmStatic
    fun getTextInputLayout(field: View): TextInputLayout {
        var parent = field.parent
        while (parent != null) {
            if (parent is TextInputLayout) return parent
            parent = parent.parent
        }
        throw IllegalStateException("The field is not inside a TextInputLayout")
    }
}
