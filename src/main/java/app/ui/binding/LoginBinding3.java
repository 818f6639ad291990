/*
 * Concrete binding whose layout has no binding expressions: it forwards the inflated views to
 * LoginContentBinding and keeps only a dirty flag. invalidateAll sets the flag and requests a
 * rebind, hasPendingBindings reports it, and executeBindings just clears it. Variables and
 * observable field changes are all rejected.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding3 extends LoginContentBinding {

    /**
     * Maps each layout id to its slot in a bindings array, starting at 1 because slot 0 holds the
     * root, as in MediaInfoBinding.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.prompt, 2);
        sViewsWithIds.put(R.id.target_input_layout, 3);
        sViewsWithIds.put(R.id.login_target_edit_text, 4);
        sViewsWithIds.put(R.id.user_password_input_layout, 5);
        sViewsWithIds.put(R.id.password_edttxt, 6);
        sViewsWithIds.put(R.id.button, 7);
        sViewsWithIds.put(R.id.toggle_view, 8);
    }

    /**
     * Nonzero means a rebind is pending; within this class only invalidateAll sets it and only
     * executeBindings clears it.
     */
    public long mDirtyFlags;

    public LoginBinding3(View root,
                         MaterialButton cptTechnicalSupportBtn,
                         AppCompatEditText loginEdtTextSensitiveScrollToosysWeiboCom,
                         AppCompatEditText loginEdtTextSensitiveTKklive,
                         TextView loginIndicate,
                         TextInputLayout passwdBubble,
                         TextView privacyNotice,
                         AppCompatTextView titleBg2,
                         TextInputLayout userBubble) {
        super(root, cptTechnicalSupportBtn, loginEdtTextSensitiveScrollToosysWeiboCom,
                loginEdtTextSensitiveTKklive, loginIndicate, passwdBubble,
                privacyNotice, titleBg2, userBubble);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running a rebind only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since nothing here reads individual bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns false for every id, telling the caller that the variable was not recognised.
        return false;
    }
}
