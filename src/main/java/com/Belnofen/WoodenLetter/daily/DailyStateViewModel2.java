package com.Belnofen.WoodenLetter.daily;

import androidx.lifecycle.ViewModel;

import token.SaveState;

public final class DailyStateViewModel2 extends ViewModel {

    public final SaveState exportController = new SaveState(4, false);
    public final kotlinx.coroutines.flow.o0000O0_2 statusFlow;
    public final kotlinx.coroutines.flow.o0OO00O_2 statusFlowView;

    public DailyStateViewModel2() {
        // Set before the status flow is built, so the export controller starts idle.
        exportController.status = SaveStatus.IDLE;
        statusFlow = kotlinx.coroutines.flow.OooOOO_2.OooO0O0(InitialUiState.INSTANCE);
        // Wraps statusFlow, so it must come after that field is assigned.
        statusFlowView = new kotlinx.coroutines.flow.o0OO00O_2(statusFlow);
    }

}
