package com.Belnofen.WoodenLetter.activitys.about;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.Belnofen.WoodenLetter.imagehosting.SharedHttpClient;

import kotlinx.coroutines.CoroutineScope;

public final class OpenLicenseViewModel extends ViewModel {
    public final FeedbackViewModel repository;
    public final kotlinx.coroutines.flow.o0OO00O_2 uiState;
    public final kotlinx.coroutines.flow.OooO0OO_2 events;
    public final SharedHttpClient imageHosting;

    /**
     * imageHosting is assigned before this view model is handed to ImageUploadContinuation, so
     * that field is already set when the continuation receives it.
     */
    public OpenLicenseViewModel() {
        SharedHttpClient client = new SharedHttpClient();
        this.imageHosting = client;
        // Work launched in viewModelScope is cancelled when the view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        this.repository = new FeedbackViewModel(
            scope, 
            new ImageUploadContinuation(this, null), 
            new FeedbackSubmitRequest(2, null)
        );
        // uiState and events refer to the repository's own flows, so collectors see exactly what
        // the repository emits.
        this.uiState = repository.stateFlow;
        this.events = repository.eventFlow;
    }

}
