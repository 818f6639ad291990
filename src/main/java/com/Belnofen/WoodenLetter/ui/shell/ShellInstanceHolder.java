package com.Belnofen.WoodenLetter.ui.shell;

import com.Belnofen.WoodenLetter.util.helper.SettingsStore;

public final class ShellInstanceHolder {
    /**
     * Single shared instance; the class declares no other state.
     */
    public static final ShellInstanceHolder INSTANCE = new ShellInstanceHolder();

    /** Whether the tool-list style intro has been shown (the flag the intro sets once it shows). */
    public static boolean wasShown() {
        return SettingsStore.getInstance().prefs.getBoolean("tool_list_style_intro_shown", false);
    }
}
