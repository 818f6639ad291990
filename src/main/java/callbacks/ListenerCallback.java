package callbacks;

/** Told about the items of a helper's list; a helper that shows no items takes none. */
public interface ListenerCallback {
}
