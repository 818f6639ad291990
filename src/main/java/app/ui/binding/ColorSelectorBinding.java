/*
 * Binding for a color selector layout with a text field, a radio group and a list, and it declares
 * no variables or observed fields. Its only work is dirty-flag bookkeeping. invalidateAll sets the
 * flag to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings is true
 * only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

public final class ColorSelectorBinding extends SelectorBindingBase {
    /**
     * Indices 1 to 5 go to the edit text, the radio group, both radio buttons and the list.
     */
    public static final SparseIntArray VIEW_ID_INDICES;

    static {
        final SparseIntArray sparseIntArray = VIEW_ID_INDICES = new SparseIntArray();
        sparseIntArray.put(R.id.edit_text, 1);
        VIEW_ID_INDICES.put(R.id.radio_group, 2);
        VIEW_ID_INDICES.put(R.id.radio1, 3);
        VIEW_ID_INDICES.put(R.id.radio2, 4);
        VIEW_ID_INDICES.put(R.id.recycler_view, 5);
    }

    public long dirtyFlags;

    public ColorSelectorBinding(final View view, final AppCompatEditText appCompatEditText, final AppCompatRadioButton appCompatRadioButton, final RadioGroup radioGroup, final RecyclerView recyclerView) {
        super(view, appCompatEditText, appCompatRadioButton, radioGroup, recyclerView);
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field because no observable is registered.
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
        // Scheduled outside the synchronized block, so the instance monitor is never held while
        // requesting the rebind.
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return false;
    }
}
