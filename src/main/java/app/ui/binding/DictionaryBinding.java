/*
 * Binding for a layout with checkboxes, a button, an edit text and a result card that binds no
 * data. It accepts no variable and observes no field, so its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.Belnofen.WoodenLetter.R;

public final class DictionaryBinding extends RandomStringBaseBinding {

    /**
     * Maps six layout view ids to indices 1 through 6.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.edit_text, 1);
        viewIdMap.put(R.id.phonetic_symbol, 2);
        viewIdMap.put(R.id.abbr, 3);
        viewIdMap.put(R.id.button, 4);
        viewIdMap.put(R.id.result_card, 5);
        viewIdMap.put(R.id.result_tvw, 6);
    }

    public DictionaryBinding(View root, AppCompatCheckBox phoneticSymbol, com.google.android.material.button.MaterialButton button, AppCompatEditText editText, AppCompatCheckBox abbr, com.google.android.material.card.MaterialCardView resultCard, TextView resultTvw) {
        super(root, phoneticSymbol, button, editText, abbr, resultCard, resultTvw);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to views; clearing the flag is the whole pass, after which
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns false for every id, so any variable set through the generic API is rejected.
        return false;
    }
}
