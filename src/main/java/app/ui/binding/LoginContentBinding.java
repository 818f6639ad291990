/*
 * Holds eight login form views as final fields for a concrete binding, which passes them in; the
 * constructor only stores them and binds no data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginContentBinding extends ViewDataBinding
{
    public final MaterialButton actionButton;
    public final AppCompatEditText passwordInput;
    public final AppCompatTextView forgotPasswordText;
    public final TextView errorText;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout passwordLayout;
    public final AppCompatEditText usernameInput;
    public final TextView hintText;
    
    /**
     * A subclass must pass the views in this parameter order, which differs from the order the
     * fields are declared in; for example, the second argument is usernameInput.
     */
    public LoginContentBinding(final View view, final MaterialButton actionButton, final AppCompatEditText usernameInput, final AppCompatEditText passwordInput, final TextView hintText, final TextInputLayout usernameLayout, final TextView errorText, final AppCompatTextView forgotPasswordText, final TextInputLayout passwordLayout) {
        // Passes a null binding component and a local field count of 0, so this class watches no
        // model fields, and any refresh of these views has to come from code outside it.
        super(null, view, 0);
        this.actionButton = actionButton;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.hintText = hintText;
        this.usernameLayout = usernameLayout;
        this.errorText = errorText;
        this.forgotPasswordText = forgotPasswordText;
        this.passwordLayout = passwordLayout;
    }
}
