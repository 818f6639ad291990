/*
 * Inverse listener that reads either the lowercase or the symbol switch of its RandomStringBinding
 * owner and stores the checked state in the owner's config through the matching setter.
 */
package app.ui.binding;

public final class RandomStringCheckListener implements androidx.databinding.InverseChangeListener {
    // 0 writes back the lowercase switch, any other value the symbol switch
    public final int selector;
    public final RandomStringBinding owner;

    public RandomStringCheckListener(RandomStringBinding owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void handleChange() {
        switch (selector) {
            case 0: {
                // Reading through the base type works because config and the switches are declared
                // on RandomStringBindingBase.
                RandomStringBindingBase binding = owner;
                boolean isChecked = binding.lowercaseSwitch.isChecked();
                cn.lanrofen.databinding.model.RandomStringConfig config = binding.config;
                if (config != null) {
                    config.setLowercase(isChecked);
                    return;
                }
                // This is reached only when config is null: the switch change is dropped and the
                // model stays as it was.
                break;
            }
            default: {
                RandomStringBindingBase binding = owner;
                boolean isChecked = binding.symbolSwitch.isChecked();
                cn.lanrofen.databinding.model.RandomStringConfig config = binding.config;
                if (config != null) {
                    config.setSymbol(isChecked);
                    return;
                }
                break;
            }
        }
    }
}
