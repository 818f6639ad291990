/*
 * Concrete binding for the feedback form that carries no data: executeBindings only clears
 * dirtyFlags, and the views reach the constructor ready-made instead of being looked up here.
 * viewIdIndices records the slot of each view id in the layout. invalidateAll sets the single
 * dirty bit and asks for a rebind, and the next executeBindings clears it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedbackBinding extends FeedbackBaseBinding
{
    public static final SparseIntArray viewIdIndices;
    
    /**
     * One bit, guarded by the binding's lock: it is 1 after invalidateAll and 0 after
     * executeBindings.
     */
    public long dirtyFlags;
    
    public FeedbackBinding(final View view, final TextInputEditText textInputEditText, final TextInputEditText textInputEditText2, final TextInputLayout textInputLayout, final AppCompatImageView appCompatImageView, final FrameLayout frameLayout, final TextView textView, final MaterialButton materialButton, final MaterialButton materialButton2, final AppCompatSpinner appCompatSpinner, final MaterialButton materialButton3, final TextView textView2) {
        super(view, textInputEditText, textInputEditText2, textInputLayout, appCompatImageView, frameLayout, textView, materialButton, materialButton2, appCompatSpinner, materialButton3, textView2);
    }
    
    static {
        (viewIdIndices = new SparseIntArray()).put(R.id.type_text, 1);
        // Slots start at 1 and no id maps to 0; for example, spinner maps to 2 and submit_button
        // to 12.
        FeedbackBinding.viewIdIndices.put(R.id.spinner, 2);
        FeedbackBinding.viewIdIndices.put(R.id.content_input_layout, 3);
        FeedbackBinding.viewIdIndices.put(R.id.content_input, 4);
        FeedbackBinding.viewIdIndices.put(R.id.contact_input_layout, 5);
        FeedbackBinding.viewIdIndices.put(R.id.contact_input, 6);
        FeedbackBinding.viewIdIndices.put(R.id.image_container, 7);
        FeedbackBinding.viewIdIndices.put(R.id.image, 8);
        FeedbackBinding.viewIdIndices.put(R.id.image_status, 9);
        FeedbackBinding.viewIdIndices.put(R.id.retry_image_button, 10);
        FeedbackBinding.viewIdIndices.put(R.id.remove_image_button, 11);
        FeedbackBinding.viewIdIndices.put(R.id.submit_button, 12);
    }
    
    @Override
    public final void executeBindings() {
        // There is nothing to copy into the views, so a pass only marks the binding clean, which
        // makes hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observed fields exist, so every change notification is ignored.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Reports every variable as unknown, since none is declared.
        return false;
    }
}
