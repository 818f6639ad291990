/*
 * ViewModel holding a save gate and the save status as a state flow. statusFlow is the writable
 * source and starts at InitialUiState; statusFlowView exposes the same flow read-only to
 * observers.
 */
package com.Belnofen.WoodenLetter.daily;

import androidx.lifecycle.ViewModel;

import token.SaveState;

public final class DailyStateViewModel2 extends ViewModel {

    public final SaveState exportController = new SaveState(4, false);
    public final kotlinx.coroutines.flow.MutableStateFlow<SavedTokenKey> statusFlow;
    public final kotlinx.coroutines.flow.StateFlow<SavedTokenKey> statusFlowView;

    public DailyStateViewModel2() {
        // The gate starts idle before any save begins.
        exportController.status = SaveStatus.IDLE;
        statusFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(InitialUiState.INSTANCE);
        // asStateFlow wraps statusFlow itself, so values set through getSaveState show up in
        // statusFlowView.
        statusFlowView = kotlinx.coroutines.flow.FlowKt.asStateFlow(statusFlow);
    }

    /** The save state that the editor shows and resets. */
    public kotlinx.coroutines.flow.MutableStateFlow<SavedTokenKey> getSaveState() {
        return statusFlow;
    }

    /** The gate of the save in flight. */
    public SaveState getPending() {
        return exportController;
    }
}
