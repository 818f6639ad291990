package app.functional;

/** The value of a call that produces nothing; it has one instance, {@link #a}. */
public final class v_2 {
    public static final v_2 a = new v_2();

    private v_2() {
    }
}
