/*
 * Packs a target, an argument and an integer id into one Blocks.ResultSupplier, so invoke() can
 * later pass the pair to one of three static methods, casting both to the types that method
 * expects.
 */
package com.Belnofen.WoodenLetter.program.imageutils.protractor;

public final class ProtractorInvoker2 implements Blocks.ResultSupplier {
    public final int id;
    public final Object target;
    public final Object arg;

    public ProtractorInvoker2(Object target, int id, Object arg) {
        this.id = id;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // id selects which captured lambda body to run
        switch (this.id) {
            case 0:
                return ProtractorActivity.lambdaWithHolder((ProtractorActivity) this.target,
                        (ProtractorActivity.Holder) this.arg);
            case 1:
                return ProtractorActivity.lambdaWithSettings((ProtractorActivity) this.target,
                        (ProtractorSettings) this.arg);
            // Any id other than 0 or 1 ends up here. A non-null target or arg of the wrong type
            // for the chosen case throws ClassCastException.
            default:
                return ProtractorViewModel.computeResult((ProtractorHosts.Host) this.target,
                        (ProtractorViewModel) this.arg);
        }
    }
}
