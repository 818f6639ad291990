/*
 * Holds one process-wide raw ConcurrentHashMap in a static field; ConcurrentHashMap rejects null
 * keys and values.
 */
package app.codec;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ResultCache {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap<>();

}
