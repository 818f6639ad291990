/*
 * Unchecked exception whose message is the name of a PlanErrorKind constant, which is also kept in
 * reason.
 */
package app.finance;

public final class CalcException extends IllegalStateException {
    private final PlanErrorKind reason;

    public CalcException(PlanErrorKind reason) {
        super(reason.name());
        this.reason = reason;
    }
}
