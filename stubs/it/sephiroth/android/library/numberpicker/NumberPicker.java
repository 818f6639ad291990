// Stand-in for the numberpicker library's NumberPicker (it.sephiroth.android.library.numberpicker,
// not served here): a "-" button, an editable number and a "+" button; the value stays between
// min and max, moves by the step size (repeating while a button is held) and is reported to the
// listener. Reads android:min, android:max and android:progress from its layout.
package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class NumberPicker extends LinearLayout {
    private final EditText editText;
    private final RepeatState repeat = new RepeatState();
    private int min = 0;
    private int max = 100;
    private int stepSize = 1;
    private int progress;
    private OnNumberPickerChangeListener listener;
    private ValueCallback callback;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.max, android.R.attr.progress, android.R.attr.min});
            max = a.getInt(0, max);
            progress = a.getInt(1, progress);
            min = a.getInt(2, min);
            a.recycle();
        }
        progress = Math.max(min, Math.min(max, progress));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.setGravity(Gravity.CENTER);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setText(String.valueOf(progress));
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                commitText();
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commitText();
            }
            return false;
        });
        addView(stepButton(context, "-", -1));
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(stepButton(context, "+", 1));
    }

    /** The picker's text field. */
    public static EditText editTextOf(NumberPicker picker) {
        return picker.editText;
    }

    public void setNumberPickerChangeListener(OnNumberPickerChangeListener listener) {
        this.listener = listener;
    }

    public void setNumberPickerChangeListener(ValueCallback callback) {
        this.callback = callback;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    public int getStepSize() {
        return stepSize;
    }

    public void setStepSize(int stepSize) {
        this.stepSize = Math.max(1, stepSize);
    }

    public int getMinValue() {
        return min;
    }

    public void setMinValue(int min) {
        this.min = min;
        setProgress(progress, false);
    }

    public int getMaxValue() {
        return max;
    }

    public void setMaxValue(int max) {
        this.max = max;
        setProgress(progress, false);
    }

    /** Sets the value, kept between min and max, and reports it when it changed. */
    public void setProgress(int value, boolean fromUser) {
        int clamped = Math.max(min, Math.min(max, value));
        String text = String.valueOf(clamped);
        if (!text.contentEquals(editText.getText())) {
            editText.setText(text);
        }
        if (clamped == progress) {
            return;
        }
        progress = clamped;
        if (listener != null) {
            listener.onProgressChanged(this, clamped);
        }
        if (callback != null) {
            callback.invoke(clamped);
        }
    }

    private void commitText() {
        int value;
        try {
            value = Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = progress;
        }
        setProgress(value, true);
        editText.setText(String.valueOf(progress));
    }

    private final Runnable repeatStep = new Runnable() {
        @Override
        public void run() {
            if (repeat.repeating) {
                setProgress(progress + Integer.signum(repeat.direction) * stepSize, true);
                repeat.handler.postDelayed(this, repeat.delayMillis);
            }
        }
    };

    private Button stepButton(Context context, String label, int direction) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStartTrackingTouch(this);
            }
            setProgress(progress + direction * stepSize, true);
            if (listener != null) {
                listener.onStopTrackingTouch(this);
            }
        });
        button.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onStartTrackingTouch(this);
            }
            repeat.repeating = true;
            repeat.direction = direction;
            repeat.handler.post(repeatStep);
            return true;
        });
        button.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (repeat.repeating && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                repeat.repeating = false;
                repeat.handler.removeCallbacks(repeatStep);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
            }
            return false;
        });
        return button;
    }
}
