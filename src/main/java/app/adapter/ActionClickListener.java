/*
 * Click listener that calls toggleSelection on its BigFileViewHolder. actionId is kept as a field,
 * but 0 and every other value take the same path.
 */
package app.adapter;

import android.view.View;

import app.callback.BigFileViewHolder;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final BigFileViewHolder viewHolder;

    public ActionClickListener(BigFileViewHolder viewHolder, int actionId) {
        this.actionId = actionId;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                viewHolder.toggleSelection();
                return;
            default:
                viewHolder.toggleSelection();
                return;
        }
    }
}
