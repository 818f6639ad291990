/*
 * Casts the config's callback to TypedHolder and calls getClass on it, which throws
 * ClassCastException for another type or NullPointerException for null. The int constructor always
 * sets mode 0 and the Exception one sets mode 1, but both modes do the same.
 */
package com.Belnofen.WoodenLetter.util;

import holder.TypedHolder;

import config.ConfigFields;

public final class ErrorReportRunnable implements Runnable {
    public final int mode;
    public final ConfigFields target;

    public ErrorReportRunnable(ConfigFields configFields, int i) {
        this.mode = 0;
        this.target = configFields;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((TypedHolder) this.target.callback).getClass();
                return;
            default:
                ((TypedHolder) this.target.callback).getClass();
                return;
        }
    }

    public ErrorReportRunnable(ConfigFields configFields, Exception exc) {
        this.mode = 1;
        this.target = configFields;
    }
}
