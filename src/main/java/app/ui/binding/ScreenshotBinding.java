/*
 * Binding for the screenshot layout that exposes its views through AccountActivityBinding but
 * binds no data. setVariable rejects every id, onFieldChange reports no change, and
 * executeBindings only resets the dirty flag. The flag lets invalidateAll and hasPendingBindings
 * follow the ViewDataBinding contract of marking work, scheduling a rebind and reporting whether
 * one is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.Belnofen.WoodenLetter.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ScreenshotBinding extends AccountActivityBinding {

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        // Maps fourteen layout view ids to indices 1 through 14. The last two, blur and
        // model_select, have no constructor parameter.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appbar, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.progress_bar, 3);
        viewIdMap.put(R.id.result_layout, 4);
        viewIdMap.put(R.id.background, 5);
        viewIdMap.put(R.id.screen_layout, 6);
        viewIdMap.put(R.id.screenshot, 7);
        viewIdMap.put(R.id.cases_image, 8);
        viewIdMap.put(R.id.select_image, 9);
        viewIdMap.put(R.id.color_pick, 10);
        viewIdMap.put(R.id.icon, 11);
        viewIdMap.put(R.id.color_indicator, 12);
        viewIdMap.put(R.id.blur, 13);
        viewIdMap.put(R.id.model_select, 14);
    }

    public ScreenshotBinding(View root, AppBarLayout appbar, androidx.appcompat.widget.AppCompatImageView progressBar, androidx.appcompat.widget.AppCompatImageView background, androidx.appcompat.widget.AppCompatImageView screenshot, cn.lanrofen.view.CircleImageView selectImage, ConstraintLayout screenLayout, androidx.appcompat.widget.AppCompatImageView casesImage, LinearLayout resultLayout, ConstraintLayout colorPick, androidx.appcompat.widget.AppCompatImageView colorIndicator, androidx.appcompat.widget.AppCompatImageView icon, MaterialToolbar toolbar) {
        // Passes the twelve views to the base in the order they arrive.
        super(root, appbar, progressBar, background, screenshot, selectImage, screenLayout, casesImage, resultLayout, colorPick, colorIndicator, icon, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks one pending bit before requestRebind, so hasPendingBindings returns true until
            // the next executeBindings.
            this.dirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object
            object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // There are no variables, so false is returned whatever the id.
        return false;
    }
}
