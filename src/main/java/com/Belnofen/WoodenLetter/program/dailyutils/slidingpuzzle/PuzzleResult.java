/*
 * Immutable pair of a puzzle snapshot and an ActionRunnable, stored as given without checks.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import com.Belnofen.WoodenLetter.activitys.user.membersub.ActionRunnable;

public final class PuzzleResult {
    public final PuzzleSnapshot snapshot;
    public final ActionRunnable account;

    public PuzzleResult(PuzzleSnapshot snapshot, ActionRunnable account) {
        this.snapshot = snapshot;
        this.account = account;
    }
}
