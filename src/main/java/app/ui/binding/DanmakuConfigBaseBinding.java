/*
 * Holds the danmaku settings screen's views as final fields, plus one mutable config model that a
 * concrete binding fills and refreshes. The constructor only stores the views it is handed and
 * looks nothing up in the layout itself, so the subclass must pass each view in the matching
 * parameter position.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import cn.lanrofen.databinding.model.HandheldDanmakuConfigModel;
import cn.lanrofen.view.ColorIndicator;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.slider.Slider;

public abstract class DanmakuConfigBaseBinding extends ViewDataBinding
{
    public final ColorIndicator colorPreview;
    public final Toolbar toolbar;
    public final MaterialCheckBox blinkCheckBox;
    public final AppCompatImageView backgroundImage;
    public final Slider textSizeSlider;
    public final View separator;
    public final MaterialCardView colorCard;
    public final MaterialRadioButton radioOption2;
    public final Slider rollingSpeedSlider;
    public final MaterialRadioButton radioOption1;
    /**
     * The only non-final field, and the model that executeBindings reads from. Writing it directly
     * marks nothing dirty, so the views show the new values only on the next pass that has a dirty
     * bit set.
     */
    public HandheldDanmakuConfigModel config;
    public final MaterialCheckBox boldCheckBox;
    public final Slider shakeFactorSlider;
    public final ColorIndicator textColorPreview;
    public final MaterialButton colorPickButton;
    
    public DanmakuConfigBaseBinding(final View view, final ColorIndicator colorPreview, final MaterialButton colorPickButton, final View separator, final MaterialRadioButton radioOption1, final MaterialCardView colorCard, final AppCompatImageView backgroundImage, final MaterialRadioButton radioOption2, final Slider rollingSpeedSlider, final Slider shakeFactorSlider, final MaterialCheckBox blinkCheckBox, final MaterialCheckBox boldCheckBox, final ColorIndicator textColorPreview, final Slider textSizeSlider, final Toolbar toolbar) {
        // Passes no binding component and a local field count of 0, so no model fields are
        // observed; this matches onFieldChange always returning false in DanmakuConfigBinding.
        super(null, view, 0);
        this.colorPreview = colorPreview;
        this.colorPickButton = colorPickButton;
        this.separator = separator;
        this.radioOption1 = radioOption1;
        this.colorCard = colorCard;
        this.backgroundImage = backgroundImage;
        this.radioOption2 = radioOption2;
        this.rollingSpeedSlider = rollingSpeedSlider;
        this.shakeFactorSlider = shakeFactorSlider;
        this.blinkCheckBox = blinkCheckBox;
        this.boldCheckBox = boldCheckBox;
        this.textColorPreview = textColorPreview;
        this.textSizeSlider = textSizeSlider;
        this.toolbar = toolbar;
    }
}
