/*
 * Binds a result panel whose title, empty view and second list all follow one ObservableBoolean
 * view model. The constructor maps six views from the layout, clears their tags and calls
 * invalidateAll. The first executeBindings then pushes the current boolean into all three views
 * through OooO00o_2.setVisible. Later changes arrive in onFieldChange, which sets dirty bits, and
 * executeBindings reads and clears those bits under the lock before touching any view.
 */
package app.ui.binding;

import android.support.v4.media.session.OooO00o_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.R;

public final class ResultPanelBinding extends ResultListBaseBinding {
  public static final SparseIntArray VIEW_ID_INDICES;
  
  static {
    VIEW_ID_INDICES = new SparseIntArray();
    VIEW_ID_INDICES.put(R.id.result_layout, 4);
    VIEW_ID_INDICES.put(R.id.recycler_view, 5);
  }
  
  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with 4.
   */
  public long dirtyFlags = -1L;

  public final View emptyView;
  
  public ResultPanelBinding(View view) {
    // mapBindings fills a 6-slot array. Result_layout lands at slot 4 and recycler_view at slot 5,
    // as listed in VIEW_ID_INDICES.
    this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEW_ID_INDICES));
  }
  
  private ResultPanelBinding(View view, Object[] bindings) {
    super(view, (AppCompatTextView)bindings[2], (RecyclerView)bindings[5], (RecyclerView)bindings[3], (LinearLayout)bindings[4]);
    this.mTitleText.setTag(null);
    ((NestedScrollView)bindings[0]).setTag(null);
    this.emptyView = (View)bindings[1];
    this.emptyView.setTag(null);
    this.mSecondList.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is routed to onFlagChanged. Field 1 with property id 0 sets bit 2. Any other
    // combination is ignored and returns false.
    if (localFieldId != 0) {
      if (localFieldId == 1) {
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
          } 
        } 
      } 
      return false;
    } 
    return onFlagChanged(fieldId);
  }
  
  public final boolean onFlagChanged(int fieldId) {
    // Only property id 0 counts. It sets bit 1, which executeBindings treats as a reason to
    // re-read the view model.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ObservableBoolean viewModel = this.mViewModel;
    // Bits 1 and 4 both force a fresh read: 4 comes from invalidateAll and 1 from a change in the
    // observed boolean. For example, dirty 6 masks to 4, so the views refresh, while dirty 2 masks
    // to 0 and they are left alone.
    long viewModelDirty = dirty & 0x5L;
    boolean value = false;
    // With a null view model, value stays false and all three views receive false.
    if (viewModelDirty != 0L && viewModel != null)
      value = viewModel.get(); 
    if (viewModelDirty != 0L) {
      OooO00o_2.setVisible(this.mTitleText, value);
      OooO00o_2.setVisible(this.emptyView, value);
      OooO00o_2.setVisible(this.mSecondList, value);
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.dirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    return false;
  }
}
