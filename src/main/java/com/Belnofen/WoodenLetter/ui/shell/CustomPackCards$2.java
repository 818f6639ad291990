/*
 * Lifecycle observer that releases a PackCardsPanel when its owner is destroyed. The panel is
 * marked released, its preference listener is unregistered and any refresh job is cancelled. Every
 * other lifecycle callback does nothing.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class CustomPackCards$2 implements DefaultLifecycleObserver {
    public CustomPackCards$2(PackCardsPanel cardsPanel) {
        this.cards = cardsPanel;
    }

    public final PackCardsPanel cards;

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    // detach from preferences and stop any pending refresh once the owner is gone
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        PackCardsPanel packCardsPanel = this.cards;
        // The panel is flagged as released before its listener is removed and its job is
        // cancelled.
        packCardsPanel.setReleased(true);
        SharedPreferences sharedPreferences = packCardsPanel.getPreferences();
        SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener = packCardsPanel.getPrefsListener();
        // Unregistering needs the same listener instance that was registered on these preferences,
        // or the listener stays registered.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        Job refreshJob = packCardsPanel.getRefreshJob();
        // The job may be null, and then there is nothing to cancel; cancel(null) cancels with the
        // default cause.
        if (refreshJob != null) {
            refreshJob.cancel(null);
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
