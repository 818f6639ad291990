/*
 * Concrete binding for the turntable layout with no bound expressions. Its only state is
 * mDirtyFlags. invalidateAll sets the flag and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it, with each access made under the instance lock. onFieldChange and
 * setVariable reject every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanrofen.view.turntableview.LuckyPlateView;
import cn.lanrofen.view.turntableview.WheelPageScrollView;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

public final class TurntableBinding extends app.ui.binding.TurntableBaseBinding {
  // view ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Example: R.id.turntable maps to 8 and R.id.reset_btn to 9; an id never added yields
    // SparseIntArray's default of 0.
    sViewsWithIds.put(R.id.result_header_scroll, 1);
    sViewsWithIds.put(R.id.title_card, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.edit, 4);
    sViewsWithIds.put(R.id.trial_status, 5);
    sViewsWithIds.put(R.id.result_tvw, 6);
    sViewsWithIds.put(R.id.content, 7);
    sViewsWithIds.put(R.id.turntable, 8);
    sViewsWithIds.put(R.id.reset_btn, 9);
  }
  /**
   * Only 0x1 is ever written, so any nonzero value means the whole binding needs a pass.
   */
  public long mDirtyFlags;

  public TurntableBinding(View root, LinearLayout layout, AppCompatImageView titleCardImage,
      AppCompatTextView titleText, AppCompatTextView subtitleText, WheelPageScrollView wheelView,
      TextView resultText, MaterialCardView titleCard, AppCompatTextView trialStatus,
      LuckyPlateView turntable) {
    // Passes all nine views straight through; the order must match TurntableBaseBinding's
    // parameter list.
    super(root, layout, titleCardImage, titleText, subtitleText, wheelView, resultText, titleCard,
        trialStatus, turntable);
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    // Written under the lock shared by hasPendingBindings and executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released; the pass it schedules ends in executeBindings resetting
    // the flag.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // There are no local observable fields, so no id is ever handled.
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
        // No variables exist on this layout, so nothing is accepted.
        return false;
    }
}
