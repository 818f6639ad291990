/*
 * A data binding for a layout that compares an original image with a result image, each with its
 * own info bar and text view, all handed to ImageZoomBaseBinding's constructor. It binds no
 * variables and observes no fields, so the binding cycle only sets and clears a single dirty bit:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.Belnofen.WoodenLetter.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ImageCompareBinding extends ImageZoomBaseBinding {
    /**
     * Maps the six view ids to indices 1 through 6 in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public ImageCompareBinding(@NonNull View root, @NonNull ImageViewTouch originalImageIvw, @NonNull LinearLayout originalImageInfoBar, @NonNull TextView originalImageInfoTvw, @NonNull ImageViewTouch resultImageIvw, @NonNull LinearLayout resultImageInfoBar, @NonNull TextView resultImageInfoTvw) {
        super(root, originalImageIvw, originalImageInfoBar, originalImageInfoTvw, resultImageIvw, resultImageInfoBar, resultImageInfoTvw);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is pushed to the views; clearing under the lock is all a pass does, after
            // which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class sets, and it just marks that a pass is due.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any id, since no observable is registered.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.original_image, 1);
        sViewsWithIds.put(R.id.original_image_info_bar, 2);
        sViewsWithIds.put(R.id.original_image_info_tvw, 3);
        sViewsWithIds.put(R.id.result_image, 4);
        sViewsWithIds.put(R.id.result_image_info_bar, 5);
        sViewsWithIds.put(R.id.result_image_info_tvw, 6);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // No variable id is accepted, so nothing settable affects this binding.
        return false;
    }
}
