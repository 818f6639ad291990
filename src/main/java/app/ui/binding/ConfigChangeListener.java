/*
 * Inverse binding listener that copies a view's current value back into a model when that view
 * changes. Each instance serves one view, chosen by the index fixed at construction. handleChange
 * reads that widget from the shared WebAppSettingsBinding and writes a single field, either on its
 * ConfigModel config or on its ConfigFields webAppModel.
 */
package app.ui.binding;

import cn.lanrofen.webapp.model.ConfigModel;

import webapp.ConfigFields;

public final class ConfigChangeListener implements androidx.databinding.InverseChangeListener {
    public final WebAppSettingsBinding mBinding;
    /**
     * Selects the branch in handleChange: 0 to 3 each pick one view and field, and any other
     * value, including a negative one, falls to the default branch.
     */
    public final int mSwitchIndex;

    public ConfigChangeListener(WebAppSettingsBinding binding, int switchIndex) {
        this.mSwitchIndex = switchIndex;
        this.mBinding = binding;
    }

    // Writes the changed view value back into the bound model.
    @Override
    public final void handleChange() {
        switch (mSwitchIndex) {
            case 0: {
                WebAppSettingsBinding binding = mBinding;
                // Example: index 0 reads hardwareSwitch and stores the result in pcMode, so
                // checking that switch sets pcMode to true.
                boolean checked = binding.hardwareSwitch.isChecked();
                ConfigModel cfg = binding.config;
                // A null model means no variable is bound yet, so the view value is dropped rather
                // than causing a NullPointerException.
                if (cfg != null) {
                    cfg.pcMode = (checked);
                }
                break;
            }
            case 1: {
                WebAppSettingsBinding binding = mBinding;
                boolean checked = binding.enableSwitch.isChecked();
                ConfigModel cfg = binding.config;
                if (cfg != null) {
                    cfg.hardwareAccelerated = (checked);
                }
                break;
            }
            case 2: {
                WebAppBindingBase binding = mBinding;
                // The String from OooO_2.textOf for urlInput is stored unchanged; nothing here
                // trims or checks it.
                String text = com.bumptech.glide.OooO_2.textOf(binding.urlInput);
                ConfigFields cfg = binding.webAppModel;
                if (cfg != null) {
                    cfg.url = (text);
                }
                break;
            }
            case 3: {
                WebAppBindingBase binding = mBinding;
                String text = com.bumptech.glide.OooO_2.textOf(binding.titleInput);
                ConfigFields cfg = binding.webAppModel;
                if (cfg != null) {
                    cfg.title = (text);
                }
                break;
            }
            default: {
                WebAppSettingsBinding binding = mBinding;
                // Example: index 4 reads supportWindowsSwitch and writes enableProgressBar.
                boolean checked = binding.supportWindowsSwitch.isChecked();
                ConfigModel cfg = binding.config;
                if (cfg != null) {
                    cfg.enableProgressBar = (checked);
                }
                break;
            }
        }
    }
}
