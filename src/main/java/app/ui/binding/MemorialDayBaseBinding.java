/*
 * Base binding for a dated-entry editor with a title input, a date row, repeat and remind
 * switches, back and save buttons and a toolbar. The views are stored as final fields. memorialDay
 * is the model that MemorialDayListener2 updates when the date text or the repeat switch changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import cn.lanrofen.databinding.model.MemorialDayData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class MemorialDayBaseBinding extends ViewDataBinding {

    public final MaterialButton backButton;
    public final TextView dateText;
    public final MaterialButton saveButton;
    public final TextInputEditText titleInput;
    public final SwitchCompat repeatSwitch;
    public final SwitchCompat remindSwitch;
    public final LinearLayout dateLayout;
    public final Toolbar toolbar;
    /**
     * Plain mutable field; while it is null, MemorialDayListener2 drops view changes instead of
     * writing them.
     */
    public MemorialDayData memorialDay;
    public static final int STATE_NONE = 0;

    public MemorialDayBaseBinding(View root,
                                  MaterialButton backButton,
                                  TextView dateText,
                                  MaterialButton saveButton,
                                  TextInputEditText titleInput,
                                  SwitchCompat repeatSwitch,
                                  SwitchCompat remindSwitch,
                                  LinearLayout dateLayout,
                                  Toolbar toolbar) {
        // A null binding component and zero local field slots go to the base, so no observable
        // fields are registered.
        super(null, root, STATE_NONE);
        this.backButton = backButton;
        this.dateText = dateText;
        this.saveButton = saveButton;
        this.titleInput = titleInput;
        this.repeatSwitch = repeatSwitch;
        this.remindSwitch = remindSwitch;
        this.dateLayout = dateLayout;
        this.toolbar = toolbar;
    }
}
