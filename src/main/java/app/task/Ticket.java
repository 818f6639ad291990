/*
 * Pairs a fixed key with a length that callers may update later.
 */
package app.task;

public final class Ticket {
    public final String key;
    public long length;

    public Ticket(String key) {
        this.key = key;
    }
}
