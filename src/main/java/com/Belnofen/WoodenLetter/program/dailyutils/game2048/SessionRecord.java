/*
 * Immutable snapshot of one play session: its title, start time, banked play time, move count, two
 * flags and the game it holds. The short constructor starts with zero duration and zero moves. The
 * full constructor rejects a null, empty or over-80-character title, negative times or counts, and
 * a null game, so GameSession's rebuilt records must pass these checks too.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import holder.TypedHolder;

public final class SessionRecord {
    public final String title;
    public final long startMillis;
    public final long durationMillis;
    public final long moves;
    public final boolean resumed;
    public final boolean canContinue;
    public final UndoRecord game;

    public SessionRecord(String title, long startMillis,
                         boolean resumed, boolean canContinue,
                         UndoRecord game) {
        this(title, startMillis, 0L, 0L, resumed,
                canContinue, game);
    }

    public SessionRecord(String title, long startMillis,
                         long durationMillis, long moves,
                         boolean resumed, boolean canContinue,
                         UndoRecord game) {
        if (title == null || title.length() > 80 || title.isEmpty()
                || startMillis < 0 || durationMillis < 0
                || moves < 0 || game == null) {
            throw new IllegalArgumentException(
                    "Invalid session");
        }
        this.title = title;
        this.startMillis = startMillis;
        this.durationMillis = durationMillis;
        this.moves = moves;
        this.resumed = resumed;
        this.canContinue = canContinue;
        this.game = game;
    }

    public final int getMaxTile() {
        int max = 0;
        // Scans a copy of the tiles, and an all-zero or empty board gives 0.
        for (int value : game.state.copyTiles()) {
            max = Math.max(max, value);
        }
        return max;
    }

    public final int getBoardSize() {
        return TypedHolder.getBoardSize(
                game.state.tiles);
    }
}
