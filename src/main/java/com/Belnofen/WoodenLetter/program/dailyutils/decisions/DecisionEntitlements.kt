/*
 * Provides entitlement helpers for decisions. One is a lazily built trial access policy whose
 * state is kept as JSON in the default settings preferences. The other is a rainbow check that
 * combines the premium and unlock flags with the wheel style saved in the cashier's default
 * preferences.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.decisions

import app.payment.AlipayCashier
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.google.gson.Gson

object DecisionEntitlements {
    const val PREMIUM_CONTEXT = "decision_settings_premium_context"
    const val STYLE_KEY = "decision_member_wheel_style"
    private const val TRIAL_KEY = "decision_featured_trial_v1"

    val trial: DecisionAccessPolicy by lazy {
        DecisionAccessPolicy(
            object : DecisionAccessPolicy.Store {
                override fun read(): DecisionAccessPolicy.State {
                    // A missing key means no trial state has been saved yet, so a fresh default
                    // State is returned.
                    val raw = SettingsStore.getDefaultPrefs().getString(TRIAL_KEY, null)
                        ?: return DecisionAccessPolicy.State()
                    // Corrupt or inconsistent stored state is treated as an exhausted trial
                    return runCatching {
                        Gson().fromJson(raw, DecisionAccessPolicy.State::class.java).also {
                            require(it.used >= 0)
                            // A state with no wheel must have zero uses and nothing pending.
                            require(it.wheelId != null || (it.used == 0 && it.pending == null))
                        }
                    }.getOrDefault(
                        DecisionAccessPolicy.State("invalid-stored-trial", 2)
                    )
                }

                // commit writes synchronously and returns whether the save succeeded, so the
                // policy can detect a failed write.
                override fun write(state: DecisionAccessPolicy.State): Boolean =
                    SettingsStore.getDefaultPrefs().edit()
                        .putString(TRIAL_KEY, Gson().toJson(state)).commit()
            }
        )
    }

    fun rainbow(premium: Boolean, unlocked: Boolean): Boolean =
        DecisionAccessPolicy.rainbow(
            premium,
            unlocked,
            AlipayCashier.getDefaultPreferences().getString(STYLE_KEY, null)
        )
}
