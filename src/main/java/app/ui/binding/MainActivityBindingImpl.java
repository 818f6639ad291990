/*
 * Concrete main-activity binding with no data bindings: it only keeps a dirty flag. invalidateAll
 * sets the flag to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. It accepts no variables and ignores field-change callbacks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * Gives each of the three layout ids an index from 1 to 3, set up once in the static block.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.nav_host_fragment_container, 2);
        viewIds.put(R.id.bottom_navigation, 3);
    }

    public MainActivityBindingImpl(final View view, final BottomNavigationView bottomNavigationView, final LinearLayout linearLayout, final Toolbar toolbar) {
        super(view, bottomNavigationView, linearLayout, toolbar);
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
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released, so the rebind request does not happen while the flag is
        // held.
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Always rejects the variable, whatever id is given.
        return false;
    }
}
