/*
 * Holds private string keys for the decision fragment's last index, shown wheel id and pending
 * edit state.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions;

public final class DecisionFragmentKt {
    private static final String LAST_INDEX = "last_decision";
    private static final String STATE_WHEEL_ID = "shown_wheel_id";
    private static final String PENDING_EDIT_STATE = "pending_decision_edit";
}
