/*
 * Concrete currency-screen binding whose binding lifecycle only tracks a dirty flag. invalidateAll
 * sets the flag and asks for a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set. No variables or observable fields are accepted, so no view is ever updated
 * from data here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

public final class CurrencyBindingImpl extends CurrencyBinding {

    /**
     * Maps layout view ids to small indexes from 1 to 5, filled once when the class loads.
     */
    public static final SparseIntArray viewIds;
    /**
     * Read and written only while holding this object's lock, so calls from different threads see
     * one consistent value.
     */
    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.currency_card_group, 3);
        viewIds.put(R.id.update_time_text, 4);
        viewIds.put(R.id.select, 5);
    }

    public CurrencyBindingImpl(final View view, final LinearLayout linearLayout, final MaterialCardView materialCardView, final Toolbar toolbar, final AppCompatTextView appCompatTextView) {
        super(view, linearLayout, materialCardView, toolbar, appCompatTextView);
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
            // Any nonzero value makes hasPendingBindings report pending work until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        // Called outside the synchronized block, so the lock is not held while the base class
        // schedules the rebind.
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, because the constructor registered no observable fields whose changes
        // could need a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns false for every variable id, telling the caller that this binding accepts no
        // variables.
        return false;
    }
}
