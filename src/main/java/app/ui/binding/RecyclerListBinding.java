/*
 * Concrete binding for a list screen with no binding expressions: a toolbar, loading and progress
 * bars, a refreshable RecyclerView, a floating button and an empty-state block. The constructor
 * hands the views to ListPageBaseBinding, and the dirty flag only records whether a rebind was
 * requested. invalidateAll sets the flag, and the next executeBindings clears it without touching
 * any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class RecyclerListBinding extends ListPageBaseBinding {

    /**
     * Slot numbers 1 to 10 for each layout id, with slot 0 left for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.loading_bar, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.empty, 7);
        sViewsWithIds.put(R.id.empty_image, 8);
        sViewsWithIds.put(R.id.empty_message, 9);
        sViewsWithIds.put(R.id.empty_create, 10);
    }

    /**
     * Zero when clean; invalidateAll sets it to 1 and executeBindings resets it.
     */
    public long mDirtyFlags;

    public RecyclerListBinding(View root,
                               LinearLayout empty,
                               MaterialButton emptyCreate,
                               AppCompatImageView emptyImage,
                               TextView emptyMessage,
                               ExtendedFloatingActionButton fab,
                               MaterialProgressBar loadingBar,
                               ContentLoadingProgressBar progressBar,
                               RecyclerView recyclerView,
                               SwipeRefreshLayout swipeRefreshLayout,
                               Toolbar toolbar) {
        super(root, empty, emptyCreate, emptyImage, emptyMessage, fab, loadingBar,
                progressBar, recyclerView, swipeRefreshLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is all a rebind does.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock as its writers, so it sees the latest value set
            // by invalidateAll or executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns false for every id, meaning no variable is accepted.
        return false;
    }
}
