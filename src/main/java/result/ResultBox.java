package result;

/**
 * The outcome of an action that may fail: value is the action's result (UnitResult.INSTANCE for
 * actions without one), or the Failure that CommonUtils.createFailure made from its exception.
 */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
