package app.camera.config;

/**
 * Checked, so callers must catch or declare it; carries only a message.
 */
public final class InvalidConfigException extends Exception {
    public InvalidConfigException(String message) {
        super(message);
    }
}
