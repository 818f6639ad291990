/*
 * A single inverse listener class whose selector picks one of six view-to-model write-backs on the
 * owner WebAppSettingsBinding. It copies text from the launch URL field, or from the name and
 * launch inputs, or the checked state of one of three switches. Values go either into the
 * ConfigModel held as config or into the ConfigFields held as webAppModel. A null target model
 * makes the call a no-op.
 */
package app.ui.binding;

import webapp.ConfigFields;

public final class ConfigSwitchListener implements androidx.databinding.InverseChangeListener {
    // Selects which view is written back into which model field
    public final int selector;
    public final WebAppSettingsBinding owner;

    public ConfigSwitchListener(WebAppSettingsBinding owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void handleChange() {
        switch (selector) {
            case 0: {
                WebAppSettingsBinding binding = owner;
                // The text is read through textOf before the null check, so it is fetched even
                // when no config exists.
                String value = com.bumptech.glide.OooO_2.textOf(binding.launchUrlEditText);
                cn.lanrofen.webapp.model.ConfigModel configModel = binding.config;
                if (configModel != null) {
                    configModel.launchUrl = value;
                    return;
                }
                break;
            }
            case 1: {
                WebAppSettingsBinding binding = owner;
                // Selector 1 stores the progressBarSwitch state in openAppEnable.
                boolean isChecked = binding.progressBarSwitch.isChecked();
                cn.lanrofen.webapp.model.ConfigModel configModel = binding.config;
                if (configModel != null) {
                    configModel.openAppEnable = isChecked;
                    return;
                }
                break;
            }
            case 2: {
                // Selectors 2 and 3 treat the owner as a WebAppBindingBase and write into
                // webAppModel rather than config.
                WebAppBindingBase binding = owner;
                String value = com.bumptech.glide.OooO_2.textOf(binding.nameInput);
                ConfigFields configFields = binding.webAppModel;
                if (configFields != null) {
                    configFields.name = value;
                    return;
                }
                break;
            }
            case 3: {
                WebAppBindingBase binding = owner;
                String value = com.bumptech.glide.OooO_2.textOf(binding.launchInput);
                ConfigFields configFields = binding.webAppModel;
                if (configFields != null) {
                    configFields.launch = value;
                    return;
                }
                break;
            }
            case 4: {
                WebAppSettingsBinding binding = owner;
                // Selector 4 stores the pcModeSwitch state in supportMultipleWindows.
                boolean isChecked = binding.pcModeSwitch.isChecked();
                cn.lanrofen.webapp.model.ConfigModel configModel = binding.config;
                if (configModel != null) {
                    configModel.supportMultipleWindows = isChecked;
                    return;
                }
                break;
            }
            // Every selector other than 0 to 4, negative values included, lands here and writes
            // the landscape switch state.
            default: {
                WebAppSettingsBinding binding = owner;
                boolean isChecked = binding.landscapeSwitch.isChecked();
                cn.lanrofen.webapp.model.ConfigModel configModel = binding.config;
                if (configModel != null) {
                    configModel.landscape = isChecked;
                    return;
                }
                break;
            }
        }
    }
}
