package app.pdf;

import com.google.android.material.button.MaterialButtonToggleGroup;

import callback.ActionHandler;
import toggle.ToggleListener;

public final class ToggleSelectionListener implements ToggleListener {
    public final ActionHandler callback;

    public ToggleSelectionListener(ActionHandler actionHandler) {
        this.callback = actionHandler;
    }

    @Override // toggle.ToggleListener
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int buttonId, boolean isChecked) {
        // Uncheck events are ignored, so one selection in a single-choice group fires once, not
        // twice.
        if (isChecked) {
            // Passes the button's child index, not its view id. indexOfChild gives -1 when the id
            // is not a direct child.
            this.callback.invoke(
                    Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButtonToggleGroup.findViewById(buttonId))));
        }
    }
}
