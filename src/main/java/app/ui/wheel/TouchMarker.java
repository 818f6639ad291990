package app.ui.wheel;

/**
 * Declares no members; it only tags implementing types.
 */
public interface TouchMarker {
}
