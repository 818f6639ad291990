package app.binding;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/** Views of an edit row: its action button and the layout that holds the row. */
public class EditHolder {
    public final MaterialButton button;
    public final LinearLayout container;

    public EditHolder(MaterialButton button, LinearLayout container) {
        this.button = button;
        this.container = container;
    }
}
