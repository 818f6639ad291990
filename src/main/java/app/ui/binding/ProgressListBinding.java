/*
 * Concrete binding for the progress-list layout with no bound expressions. The dirty flag is the
 * only state. invalidateAll sets it and asks ViewDataBinding to rebind, hasPendingBindings reports
 * it, and executeBindings clears it, all under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;

public final class ProgressListBinding extends app.ui.binding.ProgressListBaseBinding {
  // view ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Example: a lookup of R.id.share returns 5, while an id that was never put returns
    // SparseIntArray's default of 0.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.sub_title_tvw, 2);
    sViewsWithIds.put(R.id.progressbar, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.share, 5);
  }
  /**
   * A single bit, 0x1, stands for the whole binding; zero means nothing is pending.
   */
  public long mDirtyFlags;

  public ProgressListBinding(View root, ContentLoadingProgressBar progressbar, RecyclerView recyclerView,
      NestedScrollView scrollView, MaterialButton share, TextView subTitleTvw, TextView title) {
    super(root, progressbar, recyclerView, scrollView, share, subTitleTvw, title);
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Set before requestRebind so the scheduled pass sees pending work.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Shares the lock with invalidateAll and executeBindings so the flag is read consistently
    // across threads.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are tracked, so every id is reported as unhandled and no rebind
    // follows.
    switch (localFieldId) {
      default:
        return false;
    }
  }

    // No bound expressions: only the dirty flags are cleared.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Layout declares no variables; every variableId is rejected.
        return false;
    }
}
