/*
 * Routes a view click to one of two ColorPickerListener callbacks, picked by the kind fixed at
 * construction, on whatever target the owning binding has assigned.
 */
package app.ui.binding;

import android.view.View;

import actions.ThemeSelectListener;
import app.colorpicker.ColorPickerListener;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Typed as ThemeSelectListener but cast to ColorPickerListener on every click, so the assigned
     * object must implement both or the cast throws ClassCastException.
     */
    public ThemeSelectListener target;
    // 0 selects an image, any other value opens the color selection
    public final int kind;

    public ClickHandler2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ColorPickerListener) target).onSelectImageClick(view);
                return;
            default:
                ((ColorPickerListener) target).onColorSelectClick(view);
                return;
        }
    }
}
