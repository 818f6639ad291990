package guard;

/**
 * Opaque level flag read by the app manager helper before it reads a session's level.
 */
public final class LevelGuard {
    public static int flag;

    public static int getFlag() {
        return flag;
    }
}
