/*
 * Binding for a color picker layout with a back button, a title and four color-format text fields.
 * It declares no variables and observes no fields, so its only state is a dirty flag.
 * invalidateAll sets that flag and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether a rebind is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ColorPickerBinding extends ColorPickerBindingBase {
    /**
     * Maps each layout view id to a fixed index, 1 through 6. Index 0 is left unassigned here.
     */
    public static final SparseIntArray VIEW_ID_INDICES;

    static {
        final SparseIntArray sparseIntArray = VIEW_ID_INDICES = new SparseIntArray();
        sparseIntArray.put(R.id.back, 1);
        VIEW_ID_INDICES.put(R.id.title, 2);
        VIEW_ID_INDICES.put(R.id.hex_edit_text, 3);
        VIEW_ID_INDICES.put(R.id.rgb_edit_text, 4);
        VIEW_ID_INDICES.put(R.id.cmyk_edit_text, 5);
        VIEW_ID_INDICES.put(R.id.hsv_edit_text, 6);
    }

    /**
     * Zero means nothing is pending. Only invalidateAll sets it, to 1, and only executeBindings
     * clears it, each under this instance's lock.
     */
    public long dirtyFlags;

    public ColorPickerBinding(final View view, final AppCompatImageView backButton, final TextInputEditText hexEditText, final TextInputEditText rgbEditText, final TextInputEditText cmykEditText, final TextInputEditText hsvEditText, final TextView titleView) {
        super(view, backButton, hexEditText, rgbEditText, cmykEditText, hsvEditText, titleView);
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable field is registered, so every change report is declined and never marks
        // the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the synchronized block, so the instance lock is not held while the rebind
        // is scheduled.
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // No binding variables exist, so every variable id is rejected.
        return false;
    }
}
