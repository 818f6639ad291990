/*
 * Derives a stable hashed device identifier and tracks whether this device has been marked, using
 * a preference flag plus a copy of the identifier in the shared Downloads area. computeDeviceId
 * reads a byte property from a MediaDrm instance. If that yields nothing, it falls back to a
 * Settings.Secure value and then to a constant, appends a fixed suffix, hashes the result and
 * renders the digest with the per-byte formatters. persistDeviceId sets the flag and writes the
 * identifier through saveIdToDownloads. isDeviceIdPending trusts the flag first and only then
 * searches Downloads, restoring the flag on a hit; both return early when AccountCache reports an
 * account status.
 */
package com.Belnofen.WoodenLetter.program.imageutils.perlerbead

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import cipher.StringCipher
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import java.io.File
import java.security.MessageDigest
import java.util.UUID

object DeviceIdHelper {

    private val primaryText = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
    private val secondaryText = StringCipher.decrypt(byteArrayOf(), byteArrayOf())

    @SuppressLint("HardwareIds")
    @StringCipher.Guarded
    private fun computeDeviceId(context: Context): String {
        // Stays empty when any step of the MediaDrm read throws, which routes control to the
        // fallback below.
        var rawId = ""
        try {
            // DRM scheme whose device property is read
            val widevineUUID = UUID(
                -1301668207276963122L,
                -6645017420592783666L
            )
            val mediaDrm = MediaDrm(widevineUUID)
            val id = mediaDrm.getPropertyByteArray(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mediaDrm.release() else mediaDrm.release()

            val sb = StringBuilder()
            // Bytes are formatted one at a time by formatIdByte and joined in order, so an empty
            // property array also leaves rawId empty and triggers the fallback.
            for ((index, byteVal) in id.withIndex()) {
                if (index > 0) sb.append("")
                sb.append(formatIdByte(byteVal))
            }
            rawId = sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var deviceId = rawId
        // isBlank catches both the exception path and an empty property; the elvis constant
        // replaces a null Settings.Secure result, so deviceId is never null from here on.
        if (deviceId.isBlank()) {
            deviceId = Settings.Secure.getString(
                context.contentResolver,
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            ) ?: StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        }

        val basicInfo = deviceId + StringCipher.decrypt(byteArrayOf(), byteArrayOf())

        // Only the digest leaves this method, and identical inputs always give identical output,
        // which is what lets isIdSavedInDownloads compare against a value written in an earlier
        // run.
        val digest = MessageDigest.getInstance(StringCipher.decrypt(byteArrayOf(), byteArrayOf())).digest(
            basicInfo.toByteArray()
        )
        val result = StringBuilder()
        for ((index, b) in digest.withIndex()) {
            if (index > 0) result.append("")
            result.append(formatDigestByte(b))
        }
        return result.toString()
    }

    @StringCipher.Guarded
    private fun formatIdByte(b: Byte): CharSequence =
        String.format(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), b)

    @StringCipher.Guarded
    private fun formatDigestByte(b: Byte): CharSequence =
        String.format(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), b)


    @StringCipher.Guarded
    private fun isIdSavedInDownloads(context: Context): Boolean {
        // If the identifier cannot be computed, the check reports not saved, so isDeviceIdPending
        // keeps returning true.
        val currentId: String
        try {
            currentId = computeDeviceId(context)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        // From Q on, any row returned by the Downloads query ends the check as saved; no row falls
        // through to the direct file check, while a query exception returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val projection = arrayOf<String>()
                val selection = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                val selectionArgs = arrayOf<String>()

                context.contentResolver.query(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )?.use { cursor ->
                    if (cursor.count > 0) return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        try {
            val publicDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
            val mainFile = File(publicDir, StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            if (mainFile.exists()) {
                val storedId = mainFile.readText().trim()
                // An empty or whitespace-only file counts as a match; any other content must equal
                // the current identifier exactly after trimming.
                if (storedId.isBlank()) return true
                return storedId == currentId
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return false
    }

    @StringCipher.Guarded
    private fun saveIdToDownloads(context: Context) {
        val deviceId: String
        try {
            deviceId = computeDeviceId(context)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Before Q the identifier is written as a plain file inside a directory under public
        // Downloads, creating missing directories first; failures are printed and swallowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            try {
                val publicDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                val dir = File(publicDir, StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
                if (!dir.exists()) dir.mkdirs()
                File(dir, StringCipher.decrypt(byteArrayOf(), byteArrayOf())).writeText(deviceId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        try {
            // From Q on, the entry is created through MediaStore with three values, the last being
            // a location built from DIRECTORY_DOWNLOADS.
            val contentValues = ContentValues().apply {
                put(
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                )
                put(
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                )
                put(
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                    Environment.DIRECTORY_DOWNLOADS + StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                )
            }

            val resolver = context.contentResolver
            // A null Uri from insert ends the method silently with nothing written.
            val uri = resolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                contentValues
            ) ?: return

            resolver.openOutputStream(uri)?.use { outputStream ->
                outputStream.write(deviceId.toByteArray())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @StringCipher.Guarded
    fun persistDeviceId(context: Context) {
        // With an account status present, neither the flag nor the file is written.
        if (AccountCache.hasAccountStatus()) return
        // The flag is set before the write, so it stays true even when saving to Downloads fails.
        SettingsStore.getInstance().putBoolean2(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), true)
        saveIdToDownloads(context)
    }

    @StringCipher.Guarded
    fun isDeviceIdPending(context: Context): Boolean {
        // An account status makes the result true regardless of the stored flag or any file.
        if (AccountCache.hasAccountStatus()) return true
        if (SettingsStore.getInstance().prefs.getBoolean(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), false)) return false
        // A hit in Downloads is copied back into the preference so later calls are answered by the
        // flag check without touching storage.
        if (isIdSavedInDownloads(context)) {
            SettingsStore.getInstance().putBoolean2(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), true)
            return false
        }
        return true
    }
}
