package app.payment;

/**
 * Opaque check of the account-delete dialog's click loop: the fixed value keeps the click on its
 * working branch, which returns after the delete has started.
 */
public final class PaymentConfig {
    private PaymentConfig() {
    }

    public static int value() {
        return 1;
    }
}
