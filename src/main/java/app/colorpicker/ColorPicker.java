package app.colorpicker;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Opens the colour dialog through {@link ColorPickerLauncher} and hands the picked colour to the
 * listener.
 */
public final class ColorPicker {
    public final ColorPickerLauncher launcher;

    public ColorPicker(Activity activity) {
        launcher = new ColorPickerLauncher(activity);
    }

    public ColorPicker(Fragment fragment) {
        launcher = new ColorPickerLauncher(fragment);
    }

    /** The colour in a picker result, or -1 when there is none. */
    public static int parseColorResult(Intent data) {
        return ColorPickerLauncher.parseColorResult(data);
    }

    public ColorPicker setListener(OnColorPickedListener listener) {
        launcher.listener = listener;
        return this;
    }

    /** Opens the dialog at the colour the view shows; the chosen colour goes to the view. */
    public void pickForView(ImageView view) {
        launcher.pickColorFromView(view);
    }
}
