/*
 * Pairs a finished session record with the time it was saved. Construction rejects a save time
 * earlier than the session's start and any game that is neither won nor out of moves.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import holder.TypedHolder;

public final class RoundEntry {
    public final SessionRecord record;
    public final long savedAtMillis;

    public RoundEntry(SessionRecord record, long savedAtMillis) {
        if (savedAtMillis < record.startMillis || !record.game.state.won
                && TypedHolder.canMove(
                record.game.state.copyTiles())) {
            throw new IllegalArgumentException(
                    "Invalid record");
        }
        this.record = record;
        this.savedAtMillis = savedAtMillis;
    }
}
