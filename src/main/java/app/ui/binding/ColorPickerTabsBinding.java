/*
 * Binding for a tabbed color picker layout with a view pager, an indicator, a back button and a
 * color card, and it carries no variables. Its only state is a dirty flag. invalidateAll sets the
 * flag, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.card.MaterialCardView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ColorPickerTabsBinding extends IndicatorPagerBaseBinding {
    /**
     * Assigns indices 1 to 5 to the pager, back button, indicator, color card and color list ids.
     */
    public static final SparseIntArray VIEW_ID_INDICES;

    static {
        final SparseIntArray sparseIntArray = VIEW_ID_INDICES = new SparseIntArray();
        sparseIntArray.put(R.id.view_pager, 1);
        VIEW_ID_INDICES.put(R.id.back, 2);
        VIEW_ID_INDICES.put(R.id.indicator, 3);
        VIEW_ID_INDICES.put(R.id.color_card, 4);
        VIEW_ID_INDICES.put(R.id.color_recycler_view, 5);
    }

    /**
     * Guarded by this instance's lock in every method that touches it. It is 1 after invalidateAll
     * and 0 after executeBindings.
     */
    public long dirtyFlags;

    public ColorPickerTabsBinding(final View view, final AppCompatImageView appCompatImageView, final MaterialCardView materialCardView, final MagicIndicator magicIndicator, final ViewPager viewPager) {
        super(view, appCompatImageView, materialCardView, magicIndicator, viewPager);
    }

    @Override
    public final boolean OooOO0O(final int localFieldId, final int fieldId, final Object object) {
        // OooOO0O ignores every id and object it is given and answers false. As a result, only
        // invalidateAll ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requested after leaving the lock, once the flag is already set, so the later
        // executeBindings has a pending flag to clear.
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return false;
    }
}
