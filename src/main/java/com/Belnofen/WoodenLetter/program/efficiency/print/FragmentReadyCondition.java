/*
 * Reports whether printing may proceed: the fragment must be added, have a root view and be
 * resumed, and the PrintRequest must report itself valid.
 */
package com.Belnofen.WoodenLetter.program.efficiency.print;

import java.util.function.BooleanSupplier;

import app.pdf.layout.PrintRequest;

public final class FragmentReadyCondition implements BooleanSupplier {
    public final PrintToolsFragment fragment;
    public final PrintRequest helper;

    public FragmentReadyCondition(PrintToolsFragment fragment, PrintRequest printRequest) {
        this.fragment = fragment;
        this.helper = printRequest;
    }

    @Override
    public final boolean getAsBoolean() {
        PrintToolsFragment fragment = this.fragment;
        PrintRequest helper = this.helper;
        // The conditions short-circuit in order, so isValid is only asked once all three fragment
        // checks pass.
        return fragment.isAdded() && fragment.getRootView() != null && fragment.isResumed() && helper.isValid();
    }
}
