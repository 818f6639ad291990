package views;

import android.app.Dialog;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** Small view helpers: button state, visibility, the layout around a text field, dialog titles. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Disables a button and shows its background half transparent. */
    public static void disableButton(View button) {
        if (button.getBackground() != null) button.getBackground().setAlpha(127);
        button.setEnabled(false);
        button.setClickable(false);
    }

    /** Enables a button again and makes its background opaque. */
    public static void enableButton(View button) {
        if (button.getBackground() != null) button.getBackground().setAlpha(255);
        button.setEnabled(true);
        button.setClickable(true);
    }

    /** The TextInputLayout that holds the field. */
    public static TextInputLayout getTextInputLayout(EditText editText) {
        ViewParent p = editText.getParent();
        while (p != null && !(p instanceof TextInputLayout)) p = p.getParent();
        return (TextInputLayout) p;
    }

    /** Sets the title of a Dialog; other objects are left alone. */
    public static void setTitle(Object dialog, int titleRes) {
        if (dialog instanceof Dialog) ((Dialog) dialog).setTitle(titleRes);
    }

    /** Whether the view is VISIBLE. */
    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** VISIBLE when visible is true, GONE otherwise. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
