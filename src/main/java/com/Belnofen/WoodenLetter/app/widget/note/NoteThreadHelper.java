package com.Belnofen.WoodenLetter.app.widget.note;

/** Threads of the note widget's background work (PresetThreadFactory hands its runnables here). */
public final class NoteThreadHelper {
    private NoteThreadHelper() {
    }

    public static Thread createThread(Runnable runnable) {
        return new Thread(runnable, "NoteWidget");
    }
}
