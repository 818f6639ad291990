/*
 * Exposes the views of the login layout as public final fields: two text fields with their input
 * layouts, two buttons, two icons, a title, a divider, a progress indicator and two cards. The
 * only logic is the constructor, which stores each passed view once. No bound variables or
 * observable fields exist, so callers read and change these views directly, for example reading
 * the email field's text or showing the progress indicator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {
    public final AppCompatEditText emailEditText;
    public final TextInputLayout emailLayout;
    public final View dividerView;
    public final MaterialCardView formCard;
    public final MaterialCardView footerCard;
    public final MaterialButton secondaryButton;
    public final AppCompatImageView leadingIcon;
    public final AppCompatImageView trailingIcon;
    public final AppCompatEditText passwordEditText;
    public final TextInputLayout passwordLayout;
    public final TextView titleText;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton submitButton;

    /**
     * The parameter order differs from the field order, so a subclass must pass views by position:
     * icons, title, submit button, the two edit texts, divider, progress indicator, form card,
     * secondary button, the two input layouts, then the footer card.
     */
    public LoginBinding(View root, AppCompatImageView leadingIcon, AppCompatImageView trailingIcon, TextView titleText, MaterialButton submitButton, AppCompatEditText emailEditText, AppCompatEditText passwordEditText, View dividerView, CircularProgressIndicator progressIndicator, MaterialCardView formCard, MaterialButton secondaryButton, TextInputLayout emailLayout, TextInputLayout passwordLayout, MaterialCardView footerCard) {
        // Passes 0 local observable fields, since this layout binds no observable values.
        super(null, root, 0);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.dividerView = dividerView;
        this.progressIndicator = progressIndicator;
        this.formCard = formCard;
        this.secondaryButton = secondaryButton;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.footerCard = footerCard;
    }
}
