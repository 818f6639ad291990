/*
 * Exposes a feedback flow. A FeedbackController built on the ViewModel's own coroutine scope
 * supplies the UI state and the event streams, and uploadImage forwards a picked file to that
 * controller.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.Belnofen.WoodenLetter.imagehosting.SharedHttpClient;

import kotlinx.coroutines.CoroutineScope;

public final class OpenLicenseViewModel extends ViewModel {
    public final FeedbackController repository;
    public final kotlinx.coroutines.flow.StateFlow<FeedbackUiState> uiState;
    public final kotlinx.coroutines.flow.Flow<?> events;
    public final SharedHttpClient imageHosting;

    public OpenLicenseViewModel() {
        SharedHttpClient client = new SharedHttpClient();
        // Assigned before the controller is built, so imageHosting is already set when
        // ImageUploadContinuation receives this.
        this.imageHosting = client;
        // viewModelScope is cancelled when the ViewModel is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        this.repository = new FeedbackController(
            scope, 
            new ImageUploadContinuation(this), 
            new FeedbackSubmitRequest()
        );
        this.uiState = repository.getUiState();
        this.events = repository.getEventFlow();
    }


    /** Uploads the picked image of the feedback form. */
    public void uploadImage(java.io.File file) {
        repository.uploadImage(file);
    }
}
