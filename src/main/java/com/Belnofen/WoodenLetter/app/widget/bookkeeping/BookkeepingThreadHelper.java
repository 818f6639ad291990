package com.Belnofen.WoodenLetter.app.widget.bookkeeping;

/** Threads of the bookkeeping widget's background work (PresetThreadFactory hands its runnables here). */
public final class BookkeepingThreadHelper {
    private BookkeepingThreadHelper() {
    }

    public static Thread createThread(Runnable runnable) {
        return new Thread(runnable, "BookkeepingWidget");
    }
}
