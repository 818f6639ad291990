package core.support;

/** A result value that the obfuscated helpers box, unbox and test before handing it to the member screen. */
public final class Result2 {
    public final Object value;

    private Result2(Object value) {
        this.value = value;
    }

    public static Result2 of(Object value) {
        return new Result2(value);
    }

    /** The boxed value, or the argument itself when it is not boxed. */
    public static Object unwrap(Object result) {
        return result instanceof Result2 ? ((Result2) result).value : result;
    }

    /** True unless the result holds a failure. */
    public static boolean isValid(Object result) {
        return !(unwrap(result) instanceof Throwable);
    }
}
