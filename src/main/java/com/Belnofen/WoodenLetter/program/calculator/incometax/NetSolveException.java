/*
 * Signals that solveNet found no gross amount whose net equals the target exactly.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

public final class NetSolveException extends IllegalArgumentException {

    public NetSolveException(String message) {
        super(message);
    }
}
