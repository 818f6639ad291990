package app.constants;

/** Key constant that obfuscated callers mix into their opaque numbers; it hides and decodes nothing. */
public final class StringCodec {
    private StringCodec() {
    }

    public static int offsetKey = 0;
}
