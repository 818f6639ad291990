package com.Belnofen.WoodenLetter.program.imageutils.protractor;

/**
 * Forwards {@link #invoke} to one of the {@link ProtractorActions} handlers,
 * chosen by {@code key}, passing along {@code seed}.
 */
public final class SeededInvoker implements Callbacks.Function {

    public final int key;
    public final long seed;

    public SeededInvoker(int key, long seed) {
        this.key = key;
        this.seed = seed;
    }

    @Override
    public Object invoke(Object receiver) {
        // receiver must be an ActionArgument or null, or the cast throws ClassCastException.
        switch (key) {
            case 0:
                return ProtractorActions.handleFirst(seed, (ActionArgument) receiver);
            case 1:
                return ProtractorActions.handleSecond(seed, (ActionArgument) receiver);
            // Every key except 0 and 1, negatives included, goes to handleDefault.
            default:
                return ProtractorActions.handleDefault(seed, (ActionArgument) receiver);
        }
    }
}
