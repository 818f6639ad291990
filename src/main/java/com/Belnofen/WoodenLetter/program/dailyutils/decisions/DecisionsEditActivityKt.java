/*
 * Holds the private key string for the decision object of the edit screen.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

public final class DecisionsEditActivityKt {
    private static final String DECISION_OBJECT = "DECISION";
}
