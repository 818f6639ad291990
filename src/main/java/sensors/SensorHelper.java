package sensors;

/** Opaque check that obfuscated callers test (a fixed value that keeps them on their working branch), and a character lookup. */
public final class SensorHelper {
    private SensorHelper() {
    }

    public static int getSensorState() {
        return 0;
    }

    public static char charAt(String text, int index) {
        return text.charAt(index);
    }
}
