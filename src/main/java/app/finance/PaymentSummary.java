/*
 * Plain immutable holder of a payment plan's totals, rate, period count and day basis. Unlike
 * PaymentRow, its constructor stores every value as given and validates none.
 */
package app.finance;

public final class PaymentSummary {
    public final double principal;
    public final double payment;
    public final double totalPaid;
    public final double totalInterest;
    public final double rate;
    public final int periods;
    public final int basis;

    public PaymentSummary(double principal, double payment, double totalPaid,
                          double totalInterest, double rate, int periods, int basis) {
        this.principal = principal;
        this.payment = payment;
        this.totalPaid = totalPaid;
        this.totalInterest = totalInterest;
        this.rate = rate;
        this.periods = periods;
        this.basis = basis;
    }
}
