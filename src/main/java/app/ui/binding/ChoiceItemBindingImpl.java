/*
 * Concrete binding for the choice item that binds no data. Its dirty flag only records that a
 * rebind was requested, and executing the bindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.Belnofen.WoodenLetter.R;

public final class ChoiceItemBindingImpl extends ChoiceItemBinding {
  /**
   * Associates the icon, title and subtitle view ids with indices 1 to 3; the constructor itself
   * receives the views ready-made.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public long pendingFlags;
  
  static {
    VIEW_ID_MAP.put(R.id.choice_icon, 1);
    VIEW_ID_MAP.put(R.id.choice_title, 2);
    VIEW_ID_MAP.put(R.id.choice_subtitle, 3);
  }
  
  /**
   * The arguments pass through unchanged, so the first text view still becomes choiceSubtitle.
   */
  public ChoiceItemBindingImpl(View paramView, AppCompatImageView paramAppCompatImageView, TextView paramTextView1, TextView paramTextView2) {
    super(paramView, paramAppCompatImageView, paramTextView1, paramTextView2);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.pendingFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.pendingFlags == 0L)
        return false; 
    } 
    return true;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.pendingFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    return false;
  }
}
