package colordialog;

import android.content.Context;

import app.compat.AlertBuilder;
import app.dispatch.DialogCallback;
import com.flask.colorpicker.ColorPickerView;

/**
 * The colour dialog: an alert dialog whose content is a colour picker. Callers set the title and
 * buttons on builder (also named dialogBuilder) and the starting colour in initialColor[0]
 * (also named initialColors); build() creates the dialog.
 */
public class ColorDialogBuilder {
    public final AlertBuilder builder;
    public final AlertBuilder dialogBuilder;
    public final ColorPickerView pickerView;
    public final int[] initialColor = {-1};
    public final int[] initialColors = initialColor;

    private ColorDialogBuilder(Context context) {
        builder = new AlertBuilder(context);
        dialogBuilder = builder;
        pickerView = new ColorPickerView(context);
    }

    public static ColorDialogBuilder with(Context context) {
        return new ColorDialogBuilder(context);
    }

    public static ColorDialogBuilder create(Context context) {
        return new ColorDialogBuilder(context);
    }

    public DialogCallback build() {
        pickerView.setColor(initialColor[0], false);
        builder.setView(pickerView);
        return builder.create();
    }
}
