package com.Belnofen.WoodenLetter.program.otherutils.webtoapp;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class SlotGate {
    private SlotGate() {
    }

    public static int level() {
        return 0;
    }
}
