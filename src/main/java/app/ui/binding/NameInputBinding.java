/*
 * Holds the views of the name-entry screen: an add button, a text input layout with its edit text,
 * an option layout and a toolbar. The constructor stores each one once. Because there are no bound
 * variables, callers read the name straight from nameEditText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class NameInputBinding extends ViewDataBinding {
    public final MaterialButton addButton;
    public final TextInputLayout inputLayout;
    public final TextInputEditText nameEditText;
    public final LinearLayout optionLayout;
    public final Toolbar toolbar;

    public NameInputBinding(View root, MaterialButton addButton, TextInputLayout inputLayout, TextInputEditText nameEditText, LinearLayout optionLayout, Toolbar toolbar) {
        // The 0 tells the base class there are no observable fields to watch.
        super(null, root, 0);
        this.addButton = addButton;
        this.inputLayout = inputLayout;
        this.nameEditText = nameEditText;
        this.optionLayout = optionLayout;
        this.toolbar = toolbar;
    }
}
