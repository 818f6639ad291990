/*
 * Each run adds 20 to the fragment's start time, then posts an ActionRunnable with code 16 to the
 * UI thread.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.scoreboard;

import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable;

import java.util.TimerTask;

public final class ElapsedTimeTask extends TimerTask {
    public final ScoreBoardTwoFragment fragment;

    public ElapsedTimeTask(ScoreBoardTwoFragment scoreBoardTwoFragment) {
        this.fragment = scoreBoardTwoFragment;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        ScoreBoardTwoFragment scoreBoardTwoFragment = this.fragment;
        scoreBoardTwoFragment.setStartTime(scoreBoardTwoFragment.getStartTime() + 20);
        // requireActivity throws once the fragment is detached, and any such exception is dropped,
        // so a late tick changes only the start time.
        try {
            scoreBoardTwoFragment.requireActivity().runOnUiThread(new ActionRunnable(16, scoreBoardTwoFragment));
        } catch (Exception ignored) {
        }
    }
}
