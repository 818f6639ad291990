/*
 * Holds one DisplayManager and one display listener so that unregistering the listener can be
 * passed around as a ResultSupplier. Each invoke unregisters it and returns UnitResult.INSTANCE.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.ruler;

import android.hardware.display.DisplayManager;

import blocks.ResultSupplier;
import app.ui.listeners.DisplayListenerCallback;
import outcome.UnitResult;

public final class DisplayListenerRemover implements ResultSupplier {
    public final DisplayManager displayManager;
    public final DisplayListenerCallback listener;

    public DisplayListenerRemover(final DisplayManager displayManager, final DisplayListenerCallback listener) {
        this.displayManager = displayManager;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        displayManager.unregisterDisplayListener(listener);
        return UnitResult.INSTANCE;
    }
}
