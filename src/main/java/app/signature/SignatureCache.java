package app.signature;

import java.util.concurrent.ConcurrentHashMap;

import app.key.Signature;

// Caches the version signature per package name so callers share one instance.
public abstract class SignatureCache {
    /**
     * Keyed by package name; the concurrent map lets forContext use putIfAbsent across threads.
     */
    public static final ConcurrentHashMap<String, Signature> signatures = new ConcurrentHashMap<>();
}
