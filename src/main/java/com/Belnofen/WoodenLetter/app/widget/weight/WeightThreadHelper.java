package com.Belnofen.WoodenLetter.app.widget.weight;

/** Threads of the weight widget's background work (PresetThreadFactory hands its runnables here). */
public final class WeightThreadHelper {
    private WeightThreadHelper() {
    }

    public static Thread createThread(Runnable runnable) {
        return new Thread(runnable, "WeightWidget");
    }
}
