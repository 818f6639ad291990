/*
 * Abstract binding base for the random string screen that holds the shared config model and the
 * eleven views the layout exposes. RandomStringBinding reads config to set the switches, and
 * RandomStringCheckListener writes switch states back into it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class RandomStringBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * The field is neither final nor observed, so replacing it or changing its flags does not
     * refresh the switches until the binding is invalidated.
     */
    public cn.lanrofen.databinding.model.RandomStringConfig config;
    public final com.google.android.material.button.MaterialButton generateButton;
    public final androidx.appcompat.widget.AppCompatImageView copyIcon;
    public final com.google.android.material.slider.RangeSlider lengthSlider;
    public final SwitchCompat lowercaseSwitch;
    public final SwitchCompat numberSwitch;
    public final com.google.android.material.slider.RangeSlider numberRangeSlider;
    public final com.google.android.material.card.MaterialCardView resultCard;
    public final TextView resultText;
    public final androidx.appcompat.widget.AppCompatImageView saveIcon;
    public final SwitchCompat symbolSwitch;
    public final SwitchCompat uppercaseSwitch;

    public RandomStringBindingBase(View root, com.google.android.material.button.MaterialButton generateButton, androidx.appcompat.widget.AppCompatImageView copyIcon, com.google.android.material.slider.RangeSlider lengthSlider, SwitchCompat lowercaseSwitch, SwitchCompat numberSwitch, com.google.android.material.slider.RangeSlider numberRangeSlider, com.google.android.material.card.MaterialCardView resultCard, TextView resultText, androidx.appcompat.widget.AppCompatImageView saveIcon, SwitchCompat symbolSwitch, SwitchCompat uppercaseSwitch) {
        // Zero local field slots tell ViewDataBinding that nothing here is observed for changes.
        super(null, root, 0x0);
        // Each view is stored once and never reassigned, since the fields are final.
        this.generateButton = generateButton;
        this.copyIcon = copyIcon;
        this.lengthSlider = lengthSlider;
        this.lowercaseSwitch = lowercaseSwitch;
        this.numberSwitch = numberSwitch;
        this.numberRangeSlider = numberRangeSlider;
        this.resultCard = resultCard;
        this.resultText = resultText;
        this.saveIcon = saveIcon;
        this.symbolSwitch = symbolSwitch;
        this.uppercaseSwitch = uppercaseSwitch;
    }
}
