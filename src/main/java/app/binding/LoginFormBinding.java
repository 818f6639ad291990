package app.binding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** Views of a login form that the obfuscated helpers read: its second button and its password field. */
public class LoginFormBinding {
    public final MaterialButton secondButton;
    public final TextInputLayout passwordLayout;

    public LoginFormBinding(MaterialButton secondButton, TextInputLayout passwordLayout) {
        this.secondButton = secondButton;
        this.passwordLayout = passwordLayout;
    }
}
