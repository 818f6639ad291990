/*
 * Inverse binding listener that writes a check state back into a RandomStringConfig. The index
 * fixed at construction chooses which switch on the shared RandomStringBinding is read and which
 * setter receives it.
 */
package app.ui.binding;

import cn.lanrofen.databinding.model.RandomStringConfig;

public final class RandomStringCheckListener2 implements androidx.databinding.InverseChangeListener {
    public final RandomStringBinding mBinding;
    public final int mSwitchIndex;

    public RandomStringCheckListener2(RandomStringBinding binding, int switchIndex) {
        this.mSwitchIndex = switchIndex;
        this.mBinding = binding;
    }

    // Writes the changed check state back into the bound config.
    @Override
    public final void handleChange() {
        // Index 0 maps numberSwitch to setNumber, and any other index maps uppercaseSwitch to
        // setUppercase.
        switch (mSwitchIndex) {
            case 0: {
                RandomStringBindingBase binding = mBinding;
                boolean checked = binding.numberSwitch.isChecked();
                RandomStringConfig cfg = binding.config;
                // Without a bound config, the check state is discarded instead of throwing.
                if (cfg != null) {
                    cfg.setNumber(checked);
                }
                break;
            }
            default: {
                RandomStringBindingBase binding = mBinding;
                boolean checked = binding.uppercaseSwitch.isChecked();
                RandomStringConfig cfg = binding.config;
                if (cfg != null) {
                    cfg.setUppercase(checked);
                }
                break;
            }
        }
    }
}
