package data;

/** Values of the account screen. */
public final class DataHelper {
    private DataHelper() {
    }

    /** The date text as the format argument of the welcome line. */
    public static Object convert(String date) {
        return date;
    }
}
