/*
 * Holds the feedback form's views as final fields, stored exactly as the concrete binding passes
 * them in, plus four getters under screen-specific names. It binds no data and observes no fields,
 * since its local field count is zero.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FeedbackBaseBinding extends ViewDataBinding
{
    public final FrameLayout imageContainer;
    public final TextInputLayout contentLayout;
    public final MaterialButton removeImageButton;
    public final AppCompatImageView imageView;
    public final TextInputEditText contentInput;
    public final TextView typeText;
    public final AppCompatSpinner typeSpinner;
    public final MaterialButton retryButton;
    public final TextView imageStatusText;
    public final TextInputEditText contactInput;
    public final MaterialButton submitButton;
    
    public FeedbackBaseBinding(final View view, final TextInputEditText contentInput, final TextInputEditText contactInput, final TextInputLayout contentLayout, final AppCompatImageView imageView, final FrameLayout imageContainer, final TextView typeText, final MaterialButton retryButton, final MaterialButton removeImageButton, final AppCompatSpinner typeSpinner, final MaterialButton submitButton, final TextView imageStatusText) {
        // Passes no binding component and no observed fields, which matches FeedbackBinding's
        // executeBindings doing nothing but clearing its flag.
        super(null, view, 0);
        this.contentInput = contentInput;
        this.contactInput = contactInput;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.imageContainer = imageContainer;
        this.typeText = typeText;
        this.retryButton = retryButton;
        this.removeImageButton = removeImageButton;
        this.typeSpinner = typeSpinner;
        this.submitButton = submitButton;
        this.imageStatusText = imageStatusText;
    }

    // The feedback screen's names for the type list, its prompt and the upload retry button.
    public AppCompatSpinner getSpinner() { return typeSpinner; }
    /**
     * Returns typeText, the sixth view the constructor receives.
     */
    public TextView getTypePromptText() { return typeText; }
    /**
     * Returns retryButton, which is filled from the seventh constructor view and is not
     * removeImageButton.
     */
    public MaterialButton getRetryImageButton() { return retryButton; }
    /**
     * Returns contactInput, the second text input the constructor receives. contentInput, the
     * first, has no getter here, so callers that need it read the field directly.
     */
    public TextInputEditText getIssueDescriptionInput() { return contactInput; }
}
