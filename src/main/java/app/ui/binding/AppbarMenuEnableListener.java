/*
 * Inverse listener that copies the menuSwitch checked state into the appbar's menuEnable flag of
 * the owner binding's config each time handleChange runs.
 */
package app.ui.binding;

import cn.lanrofen.webapp.model.ConfigModel;

public final class AppbarMenuEnableListener implements androidx.databinding.InverseChangeListener {
    public final WebAppSettingsBinding owner;

    public AppbarMenuEnableListener(WebAppSettingsBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void handleChange() {
        WebAppSettingsBinding binding = owner;
        // The switch is read before the null checks, so it is queried even when the value is then
        // discarded.
        boolean bool = binding.menuSwitch.isChecked();
        ConfigModel configModel = binding.config;

        if (configModel != null) {
            ConfigModel.AppbarBean appbarBean = configModel.appbar;

            if (appbarBean != null) {
                appbarBean.menuEnable = bool;
            }
        }
    }
}
