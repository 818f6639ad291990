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
     * Maps each layout view id to an index. This layout has no binding expressions.
     */
    public static final SparseIntArray viewIds;
    /**
     * Read and written only inside synchronized(this), so the dirty check sees the latest reset or
     * mark.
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
    public final void OooO0O0() {
        synchronized (this) {
            // Resetting the flags to 0 is the whole override, since nothing is bound.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean OooO0o() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void OooO0oo() {
        synchronized (this) {
            // Any nonzero value makes OooO0o report pending work until OooO0O0 clears it.
            this.mDirtyFlags = 2L;
        }
        this.OooOOO0();
    }

    @Override
    public final boolean OooOO0O(final int n, final int n2, final Object o) {
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }
}
