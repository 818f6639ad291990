/*
 * Copies the image behind a content URI into the theme store and then marks the skin as enabled,
 * reporting the outcome as a Boolean instead of throwing.
 */
package com.Belnofen.WoodenLetter.activitys

import android.net.Uri

import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.Belnofen.WoodenLetter.util.helper.ThemeManager

import java.util.UUID

class ImportCustomSkinTask(
    private val activity: ThemeManageActivity,
    private val uri: Uri
) {
    suspend fun run(): Boolean {
        return try {
            activity.contentResolver.openInputStream(uri).use {
                ThemeManager.saveThemeImage(it)
            }
            // Preferences are edited only after the image was saved, and each success writes a
            // fresh random revision, even for the same image.
            SettingsStore.getDefaultPrefs()
                .edit()
                .putBoolean("disable_skin", false)
                .putString("custom_skin_revision", UUID.randomUUID().toString())
                .apply()
            true
        } catch (e: Exception) {
            false
        }
    }
}
