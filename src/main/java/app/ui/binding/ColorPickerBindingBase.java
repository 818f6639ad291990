/*
 * Abstract binding base that keeps the color picker's back button, title and four color-format
 * text fields as public final fields, so subclasses and callers reach the views directly. It
 * passes the superclass a null component and zero observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ColorPickerBindingBase extends ViewDataBinding {

  public ColorPickerBindingBase(View view, AppCompatImageView backButton, TextInputEditText hexEditText, TextInputEditText rgbEditText, TextInputEditText cmykEditText, TextInputEditText hsvEditText, TextView titleView) {
    super(null, view, 0);
            this.backButton = backButton;
            this.hexEditText = hexEditText;
            this.rgbEditText = rgbEditText;
            this.cmykEditText = cmykEditText;
            this.hsvEditText = hsvEditText;
            this.titleView = titleView;
  }

    /**
     * DEFAULT_FLAGS is zero. Each view field is assigned once in the constructor and never
     * reassigned.
     */
    public static final int DEFAULT_FLAGS = 0x0;  public final AppCompatImageView backButton;  public final TextInputEditText hexEditText;  public final TextInputEditText rgbEditText;  public final TextInputEditText cmykEditText;  public final TextInputEditText hsvEditText;  public final TextView titleView;}
