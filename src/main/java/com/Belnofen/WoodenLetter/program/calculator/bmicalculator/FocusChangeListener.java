package com.Belnofen.WoodenLetter.program.calculator.bmicalculator;

import android.view.View;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;

import app.camera.ImageProxyWrapper;

import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.ScrollToViewRunnable;

import ui.InverseTextListener;
import ui.ViewAlphaHolder;

/**
 * kind selects how owner is cast: 0 is WeightEntryView, 1 is ImageProxyWrapper, 2 is
 * InverseTextListener, and anything else is ViewAlphaHolder. A mismatched owner throws
 * ClassCastException.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public FocusChangeListener(int kind, Object owner) {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                // NOTE_FOCUS: track note focus and keypad visibility
                WeightEntryView weightEntryView = (WeightEntryView) owner;
                weightEntryView.state.savedState.put(hasFocus, "noteFocused");
                // Hide the numeric keypad while the note field is focused; show it
                // again once focus leaves, unless the keypad is hidden.
                weightEntryView.keypad.setVisibility(!hasFocus && !weightEntryView.keypadHidden ? 0 : 8); // VISIBLE=0, GONE=8
                weightEntryView.updateFieldStyles();
                if (hasFocus) {
                    // Posting defers the runnable until after this focus callback returns.
                    weightEntryView.noteInput.post(new BmiViewRunnable(weightEntryView, 0));
                    break;
                }
                break;
            case 1:
                ImageProxyWrapper imageProxyWrapper = (ImageProxyWrapper) owner;
                OnBackPressedCallback onBackPressedCallback = (androidx.fragment.app.o000O0o_2) imageProxyWrapper.closeListener;
                View overlayView = (View) imageProxyWrapper.delegate;
                // The back callback is only active while the field has focus
                onBackPressedCallback.setEnabled(hasFocus);
                if (hasFocus) {
                    // The overlay is hidden first, and the scroll is posted so it runs after this
                    // callback.
                    overlayView.setVisibility(8); // GONE
                    ((EditText) imageProxyWrapper.surface).post(new ScrollToViewRunnable(imageProxyWrapper, 1));
                    break;
                } else {
                    // While a close is requested, losing focus leaves the overlay hidden.
                    if (imageProxyWrapper.closeRequested) {
                        break;
                    }
                    overlayView.setVisibility(0); // VISIBLE
                    break;
                }
            case 2:
                InverseTextListener inverseTextListener = (InverseTextListener) owner;
                // hasFocus is ignored here, and the state is recomputed from the listener itself.
                boolean state = inverseTextListener.computeState();
                inverseTextListener.applyState(state);
                break;
            default:
                ViewAlphaHolder viewAlphaHolder = (ViewAlphaHolder) owner;
                viewAlphaHolder.focused = hasFocus;
                viewAlphaHolder.updateViews();
                // Losing focus also deactivates the holder and clears pending. Gaining focus
                // leaves both unchanged.
                if (!hasFocus) {
                    viewAlphaHolder.setActive(false);
                    viewAlphaHolder.pending = false;
                    break;
                }
                break;
        }
    }
}
