/*
 * Two-way binding for the random string generator. The four character-class switches mirror the
 * lowercase, number, symbol and uppercase flags of the config held by the base class, and four
 * inverse listeners copy switch changes back into it. dirtyFlags drives each pass: invalidateAll
 * sets bit 0x2, which both pushes values and attaches the listeners. The sliders, button, result
 * card and icons get no bound values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.Belnofen.WoodenLetter.R;

public final class RandomStringBinding extends RandomStringBindingBase {

    /**
     * Maps the seven views without bound values to indices 5 through 11.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * These listeners are attached to the switches when bit 0x2 is set. The lowercase and symbol
     * ones are RandomStringCheckListener instances, whose selector picks which switch they read.
     */
    public RandomStringCheckListener lowercaseInverseListener;
    public RandomStringCheckListener2 numberInverseListener;
    public RandomStringCheckListener symbolInverseListener;
    public RandomStringCheckListener2 uppercaseInverseListener;
    
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.number_range_slider, 5);
        viewIdMap.put(R.id.length_slider, 6);
        viewIdMap.put(R.id.button, 7);
        viewIdMap.put(R.id.result_card, 8);
        viewIdMap.put(R.id.result_tvw, 9);
        viewIdMap.put(R.id.copy, 10);
        viewIdMap.put(R.id.save, 11);
    }

    public RandomStringBinding(View root, com.google.android.material.button.MaterialButton button, androidx.appcompat.widget.AppCompatImageView copy, com.google.android.material.slider.RangeSlider lengthSlider, SwitchCompat lowercaseSwitch,
                        SwitchCompat numberSwitch, com.google.android.material.slider.RangeSlider numberRangeSlider, com.google.android.material.card.MaterialCardView resultCard, TextView resultTvw, androidx.appcompat.widget.AppCompatImageView save, SwitchCompat symbolSwitch, SwitchCompat uppercaseSwitch) {
        super(root, button, copy, lengthSlider, lowercaseSwitch, numberSwitch, numberRangeSlider, resultCard, resultTvw, save, symbolSwitch, uppercaseSwitch);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a request made during this
            // pass leaves a new bit for the next one.
            this.dirtyFlags = 0;
        }
        cn.lanrofen.databinding.model.RandomStringConfig config = this.config;
        boolean dynamicNumber = false;
        boolean dynamicUppercase = false;
        boolean dynamicSymbol = false;
        boolean dynamicLowercase = false;
        // A null config leaves all four switches unchecked.
        if ((flags & 0x3l) != 0) {
            if (config != null) {
                dynamicNumber = config.getNumber();
                dynamicUppercase = config.getUppercase();
                dynamicSymbol = config.getSymbol();
                dynamicLowercase = config.getLowercase();
            }
        }
        // Mask 0x3 also covers 0x1, so a pass with only that bit set pushes values without
        // re-attaching listeners. With flags 0x2, 0x2 & 0x3 = 0x2, and both blocks run.
        if ((flags & 0x3l) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(lowercaseSwitch, dynamicLowercase);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(numberSwitch, dynamicNumber);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(symbolSwitch, dynamicSymbol);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(uppercaseSwitch, dynamicUppercase);
        }
        // The listeners are attached only after a full invalidation
        if ((flags & 0x2l) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(lowercaseSwitch, null, lowercaseInverseListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(numberSwitch, null, numberInverseListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(symbolSwitch, null, symbolInverseListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(uppercaseSwitch, null, uppercaseInverseListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits rather than OR-ing into them, which loses nothing,
            // since 0x2 already triggers every block.
            this.dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object
            object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // config is a public field on the base, and no variable id is accepted here.
        return false;
    }
}
