/*
 * Binding for the postal code query layout, built on TextFieldsBindingBase with five text inputs
 * and two buttons, that binds no data. It accepts no variable and observes no field, and its
 * executeBindings only clears the dirty flag that invalidateAll raises.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.Belnofen.WoodenLetter.R;

public final class PostalCodeBinding extends TextFieldsBindingBase {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        // Maps nine layout view ids, from the app bar to the query-by-code control, to indices 1
        // through 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.province_text, 3);
        viewIdMap.put(R.id.city_text, 4);
        viewIdMap.put(R.id.area_text, 5);
        viewIdMap.put(R.id.street_text, 6);
        viewIdMap.put(R.id.query, 7);
        viewIdMap.put(R.id.postal_code, 8);
        viewIdMap.put(R.id.query_by_code, 9);
    }

    public PostalCodeBinding(View root, com.google.android.material.textfield.TextInputEditText firstInput, com.google.android.material.textfield.TextInputEditText secondInput, com.google.android.material.textfield.TextInputEditText thirdInput, com.google.android.material.textfield.TextInputEditText fourthInput, com.google.android.material.button.MaterialButton firstButton, com.google.android.material.button.MaterialButton secondButton, com.google.android.material.textfield.TextInputEditText fifthInput) {
        super(root, firstInput, secondInput, thirdInput, fourthInput, firstButton, secondButton, fifthInput);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do: hasPendingBindings only tests for zero until the next
            // executeBindings resets it.
            this.dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object
            object, int fieldId) {
        // No observable local fields were registered with the base, so there is never a change to
        // handle.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return false;
    }
}
