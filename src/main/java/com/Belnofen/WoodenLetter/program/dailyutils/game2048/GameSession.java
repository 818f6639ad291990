/*
 * Builds and keeps one 2048 play session. It loads the saved book of sessions through a listener
 * backed by a single-thread executor, and falls back to an older single-session save or a fresh
 * random game. The current game is wrapped in a holder whose source object is compared by identity
 * with the game last recorded in the session. setPaused, commitCurrentGame and restart all go
 * through accumulateTime, which banks elapsed time into a new SessionRecord and adds or drops the
 * round in the records map. pausedAtMillis marks the start of the interval not yet banked, and
 * null stops time from accruing.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.game2048;

import app.camera.config.PendingQueue;

import app.camera.task.AttributeReader;

import android.content.Context;
import android.os.SystemClock;

import androidx.recyclerview.widget.o0000O0_2;

import com.Belnofen.WoodenLetter.daily.BookSnapshot;
import com.Belnofen.WoodenLetter.daily.DispatchingListener;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.util.SheetUtils;

import holder.TypedHolder;

import app.log.AppUtils;

import app.tools2.ToolsHelper;

public final class GameSession {
    public static final ToolsHelper lock = new ToolsHelper(7);

    public static volatile GameSession instance;
    public final PendingQueue store;
    public final AppListController session;
    public TypedHolder game;
    public Long pausedAtMillis;
    public boolean ioFailed;
    public boolean newerVersion;

    public GameSession(Context context, byte[] legacySave) {
        File file = new File(context.getFilesDir(), "game2048/rounds-v1.bin");
        AttributeReader storage = new AttributeReader(file);
        // A single-thread executor runs submitted tasks one at a time in submission order.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        DispatchingListener listener =
                new DispatchingListener(8, storage);
        PendingQueue queue = new PendingQueue();
        queue.executor = executor;
        queue.listener = listener;
        store = queue;
        BookSnapshot book = null;
        UndoRecord legacy = null;
        // NewerVersionException is caught before IOException because it extends it. The
        // newerVersion flag it sets also skips the legacy fallback below.
        try {
            book = listener.readSnapshot();
        } catch (NewerVersionException e) {
            newerVersion = true;
        } catch (IOException e) {
            ioFailed = true;
        }
        // When newerVersion is set, book stays null and a fresh one-session book is built further
        // down.
        if (book == null && !newerVersion) {
            // Falls back to the old single-session save and its backup.
            load:
            try {
                // Bytes handed in by the caller take priority over both legacy files.
                if (legacySave != null) {
                    legacy = AppUtils.parseSave(legacySave);
                } else {
                    File sessionFile = new File(context.getFilesDir(),
                            "game2048/session-v1.bin");
                    File backupFile = new File(sessionFile + ".bak");
                    new File(sessionFile + ".tmp");
                    IOException failure = null;
                    // A good primary file leaves the labeled block and skips the backup. A plain
                    // IOException is kept so the backup can still be tried, while a newer-version
                    // error goes straight to the outer catch.
                    if (sessionFile.exists()) {
                        try {
                            legacy = SheetUtils.loadGame2048Save(sessionFile);
                            break load;
                        } catch (NewerVersionException e) {
                            throw e;
                        } catch (IOException e) {
                            failure = e;
                        }
                    }
                    // If the backup exists, its own failure propagates. Otherwise the remembered
                    // primary failure is thrown, and if neither file exists, legacy stays null.
                    if (backupFile.exists()) {
                        legacy = SheetUtils.loadGame2048Save(backupFile);
                    } else if (failure != null) {
                        throw failure;
                    }
                }
            } catch (NewerVersionException e) {
                newerVersion = true;
            } catch (IOException e) {
                ioFailed = true;
            }
        }
        if (book == null) {
            UndoRecord initial;
            // Without a legacy game, the starting game comes from a new TypedHolder with a fresh
            // random source.
            if (legacy == null) {
                DispatchingListener random =
                        TypedHolder.newRandomSource();
                initial = (UndoRecord) new TypedHolder(4, random).source;
            } else {
                initial = legacy;
            }
            // A fresh game gets both flags true. A legacy game is continuable only if
            // TypedHolder.canMove finds a move on a copy of its tiles.
            SessionRecord session = new SessionRecord(
                    o0000O0_2.OooO("toString(...)"),
                    System.currentTimeMillis(),
                    legacy == null,
                    legacy == null || TypedHolder.canMove(
                            initial.state.copyTiles()),
                    initial);
            // The book is keyed by the initial game's board size, holds this single session and
            // has an empty second list.
            book = new BookSnapshot(
                    TypedHolder.getBoardSize(initial.state.tiles),
                    Collections.singletonList(session),
                    Collections.emptyList());
        }
        session = new AppListController(book);
        UndoRecord current =
                session.getCurrentEntry().game;
        DispatchingListener random = TypedHolder.newRandomSource();
        // The holder starts on the session's own game object, so commitCurrentGame sees no change
        // until a move replaces it.
        game = new TypedHolder(current, 13, random);
    }

    public final void setPaused(boolean paused) {
        // Time up to now is banked before the mark is replaced. A new mark is set only when the
        // argument is true and the game's state is 1.
        accumulateTime();
        pausedAtMillis = paused && ((UndoRecord) game.source).state
                .getState() == 1
                ? SystemClock.elapsedRealtime() : null;
    }

    /**
     * Banks the time since the mark into the current session, stores a rebuilt SessionRecord under
     * sessions.offset, updates the records map, then restarts the mark.
     */
    public final void accumulateTime() {
        long now = SystemClock.elapsedRealtime();
        Number paused = pausedAtMillis;
        // A null mark adds nothing, and a mark later than now is clamped to zero. For example, a
        // mark at 10_000 and now at 12_500 gives a delta of 2_500.
        long delta = paused == null
                ? 0L
                : Math.max(0L, now - paused.longValue());
        UndoRecord currentGame = (UndoRecord) game.source;
        long millis = System.currentTimeMillis();
        AppListController sessions = session;
        LinkedHashMap<String, RoundEntry> entries =
                (LinkedHashMap<String, RoundEntry>) sessions.items;
        SessionRecord current = sessions.getCurrentEntry();
        GameBoard state = currentGame.state;
        // The game's board size must equal sessions.offset, the key the current session is stored
        // under.
        if (TypedHolder.getBoardSize(state.tiles)
                != sessions.offset
                || delta < 0) {
            throw new IllegalArgumentException(
                    "Wrong session");
        }
        long duration = current.durationMillis + delta;
        // A sum that wraps past Long.MAX_VALUE turns negative and so falls below the old duration.
        if (duration < current.durationMillis) {
            throw new IllegalArgumentException(
                    "Time overflow");
        }
        // Moves rise by one when the game object differs from the recorded one or any time
        // elapsed. The same object with a zero delta leaves the count unchanged.
        long moves = current.moves + (current.game != currentGame
                || delta > 0 ? 1 : 0);
        // canContinue is sticky: once true it stays true, and otherwise it is set only if a move
        // remains.
        boolean continuable = current.canContinue
                || TypedHolder.canMove(state.copyTiles());
        SessionRecord updated = new SessionRecord(
                current.title,
                current.startMillis,
                duration,
                moves,
                current.resumed,
                continuable,
                currentGame);
        ((TreeMap) sessions.source).put(sessions.offset, updated);
        RoundEntry previous =
                entries.get(updated.title);
        boolean active =
                TypedHolder.canMove(state.copyTiles());
        // Finished rounds are kept among the records; other rounds leave them unless recorded as won.
        record:
        {
            if (continuable) {
                boolean won = state.won;
                // Only a continuable round that is won or out of moves can enter the records.
                if (won || !active) {
                    boolean preserve = previous != null
                            && previous.record.game.state.won;
                    // An existing entry is kept when this game can still move, or when that entry
                    // was won and this game is not won or scores lower. For example, a stored win
                    // at 20000 is kept over a current win at 18000.
                    if (previous != null && (active || preserve && (!won
                            || state.score < previous.record.game.state.score))) {
                        break record;
                    }
                    // A previous record with no moves left keeps its save time. Otherwise the save
                    // time is now, floored at startMillis to satisfy RoundEntry's check.
                    long savedAt = previous != null
                            && !TypedHolder.canMove(
                            previous.record.game.state.copyTiles())
                            ? previous.savedAtMillis
                            : Math.max(updated.startMillis, millis);
                    // The same game object with the same duration means nothing changed, so the
                    // entry is not rewritten.
                    if (previous != null
                            && previous.record.game == currentGame
                            && previous.record.durationMillis == duration) {
                        break record;
                    }
                    entries.put(updated.title,
                            new RoundEntry(updated, savedAt));
                    // sessions.current is cleared whenever the records map is changed here, and
                    // the same happens after the removal below.
                    sessions.current = null;
                    break record;
                }
            }
            /**
             * A round that does not qualify removes a stored entry only if that entry was not won.
             */
            if (previous != null
                    && !previous.record.game.state.won) {
                entries.remove(updated.title);
                sessions.current = null;
            }
        }
        // The mark restarts at the same now read above, leaving no gap between banked intervals,
        // and only if it was running and the state is still 1.
        pausedAtMillis = paused != null && ((UndoRecord) game.source).state
                .getState() == 1 ? now : null;
    }

    /**
     * Writes a game changed since the last commit (a move, win, over or option) into the current
     * session as one step, banking the time with it; an unchanged game leaves the session alone.
     */
    public final void commitCurrentGame() {
        // Reference comparison: a different object in the holder than the one the session recorded
        // counts as an uncommitted change.
        if (session.getCurrentEntry().game != game.source) {
            accumulateTime();
        }
    }

    public final void restart() {
        // The old round is banked, and may be recorded, before it is replaced.
        accumulateTime();
        // The new game has no running interval until setPaused is called with true.
        pausedAtMillis = null;
        TypedHolder holder = game;
        int size = TypedHolder.getBoardSize(
                ((UndoRecord) holder.source).state.tiles);
        UndoRecord previous = (UndoRecord) holder.source;
        // The new game keeps the previous board size and carries over the previous generation and
        // valid values.
        holder.startNewGame(size, previous.generation, previous.valid);
        UndoRecord fresh = (UndoRecord) game.source;
        String title = o0000O0_2.OooO("toString(...)");
        long millis = System.currentTimeMillis();
        AppListController sessions = session;
        int freshSize = TypedHolder.getBoardSize(fresh.state.tiles);
        int offset = sessions.offset;
        // For example, a 4-wide board stored under offset 4 with score 0 passes, and any other
        // size or a non-zero score is rejected.
        if (freshSize != offset || fresh.state.score != 0L) {
            throw new IllegalArgumentException(
                    "Invalid restart");
        }
        ((TreeMap) sessions.source).put(offset, new SessionRecord(
                title,
                millis,
                0L,
                1L + sessions.getCurrentEntry().moves,
                true,
                true,
                fresh));
    }
}
