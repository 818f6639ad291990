/*
 * Touch listener for one preview row that starts a RecyclerView drag of its holder the moment a
 * finger goes down, as long as the page adapter is not locked.
 */
package app.pdf;

import android.view.MotionEvent;
import android.view.View;

import app.adapter.PreviewHolder;

public final class DragStartListener implements View.OnTouchListener {
    public final PdfPageAdapter helper;
    public final PreviewHolder holder;

    public DragStartListener(PdfPageAdapter pageAdapter, PreviewHolder previewHolder) {
        this.helper = pageAdapter;
        this.holder = previewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A drag starts on first touch, and only while the adapter is unlocked.
        if (!this.helper.locked
                && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            androidx.recyclerview.widget.ItemTouchHelper dragHelper = this.helper.getItemTouchHelper();
            if (dragHelper != null) {
                dragHelper.startDrag(this.holder);
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own click and touch handling
        // still runs.
        return false;
    }
}
