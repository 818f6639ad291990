package app.callback;

import java.util.List;

/**
 * Receives the outcome of a request for several items, such as permissions: the items concerned
 * and whether the request covered all of them.
 */
public interface ResultCallback {
    void onResult(List<?> items, boolean all);
}
