/*
 * Inverse listener that stores the showTitleSwitch checked state in the appbar's showWebTitle flag
 * of the owner binding's config.
 */
package app.ui.binding;

public final class AppbarShowWebTitleListener implements androidx.databinding.InverseChangeListener {
    public final WebAppSettingsBinding owner;

    public AppbarShowWebTitleListener(WebAppSettingsBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void handleChange() {
        WebAppSettingsBinding binding = owner;
        boolean isChecked = binding.showTitleSwitch.isChecked();
        cn.lanrofen.webapp.model.ConfigModel config = binding.config;

        // Either config or appbar may be null; then nothing is written and the switch keeps its
        // state.
        if (config != null) {
            cn.lanrofen.webapp.model.ConfigModel.AppbarBean appbar = config.appbar;
            if (appbar != null) {
                appbar.showWebTitle = isChecked;
            }
        }
    }
}
