package app.pool;

/**
 * Declares a test for items and a way to get the next item.
 */
public interface Filter {
    boolean accepts(Object item);

    Object nextItem();
}
