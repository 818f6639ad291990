/*
 * Steps a ScoreCounter's score by one on click and writes the new value into the holder's number
 * view.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard;

import android.view.View;

import com.Belnofen.WoodenLetter.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ScoreCounterClickListener implements View.OnClickListener {
    public final int direction;
    public final ScoreCounter counter;
    public final BaseViewHolder holder;

    public ScoreCounterClickListener(ScoreCounter scoreCounter, BaseViewHolder baseViewHolder, int i) {
        this.direction = i;
        this.counter = scoreCounter;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.direction;
        BaseViewHolder baseViewHolder = this.holder;
        ScoreCounter scoreCounter = this.counter;
        // Direction 0 decrements and any other value increments, with no lower or upper bound, so
        // scores can go negative. Example: score 3 with direction 0 becomes 2 and the view shows
        // "2".
        switch (i) {
            case 0:

                // The pre-decrement changes the shared counter before formatting, so the model and
                // the view stay in step.
                String valueOf = String.valueOf(--scoreCounter.score);
                baseViewHolder.setText(R.id.number, valueOf);
                return;
            default:
                String valueOf2 = String.valueOf(++scoreCounter.score);
                baseViewHolder.setText(R.id.number, valueOf2);
                return;
        }
    }
}
