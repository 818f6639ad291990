package com.Belnofen.WoodenLetter.program.dailyutils.shortlink;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import app.colorpicker.ColorPickerLauncher;
import app.colorpicker.OnColorPickedListener;

/**
 * What happens to a colour picked on the colour dialog of launcher; kind selects it. 22: the
 * image view (payload) shows it. 23: the callback (payload, may be null) gets it, then the
 * launcher's listener; 22 is only used as the callback of a 23, so it leaves the listener to it.
 */
public final class ActionDispatcher implements OnColorPickedListener {
    public final ColorPickerLauncher launcher;
    public final int kind;
    public final Object payload;

    public ActionDispatcher(ColorPickerLauncher launcher, int kind, Object payload) {
        this.launcher = launcher;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onColorPicked(int color) {
        if (kind == 22) {
            ((ImageView) payload).setImageDrawable(new ColorDrawable(color));
            return;
        } else if (kind == 23 && payload != null) {
            ((OnColorPickedListener) payload).onColorPicked(color);
        }
        if (launcher.listener != null) {
            launcher.listener.onColorPicked(color);
        }
    }
}
