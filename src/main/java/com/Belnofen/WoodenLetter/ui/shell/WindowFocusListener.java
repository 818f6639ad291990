/*
 * Window focus listener whose owner's type depends on kind: kind 0 drives the tool list style
 * intro, and any other kind drives an engagement check. Gaining focus schedules the owner's
 * pending work, and losing focus cancels the work queued on the decor view, so nothing fires while
 * the window lacks focus.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.view.View;
import android.view.ViewTreeObserver;

import com.Belnofen.WoodenLetter.app.engagement.EngagementController;
import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final int kind;
    public final androidx.lifecycle.DefaultLifecycleObserver owner;

    public WindowFocusListener(androidx.lifecycle.DefaultLifecycleObserver observer, int i) {
        this.kind = i;
        this.owner = observer;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        int i = this.kind;
        androidx.lifecycle.DefaultLifecycleObserver observer = this.owner;
        switch (i) {
            case 0:
                ToolListStyleOnboardingController toolListStyleOnboardingController = (ToolListStyleOnboardingController) observer;
                Runnable runnable = toolListStyleOnboardingController.introRunnable;
                View view = toolListStyleOnboardingController.decorView;
                if (z) {
                    // Removing the runnable first means repeated focus gains never leave two
                    // copies of the intro queued.
                    view.removeCallbacks(runnable);
                    // Once the "tool_list_style_intro_shown" preference is true, the intro is not
                    // scheduled; the preference reads as false when unset.
                    if (!SettingsStore.getInstance().prefs.getBoolean("tool_list_style_intro_shown", false)) {
                        // Runs the intro 250 ms after focus arrives.
                        view.postDelayed(runnable, 250L);
                        return;
                    }
                    return;
                }
                view.removeCallbacks(runnable);
                return;
            default:
                EngagementController engagementController = (EngagementController) observer;
                if (z) {
                    engagementController.scheduleCheck();
                    return;
                } else {
                    // Losing focus cancels any check runnable still queued on the decor view.
                    engagementController.getDecorView().removeCallbacks(engagementController.getCheckRunnable());
                    return;
                }
        }
    }
}
