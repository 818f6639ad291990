package androidx.recyclerview.widget;

import android.view.View;

import com.Belnofen.WoodenLetter.daily.DateStripView;
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity;
import com.Belnofen.WoodenLetter.program.imageutils.imagecompress.ImageCompressFragment;

/**
 * Scroll listener of three lists, picked by kind: 1 reports the date strip's position once a
 * scroll comes to rest; 2 shrinks the image-compress add button while the list scrolls down and
 * extends it while it scrolls up; 3 hides the big-file button while scrolling down and shows it
 * again while scrolling up.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public ListScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            ((DateStripView) target).reportPosition();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 2) {
            ImageCompressFragment fragment = (ImageCompressFragment) target;
            if (dy > 0) {
                fragment.binding.extendedFabAdd.shrink();
            } else if (dy < 0) {
                fragment.binding.extendedFabAdd.extend();
            }
        } else if (kind == 3) {
            BigFileActivity activity = (BigFileActivity) target;
            // A dy of 0 changes nothing.
            if (dy > 0 && activity.fab.getVisibility() == View.VISIBLE) {
                activity.fab.hide();
            } else if (dy < 0 && activity.fab.getVisibility() != View.VISIBLE) {
                activity.fab.show();
            }
        }
    }
}
