/*
 * Concrete binding for the image settings layout, with no variables and no observed fields.
 * invalidateAll sets bit 0x1 and requests a rebind; executeBindings has nothing to push to the
 * views and only clears the flag, so hasPendingBindings returns false again afterwards.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.ContentLoadingProgressBar;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ImageSettingsBinding extends ImageSettingsBaseBinding {

    /**
     * Maps eight view ids to indices 1 through 8 in the static block below.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    /**
     * All nine views go unchanged to the base constructor.
     */
    public ImageSettingsBinding(@NonNull View root, @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatCheckBox cropMainCheckbox, @NonNull AppCompatCheckBox deleteBorderCheckbox, @NonNull ImageViewTouch image, @NonNull ContentLoadingProgressBar progressBar, @NonNull RangeSlider range, @NonNull MaterialProgressBar storageProgressBar, @NonNull MaterialButton submitButton) {
        super(root, checkbox, cropMainCheckbox, deleteBorderCheckbox, image, progressBar, range, storageProgressBar, submitButton);
    }

    @Override
    public final void executeBindings() {
        // Uses the same monitor as invalidateAll and hasPendingBindings for every access to
        // dirtyFlags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts; after invalidateAll it holds 0x1 until the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered.
        return false;
    }


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.storage_progress_bar, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.delete_border_checkbox, 5);
        sViewsWithIds.put(R.id.crop_main_checkbox, 6);
        sViewsWithIds.put(R.id.slider, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Accepts no variable id.
        return false;
    }
}
