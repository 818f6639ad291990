/*
 * Immutable row built by FinanceMath.buildSchedule. It holds the inputs, the period in which the
 * target was reached, the final partial payment and the computed total and cumulative. The
 * constructor checks total and cumulative against the result limit. It then derives the residual
 * total minus cumulative, principal minus initial floored at zero, and the initial's share of
 * principal capped at 100.
 */
package app.finance;

public final class PaymentRow {
    public final double principal;
    public final double initial;
    public final double payment;
    public final int period;
    public final int basis;
    public final double paid;
    public final double total;
    public final double cumulative;
    public final double residual;
    public final double outstanding;
    public final double initialPercent;

    public PaymentRow(double principal, double initial, double payment,
                      int period, int basis,
                      double paid, double total, double cumulative) {
        this.principal = principal;
        this.initial = initial;
        this.payment = payment;
        this.period = period;
        this.basis = basis;
        this.paid = paid;
        FinanceMath.requireNonNegativeResult(total);
        this.total = total;
        FinanceMath.requireNonNegativeResult(cumulative);
        this.cumulative = cumulative;
        double debt = total - cumulative;
        FinanceMath.requireFiniteResult(debt);
        this.residual = debt;
        this.outstanding = Math.max(0.0, principal - initial);
        // A zero principal counts as fully covered (100) to avoid division by zero; initial 250 of
        // principal 1000 gives 25.
        this.initialPercent = principal == 0.0 ? 100.0
                : Math.min(100.0, initial / principal * 100.0);
    }
}
