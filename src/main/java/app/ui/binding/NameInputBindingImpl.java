/*
 * Concrete name-entry binding that does no data binding. A single dirty flag records whether a
 * rebind is pending: invalidateAll sets it and calls requestRebind, and executeBindings clears it.
 * Variable and field-change hooks both return false, so no external value can drive these views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class NameInputBindingImpl extends NameInputBinding {

    /**
     * Assigns the six layout ids indexes 1 to 6 in the static block, including scroll_view even
     * though the base class has no field for it.
     */
    public static final SparseIntArray viewIds;
    /**
     * Guarded by this object's monitor in every method that touches it.
     */
    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.scroll_view, 2);
        viewIds.put(R.id.input_ly, 3);
        viewIds.put(R.id.name_edit_text, 4);
        viewIds.put(R.id.option_layout, 5);
        viewIds.put(R.id.add, 6);
    }

    public NameInputBindingImpl(final View view, final MaterialButton materialButton, final TextInputLayout textInputLayout, final TextInputEditText textInputEditText, final LinearLayout linearLayout, final Toolbar toolbar) {
        super(view, materialButton, textInputLayout, textInputEditText, linearLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marking before the rebind request makes hasPendingBindings return true until executeBindings resets the
            // flags to 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields were registered, so no field change is ever treated as needing a
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // False for every id, so setting any variable on this binding has no effect.
        return false;
    }
}
