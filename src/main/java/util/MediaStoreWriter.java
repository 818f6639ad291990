package util;

/** Type test of the JSON bean converters: the kinds that JSON holds as plain values. */
public final class MediaStoreWriter {
    private MediaStoreWriter() {
    }

    /** Primitives, their boxes and String. */
    public static boolean isSimpleType(Class<?> cls) {
        return cls.isPrimitive() || cls == String.class || cls == Boolean.class || cls == Character.class
                || Number.class.isAssignableFrom(cls);
    }
}
