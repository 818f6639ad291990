package format;

/** The shared formatter object that CategoryDecoder hands out behind its guard; it holds no state. */
public final class ProfileTextFormatter {
    public static final ProfileTextFormatter instance = new ProfileTextFormatter();

    private ProfileTextFormatter() {
    }
}
