package callbacks;

/** One free slot of a helper's callback list; the list is filled with empty slots up front. */
public final class CallbackEntry {
}
