/*
 * Handles clicks by opening the owning fragment's create dialog.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard;

import android.view.View;

public final class ScoreActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final ScoreBoardMultiFragment owner;

    public ScoreActionClickListener(ScoreBoardMultiFragment scoreBoardMultiFragment, int i) {
        this.actionType = i;
        this.owner = scoreBoardMultiFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionType;
        ScoreBoardMultiFragment scoreBoardMultiFragment = this.owner;
        // Action type 0 and every other value end in the same showCreateDialog call, so the field
        // does not change the result.
        switch (i) {
            case 0:

                int i2 = ScoreBoardActivity.INIT_MARKER;
                scoreBoardMultiFragment.showCreateDialog();
                return;
            default:
                scoreBoardMultiFragment.showCreateDialog();
                return;
        }
    }
}
