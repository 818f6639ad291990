package com.Belnofen.WoodenLetter.app.widget.anniversary;

/** Threads of the anniversary widget's background work (PresetThreadFactory hands its runnables here). */
public final class AnniversaryThreadHelper {
    private AnniversaryThreadHelper() {
    }

    public static Thread createThread(Runnable runnable) {
        return new Thread(runnable, "AnniversaryWidget");
    }
}
