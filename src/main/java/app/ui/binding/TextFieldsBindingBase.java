/*
 * Abstract binding base holding five text inputs and two buttons for subclasses such as
 * PostalCodeBinding; it tracks no model and only keeps view references.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TextFieldsBindingBase extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.textfield.TextInputEditText fifthInput;
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final MaterialButton firstButton;
    public final com.google.android.material.textfield.TextInputEditText fourthInput;
    public final MaterialButton secondButton;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final com.google.android.material.textfield.TextInputEditText thirdInput;

    public TextFieldsBindingBase(View root, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput, MaterialButton firstButton, MaterialButton secondButton, TextInputEditText fifthInput) {
        // Zero observable field slots match PostalCodeBinding, whose onFieldChange returns false.
        super(null, root, 0x0);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // fifthInput comes last among the parameters but first among the fields, so callers must
        // follow the parameter order, not the field order.
        this.fifthInput = fifthInput;
    }
}
