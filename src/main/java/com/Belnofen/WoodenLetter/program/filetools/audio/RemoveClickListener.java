/*
 * Forwards a tap on a segment row's remove button to the removal callback, passing that row's
 * segment id boxed as a Long, so one callback can serve every row.
 */
package com.Belnofen.WoodenLetter.program.filetools.audio;

import android.view.View;

import com.Belnofen.WoodenLetter.daily.FunctionRefAdapter;

public final class RemoveClickListener implements View.OnClickListener {
    public final SegmentRowHolder holder;
    public final FunctionRefAdapter onRemove;

    public RemoveClickListener(FunctionRefAdapter functionRefAdapter, SegmentRowHolder segmentRowHolder) {
        this.onRemove = functionRefAdapter;
        this.holder = segmentRowHolder;
    }

    @Override
    public final void onClick(View view) {
        this.onRemove.invoke(Long.valueOf(this.holder.segmentId));
    }
}
