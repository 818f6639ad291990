/*
 * Pairs an index with a callback payload; both are set once at construction and never change.
 */
package com.Belnofen.WoodenLetter.daily;

public final class TileRecord {
    public final int index;
    public final ObserverTypes.Callback payload;

    public TileRecord(int i, ObserverTypes.Callback callback) {
        this.index = i;
        this.payload = callback;
    }
}
