/*
 * Concrete binding for a card form with a button, day text, edit text and two layouts, built on
 * CardFormBindingBase, with no bound expressions. mDirtyFlags is its only state. invalidateAll
 * marks it and requests a rebind, and executeBindings resets it; both run under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class RedeemBinding extends app.ui.binding.CardFormBindingBase {
  // view ids mapped to their binding index
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Example: R.id.edit_text maps to 4 and R.id.button to 8; an unmapped id yields 0 from
    // SparseIntArray.get.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.card, 2);
    sViewsWithIds.put(R.id.redeem_layout, 3);
    sViewsWithIds.put(R.id.edit_text, 4);
    sViewsWithIds.put(R.id.result_layout, 5);
    sViewsWithIds.put(R.id.day_text, 6);
    sViewsWithIds.put(R.id.summary, 7);
    sViewsWithIds.put(R.id.button, 8);
  }
  /**
   * A nonzero value means a rebind is pending; only bit 0x1 is ever set.
   */
  public long mDirtyFlags;

  public RedeemBinding(View root, MaterialButton button, MaterialCardView card, TextView dayText,
      AppCompatEditText editText, LinearLayout redeemLayout, FrameLayout resultLayout, TextView summary) {
    // Forwards all eight views unchanged in the order CardFormBindingBase declares; dayText and
    // summary are both TextView, so their positions matter.
    super(root, button, card, dayText, editText, redeemLayout, resultLayout, summary);
  }

  // Marks everything dirty and schedules a rebind.
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Runs outside the lock so the scheduling call does not hold this instance's monitor.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Locked read pairs with the writes in invalidateAll and executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local observable fields exist, so every change is ignored.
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
        // No variables are declared for this layout, so false is returned for every id.
        return false;
    }
}
