package results;

/**
 * Coroutine results are already unboxed at run time: unbox returns its argument.
 */
public final class ResultUnboxer {
    private ResultUnboxer() {
    }

    public static Object unbox(Object result) {
        return result;
    }
}
