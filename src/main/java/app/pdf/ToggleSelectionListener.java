/*
 * Forwards each newly checked button of a toggle group to a callback as its child index, boxed as
 * an Integer; uncheck events are ignored.
 */
package app.pdf;

import com.google.android.material.button.MaterialButtonToggleGroup;

import kotlin.jvm.functions.Function1;

public final class ToggleSelectionListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final Function1<Object, Object> callback;

    public ToggleSelectionListener(Function1<Object, Object> actionHandler) {
        this.callback = actionHandler;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int buttonId, boolean isChecked) {
        if (isChecked) {
            // The button id is resolved to its view, then to its child position, so the first
            // button reports 0.
            this.callback.invoke(
                    Integer.valueOf(materialButtonToggleGroup.indexOfChild(materialButtonToggleGroup.findViewById(buttonId))));
        }
    }
}
