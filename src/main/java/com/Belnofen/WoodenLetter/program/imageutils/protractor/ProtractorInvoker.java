/*
 * Wraps one of two ProtractorActivity static mark actions as a Kotlin no-argument function that a
 * caller can hold and run later, passing the stored activity and mark, and returns whatever that
 * action returns.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

public final class ProtractorInvoker implements kotlin.jvm.functions.Function0<Object> {
    public final int selector;
    public final ProtractorActivity activity;
    public final ProtractorMark callback;

    /**
     * The fields are final and set only here, so each instance runs the same action with the same
     * activity and mark every time.
     */
    public ProtractorInvoker(ProtractorActivity activity, ProtractorMark callback, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Selector 0 runs the primary action; every other value runs the default one.
        switch (selector) {
            case 0:
                return ProtractorActivity.runPrimaryMarkAction(activity, callback);
            default:
                return ProtractorActivity.runDefaultMarkAction(activity, callback);
        }
    }
}
