package app.pay;

/** Outcome of an in-page payment: the status code the payment service reported. */
public final class PayResult {
    public String resultStatus;
}
