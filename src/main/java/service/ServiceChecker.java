package service;

/**
 * Opaque guard value of the obfuscated helpers: positive so that their working branch runs.
 */
public final class ServiceChecker {
    private ServiceChecker() {
    }

    public static int getLevel() {
        return 1;
    }
}
