package service;

/**
 * Opaque constants of the obfuscated legacy screens: the guard values keep their real branches running and
 * the filler branches unused; the key objects only feed the hidden lookups.
 */
public final class ServiceGate {
    private ServiceGate() {
    }

    public static int getSeed() {
        return 0;
    }
}
