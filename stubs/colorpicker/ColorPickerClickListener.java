// Stand-in for the colorpicker library's ColorPickerClickListener (com.flask.colorpicker builder,
// not served here; the code imports it as colorpicker.*): told the picked colour when the dialog's
// positive button is pressed.
package colorpicker;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
