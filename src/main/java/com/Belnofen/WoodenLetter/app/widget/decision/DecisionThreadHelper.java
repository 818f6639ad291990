package com.Belnofen.WoodenLetter.app.widget.decision;

/** Threads of the decision widget's background work (PresetThreadFactory hands its runnables here). */
public final class DecisionThreadHelper {
    private DecisionThreadHelper() {
    }

    public static Thread createThread(Runnable runnable) {
        return new Thread(runnable, "DecisionWidget");
    }
}
