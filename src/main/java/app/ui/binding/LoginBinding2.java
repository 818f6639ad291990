/*
 * Concrete login-screen binding over LoginBinding's views that binds no data. The constructor
 * forwards the root and thirteen views unchanged to LoginBinding, and viewIdIndices maps sixteen
 * layout ids to slots 1 to 16. Its only state is a one-bit dirty flag: invalidateAll sets it
 * before requesting a rebind and executeBindings clears it, so a pass changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding2 extends LoginBinding
{
    public static final SparseIntArray viewIdIndices;
    
    /**
     * 0 when clean and 1 after invalidateAll. It is guarded by the binding's lock, so
     * hasPendingBindings and executeBindings see a consistent value.
     */
    public long dirtyFlags;
    
    public LoginBinding2(final View view, final AppCompatImageView appCompatImageView, final AppCompatImageView appCompatImageView2, final TextView textView, final MaterialButton materialButton, final AppCompatEditText appCompatEditText, final AppCompatEditText appCompatEditText2, final View view2, final CircularProgressIndicator circularProgressIndicator, final MaterialCardView materialCardView, final MaterialButton materialButton2, final TextInputLayout textInputLayout, final TextInputLayout textInputLayout2, final MaterialCardView materialCardView2) {
        super(view, appCompatImageView, appCompatImageView2, textView, materialButton, appCompatEditText, appCompatEditText2, view2, circularProgressIndicator, materialCardView, materialButton2, textInputLayout, textInputLayout2, materialCardView2);
    }
    
    static {
        (viewIdIndices = new SparseIntArray()).put(R.id.back, 1);
        // Each id gets its own slot; for example, back is 1, login_button is 10 and qq_login_card
        // is 16, the highest.
        LoginBinding2.viewIdIndices.put(R.id.app_title, 2);
        LoginBinding2.viewIdIndices.put(R.id.progress_bar, 3);
        LoginBinding2.viewIdIndices.put(R.id.circle, 4);
        LoginBinding2.viewIdIndices.put(R.id.target_input_layout, 5);
        LoginBinding2.viewIdIndices.put(R.id.login_target_edit_text, 6);
        LoginBinding2.viewIdIndices.put(R.id.user_password_input_layout, 7);
        LoginBinding2.viewIdIndices.put(R.id.password_edttxt, 8);
        LoginBinding2.viewIdIndices.put(R.id.register_button, 9);
        LoginBinding2.viewIdIndices.put(R.id.login_button, 10);
        LoginBinding2.viewIdIndices.put(R.id.forget_password_tvw, 11);
        LoginBinding2.viewIdIndices.put(R.id.place_holder, 12);
        LoginBinding2.viewIdIndices.put(R.id.title, 13);
        LoginBinding2.viewIdIndices.put(R.id.apps_bar, 14);
        LoginBinding2.viewIdIndices.put(R.id.wechat_login_card, 15);
        LoginBinding2.viewIdIndices.put(R.id.qq_login_card, 16);
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // A pass writes nothing to the views and only marks the binding clean.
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
            // Set before requestRebind, so the scheduled pass, and any hasPendingBindings check
            // made before it, sees the binding as dirty.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // There are no observed fields, so model changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // The layout has no variables, so each variable id is refused with false.
        return false;
    }
}
