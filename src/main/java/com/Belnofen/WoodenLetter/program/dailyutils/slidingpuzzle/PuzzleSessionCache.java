/*
 * Builds and caches one puzzle session per board size in an insertion-ordered map. sessionFor
 * returns the cached session, or reads that size's save file, may compare it with a legacy
 * payload, and restores a board from the chosen snapshot or from a newly generated puzzle. Saves
 * live in a sliding-puzzle folder under the app's files directory, one file per size, named like
 * 3-v1.bin.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle;

import app.capture.ImageReaderWrapper;
import app.compat.CacheSlot;
import app.error.Base64Decoder;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PuzzleSessionCache {
    public static final CacheSlot sessionLock = new CacheSlot(7);
    public static volatile PuzzleSessionCache instance;
    public final File saveDir;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ImageReaderWrapper saveQueue = new ImageReaderWrapper(executor);
    public final LinkedHashMap sessions = new LinkedHashMap();

    public PuzzleSessionCache(Context context) {
        saveDir = new File(context.getFilesDir(), "sliding-puzzle");
    }

    /**
     * When both sources load, the newer one is chosen by limitMillis, then by elapsedMillis. For
     * example, a file limit of 10 against a legacy limit of 20 picks legacy.
     */
    public final PuzzleSession sessionFor(int size, byte[] legacyPayload) {
        PuzzleSession session = (PuzzleSession) sessions.get(size);
        if (session != null) return session;
        File file = new File(saveDir, size + "-v1.bin");
        PuzzleFileStore store = new PuzzleFileStore(file);
        // stays true only when reading the save ended in a PuzzleIoException
        boolean loaded = true, corrupt = false;
        PuzzleSnapshot fileSnapshot;
        try {
            fileSnapshot = store.load();
            // A save for another size counts as an ordinary read error, so the session is marked
            // corrupt.
            if (fileSnapshot != null && fileSnapshot.size != size) {
                throw new IOException("Wrong board size");
            }
            loaded = false;
        } catch (PuzzleIoException e) {
            fileSnapshot = null;
        } catch (IOException ignored) {
            // Other read failures mark the session corrupt but still allow the legacy payload.
            corrupt = true;
            loaded = false;
            fileSnapshot = null;
        }
        PuzzleSnapshot legacy = null;
        if (!loaded && legacyPayload != null) {
            try {
                PuzzleSnapshot candidate = Base64Decoder.decode(legacyPayload);
                // A legacy payload that fails to decode or has another size is ignored.
                if (candidate.size == size) legacy = candidate;
            } catch (IOException ignored) {
            }
        }
        PuzzleSnapshot snapshot = fileSnapshot != null ? fileSnapshot : legacy;
        if (fileSnapshot != null && legacy != null) {
            if (fileSnapshot.size != legacy.size) {
                throw new IllegalArgumentException("Different board sizes");
            }
            // Legacy wins when its limitMillis is larger, or when the limits tie and its
            // elapsedMillis is larger; a full tie keeps the file snapshot.
            boolean legacyIsNewer = fileSnapshot.limitMillis != legacy.limitMillis
                    ? fileSnapshot.limitMillis < legacy.limitMillis
                    : fileSnapshot.elapsedMillis < legacy.elapsedMillis;
            if (legacyIsNewer) snapshot = legacy;
        }
        PuzzleBoard2 board = new PuzzleBoard2();
        board.restoreFrom(snapshot != null
                ? snapshot
                : PuzzleBoard2.generate(size, new Random()));
        session = new PuzzleSession(board, store, loaded, corrupt);
        // The key is the boxed size, matching the lookup at the top.
        sessions.put(size, session);
        return session;
    }

}
