/*
 * Text watcher whose reaction to edits depends on kind. Kind 0 notifies an inverse binding
 * listener on each change, and any other kind parses the text as a colour and pushes it into a
 * colour picker view. Only onTextChanged does any work, while the before and after callbacks
 * return at once.
 */
package ui.binding;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

import com.flask.colorpicker.ColorPickerView;

public final class MultiTextWatcher implements TextWatcher {

    public final int kind;
    /**
     * Either an InverseBindingListener or a ColorPickerView, and its type must match kind for the
     * cast below to succeed.
     */
    public final Object target;

    public MultiTextWatcher(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    private void onAfterTextChangedDebug(Editable s) {
    }

    private void onAfterTextChangedInternal(Editable s) {
    }

    private void onBeforeTextChangedInternal(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextChangedInternal(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    } 

    @Override
    // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    } 

    @Override
    // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                InverseBindingListener listener = (InverseBindingListener) obj;
                if (listener != null) {
                    listener.onChange();
                    return;
                }
                return;
            default:
                try {
                    // Text such as #FF0000 parses to opaque red. Text that Color.parseColor
                    // rejects, or a target of the wrong type, throws inside the try and is only
                    // logged, which leaves the picker unchanged.
                    int parseColor = Color.parseColor(charSequence.toString());
                    ColorPickerView colorPickerView = (ColorPickerView) obj;
                    colorPickerView.setColor(parseColor, false);
                    colorPickerView.invalidate();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
