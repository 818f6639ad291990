/*
 * Inverse listener that writes the openAppSwitch checked state back into the appbar settings of
 * the owner binding's config, so the model follows the UI.
 */
package app.ui.binding;

public final class AppbarEnableListener implements androidx.databinding.InverseChangeListener {
    public final WebAppSettingsBinding owner;

    public AppbarEnableListener(WebAppSettingsBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void handleChange() {
        WebAppSettingsBinding binding = owner;
        boolean isChecked = binding.openAppSwitch.isChecked();
        cn.lanrofen.webapp.model.ConfigModel config = binding.config;

        // A null config or appbar drops the change silently.
        if (config != null) {
            cn.lanrofen.webapp.model.ConfigModel.AppbarBean appbar = config.appbar;

            if (appbar != null) {
                appbar.enable = isChecked;
            }
        }
    }
}
