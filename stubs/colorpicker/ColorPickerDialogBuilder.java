// Stand-in for the colorpicker library's ColorPickerDialogBuilder (com.flask.colorpicker builder,
// not served here; the code imports it as colorpicker.*): an alert dialog holding a
// ColorPickerView that starts at the initial colour, with a hex field under it when asked for; the
// positive button hands the picked colour to its ColorPickerClickListener.
package colorpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView pickerView;
    private final LinearLayout content;
    private EditText colorEdit;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(pickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (280 * context.getResources().getDisplayMetrics().density)));
        builder.setView(content);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        pickerView.setColor(color, false);
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        pickerView.setWheelType(wheelType);
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        pickerView.setDensity(density);
        return this;
    }

    /** A hex field that shows the wheel's colour and moves the wheel to a colour typed in it. */
    public ColorPickerDialogBuilder showColorEdit(boolean show) {
        // Unlike the library's builder, which only records this flag and creates the hex field
        // when build() runs, this stub adds or removes the field at once.
        if (show && colorEdit == null) {
            colorEdit = new EditText(content.getContext());
            colorEdit.setSingleLine(true);
            colorEdit.setText(String.format("#%08X", pickerView.getSelectedColor()));
            pickerView.addOnColorChangedListener(color -> {
                String hex = String.format("#%08X", color);
                if (!hex.contentEquals(colorEdit.getText())) colorEdit.setText(hex);
            });
            colorEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        int color = Color.parseColor(s.toString());
                        if (color != pickerView.getSelectedColor()) pickerView.setColor(color, false);
                    } catch (IllegalArgumentException ignored) {
                        // Half-typed text waits for a whole colour.
                    }
                }
            });
            content.addView(colorEdit);
        } else if (!show && colorEdit != null) {
            content.removeView(colorEdit);
            colorEdit = null;
        }
        return this;
    }

    public ColorPickerDialogBuilder setColorEditTextColor(int color) {
        // This only takes effect if showColorEdit(true) was called first. The library stores the
        // colour and applies it when the dialog is built.
        if (colorEdit != null) colorEdit.setTextColor(color);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(int textId, ColorPickerClickListener listener) {
        builder.setPositiveButton(textId, (dialog, which) ->
                listener.onClick(dialog, pickerView.getSelectedColor(), pickerView.getAllColors()));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }
}
