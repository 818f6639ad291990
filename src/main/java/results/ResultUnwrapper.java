package results;

/**
 * Coroutine results are already unboxed at run time: unwrap returns its argument.
 */
public final class ResultUnwrapper {
    private ResultUnwrapper() {
    }

    public static Object unwrap(Object result) {
        return result;
    }
}
