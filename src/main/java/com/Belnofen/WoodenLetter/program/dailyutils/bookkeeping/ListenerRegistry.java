/*
 * Holds one process-wide listener set that keeps insertion order and ignores duplicates.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping;

import java.util.LinkedHashSet;

public abstract class ListenerRegistry {
    public static final LinkedHashSet LISTENERS = new LinkedHashSet<>();
}
