/*
 * Decides whether premium features may run and reacts when they may not. checkPremium is the core
 * test. With showMessage false it returns true outright. Otherwise it requires account status, and
 * counts the account as active when the status flag says so or when the parsed profile expiry is
 * null or later than now. requirePremium opens MemberSubActivity when the test fails, and
 * applyThemeIfNeeded rewrites the saved theme preference when a night theme is saved and premium
 * is not active. Both read AccountCache while holding its monitor.
 */
package com.Belnofen.WoodenLetter.activitys

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import androidx.recyclerview.widget.o0000O0_2
import app.log.AppUtils
import cipher.StringCipher
import cn.lanrofen.databinding.model.AccountDataModel
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.util.helper.ThemeManager
import app.geom.DateUtils

object MembershipHelper {

    fun checkPremium(showMessage: Boolean): Boolean {
        if (showMessage) {
            val accountCache = AccountCache
            val hasActivePremium = synchronized(accountCache) {
                when {
                    !accountCache.hasAccountStatus() -> false
                    accountCache.isStatusActive() -> true
                    else -> {
                        val accountData: AccountDataModel.AccountData? = accountCache.getAccountData()
                        val premiumExpiresAt = accountData?.getProfile()?.getPremiumExpiresAt()
                        val timestamp = DateUtils.parseDate(premiumExpiresAt)
                        // For example, an expiry that parses to 1,000 ms after now gives true, one
                        // 1,000 ms before now gives false, and a null parse counts as active.
                        timestamp == null || timestamp > System.currentTimeMillis()
                    }
                }
            }
            if (!hasActivePremium) return false
        }

        return true
    }

    // 未激活会员且当前保存的是夜间主题时，改写保存的主题
    @StringCipher.EncryptedStrings
    fun applyThemeIfNeeded(): Boolean {
        val accountCache = AccountCache
        // This is the same monitor as checkPremium's inner block; JVM monitors are reentrant, so
        // the nested call on one thread does not deadlock.
        return synchronized(accountCache) {
            var applied = false
            // All work is skipped while the cache reports needsRefresh.
            if (!accountCache.needsRefresh() && !checkPremium(true)) {

                val nightThemes = ThemeManager.getThemeList()
                StringCipher.encrypt(byteArrayOf(), byteArrayOf())

                if (nightThemes.isNotEmpty()) {
                    for (themeInfo in nightThemes) {
                        val internalKey = themeInfo.key

                        // Only a night theme whose key equals the saved theme name matches; the
                        // loop stops at the first match and the method returns true.
                        val isMatch = themeInfo.nightTheme && internalKey == ThemeManager.getSavedThemeName()

                        if (isMatch) {
                            val matchedThemeId = StringCipher.encrypt(byteArrayOf(), byteArrayOf())
                            val context = WoodApplication.instance
                            val prefs = PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext())
                            prefs.edit().putString("theme", matchedThemeId).apply()
                            applied = true
                            break
                        }
                    }
                }
            }
            applied
        }
    }


    /**
     * 检查会员权限，未激活时跳转开通页。
     * @return true 表示可继续执行操作；false 表示未激活，应中断操作。
     */
    @StringCipher.EncryptedStrings
    fun requirePremium(activity: Activity, showExpired: Boolean): Boolean {
        // With showExpired false, checkPremium returns true, so this returns true without any
        // account check.
        if (checkPremium(showExpired)) return true
        activity.takeIf { it !is MemberSubActivity && !it.isFinishing && !it.isDestroyed }
            ?.let { o0000O0_2.OooOo00(MemberSubActivity.Companion, it, Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) }
        // Returns false whether or not the screen was opened, for example when activity is already
        // a MemberSubActivity or is finishing.
        return false
    }
}
