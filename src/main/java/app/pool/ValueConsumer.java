package app.pool;

/**
 * Callback taking one value of any type.
 */
public interface ValueConsumer {
    void accept(Object value);
}
