/*
 * Shows two checkbox preferences as mutually exclusive wheel-style choices. A click stores that
 * box's style when AccountCache.hasAccountStatus() is true, and otherwise opens MemberSubActivity.
 * In both cases the listener returns false and leaves the checks to refreshStyle. refreshStyle
 * sets both boxes from DecisionEntitlements.rainbow, and it runs on create, after every click and
 * on every resume.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import android.content.Intent
import android.os.Bundle
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import prefs.AppPreferences

class DecisionSettingsFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Preferences must be inflated first, or findPreference returns null and the listeners are
        // silently never attached.
        setPreferencesFromResource(R.xml.decision_settings, rootKey)
        listOf(
            "decision_style_rainbow",
            "decision_style_simple"
        ).forEach { key ->
            findPreference<CheckBoxPreference>(key)
                ?.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, _ ->
                    if (AccountCache.hasAccountStatus()) {
                        // The value comes from which box was clicked, not from its new checked
                        // state, so clicking an already checked rainbow box still stores
                        // "rainbow".
                        AppPreferences.getPreferences().edit()
                            .putString(
                                "decision_member_wheel_style",
                                if (key == "decision_style_rainbow") "rainbow" else "simple"
                            ).apply()
                    } else {
                        val hostActivity = requireActivity()
                        // The launch is skipped inside MemberSubActivity itself or while the host
                        // is finishing or destroyed. SINGLE_TOP with REORDER_TO_FRONT brings an
                        // existing instance forward instead of stacking another one.
                        if (hostActivity !is MemberSubActivity && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                            hostActivity.startActivity(
                                MemberSubActivity.getIntent(hostActivity).addFlags(
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                )
                            )
                        }
                    }
                    refreshStyle()
                    // The checked state is set by refreshStyle, not by the click itself
                    false
                }
        }
        // Initial sync, so the boxes show the derived style before any click.
        refreshStyle()
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs so the boxes follow any change in account status or host intent since the last
        // sync.
        refreshStyle()
    }

    private fun refreshStyle() {
        val isMember = AccountCache.hasAccountStatus()
        // Falls back to false when the fragment has no activity or the extra is absent.
        val premiumContext = activity
            ?.intent
            ?.getBooleanExtra("decision_settings_premium_context", false)
            ?: false
        val rainbow = DecisionEntitlements.rainbow(premiumContext, isMember)
        findPreference<CheckBoxPreference>("decision_style_rainbow")?.apply {
            isChecked = rainbow
            // A null summary removes the entitlement hint for members.
            summary = if (isMember) null else getString(R.string.decision_style_entitlement)
        }
        // Always the opposite of rainbow, so exactly one box is checked.
        findPreference<CheckBoxPreference>("decision_style_simple")?.isChecked = !rainbow
    }
}
