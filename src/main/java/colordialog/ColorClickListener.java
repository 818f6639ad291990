package colordialog;

import android.content.DialogInterface;

/** Told which colour was picked in the colour dialog, with every colour the picker offered. */
public interface ColorClickListener {
    void onColorClick(DialogInterface dialog, int color, Integer[] colors);

    default void onColorSelected(DialogInterface dialog, int color, Integer[] colors) {
        onColorClick(dialog, color, colors);
    }
}
