/*
 * An IllegalStateException that carries only a message, with no cause attached.
 */
package app.home.tiles;

public final class PackStateException extends IllegalStateException {

    public PackStateException(String message) {
        super(message);
    }
}
