package textinput

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import views.getInputLayout

/** The TextInputLayout that holds this field. */
val EditText.inputLayout: TextInputLayout
    get() = getInputLayout()
