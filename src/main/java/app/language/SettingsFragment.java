/*
 * Builds the settings screen from an XML resource, loads the default shared preferences into
 * prefs, records a default launcher icon when none is set, and attaches a listener to each
 * preference key. The listener classes read and write this fragment's prefs and iconDialog fields.
 */
package app.language;

import app.capture.ImageSource2;

import app.log.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceFragmentCompat;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.WoodApplication;
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog;
import com.Belnofen.WoodenLetter.util.helper.LauncherIconHelper;

import app.tools2.ToolsHelper;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Replaced by the change-icon handler each time it builds a new picker.
     */
    public BottomActionDialog iconDialog;
    public SharedPreferences prefs;

    @Override
    public final void onCreatePreferences(Bundle bundle, String str) {
        setPreferencesFromResource(R.xml.settings, str);
        int currentIcon = LauncherIconHelper.getCurrentIcon();
        // Must be assigned before any listener below can fire, since they read and write the
        // splash_ad_disable flag through it.
        prefs = PreferenceManager.getDefaultSharedPreferences(requireActivity());
        if (currentIcon == -1) {
            // No icon chosen yet: store icon 8 as the default
            WoodApplication application = WoodApplication.instance;
            // The default goes to the private "data" file, not to the default preferences held in
            // prefs.
            AppUtils.getContext().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("icon", 8).apply();
        }
        // The integer picks the listener's branch; language is the only key registered for
        // changes, so it alone runs onPreferenceChange.
        findPreference("clear_cache").setOnPreferenceClickListener(new SettingsPreferenceListener(this, 0));
        findPreference("about").setOnPreferenceClickListener(new SettingsPreferenceListener(this, 1));
        findPreference("language").setOnPreferenceChangeListener(new SettingsPreferenceListener(this, 2));
        findPreference("change_icon").setOnPreferenceClickListener(new SettingsPreferenceListener(this, 3));
        findPreference("verse_widget_size").setOnPreferenceChangeListener(new ToolsHelper(12));
        findPreference("verse_widget_bg_enable").setOnPreferenceClickListener(new ImageSource2(27));
        findPreference("splash_ad_disable").setOnPreferenceClickListener(new SettingsPreferenceListener(this, 4));
    }
}
