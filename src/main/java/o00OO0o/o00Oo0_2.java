package o00OO0o;

/** Where a loaded image came from. */
public enum o00Oo0_2 {
    MEMORY_CACHE
}
