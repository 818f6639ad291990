/*
 * Opens two web-based tools, batch cutout and ID photo, only for verified users who also pass a
 * storage permission check. The Java-facing start methods call a private result wrapper, which
 * calls the matching launch method. Each launch method first calls ensureMembership, which sends
 * unverified users toward MemberSubActivity. It then asks PermissionGate with an ActivitySupplier,
 * decodes the target, and starts a web page intent that carries a title extra.
 */
package com.Belnofen.WoodenLetter.ui.web

import android.app.Activity

import androidx.recyclerview.widget.o0000O0_2

import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.bumptech.glide.OooO0OO_2
import com.Belnofen.WoodenLetter.ui.web.NavResult
import com.Belnofen.WoodenLetter.ui.web.PermissionGate
import cipher.StringCipher as ByteStringDecoder

object ToolLauncher {

    /**
     * Computed once, when the object is first initialized, like the other decoded fields below.
     */
    private val storedText =
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val spareText =
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val extraText =
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val backupText =
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())

    val sharedText =
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())

    val exportedText =
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Both checks must pass, so a logged-in user without an account status counts as unverified.
     */
    fun isUserVerified(): Boolean = AccountCache.isLoggedIn() &&
            AccountCache.hasAccountStatus()

    @ByteStringDecoder.BootCalibration
    fun launchBatchCutout(activity: Activity): Boolean {
        // A false result means the user is unverified, and ensureMembership may already have
        // opened the membership screen.
        if (!ensureMembership(activity)) {
            return false
        }
        // ActivitySupplier gets 1 here and 0 in launchIdPhoto; a false result stops the launch
        // before any intent is built.
        if (!PermissionGate.checkStoragePermission(
                activity,
                ActivitySupplier(
                    activity,
                    1
                )
            )
        ) {
            return false
        }
        // Decoded on every call instead of being kept in a field like the values above.
        val target = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
        val title: String? = activity.getString(R.string.tool_batch_cutout)
        val intent = OooO0OO_2.webPageIntent(target)
        // The title extra is added only when the resource lookup returned a value.
        if (title != null) {
            intent.putExtra("title", title)
        }
        // True is returned only after startActivity has been called.
        activity.startActivity(intent)
        return true
    }

    @ByteStringDecoder.BootCalibration
    fun launchIdPhoto(activity: Activity): Boolean {
        if (!ensureMembership(activity)) {
            return false
        }
        if (!PermissionGate.checkStoragePermission(
                activity,
                ActivitySupplier(
                    activity,
                    0
                )
            )
        ) {
            return false
        }
        val target = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
        val title: String? = activity.getString(R.string.tool_id_photo)
        val intent = OooO0OO_2.webPageIntent(target)
        if (title != null) {
            intent.putExtra("title", title)
        }
        activity.startActivity(intent)
        return true
    }

    @ByteStringDecoder.BootCalibration
    fun ensureMembership(activity: Activity): Boolean {
        if (isUserVerified()) {
            return true
        }
        // No redirect starts from the membership screen itself or from an activity that is
        // finishing or destroyed, and the method still returns false in those cases.
        if (activity !is MemberSubActivity &&
            !activity.isFinishing &&
            !activity.isDestroyed
        ) {
            // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_REORDER_TO_FRONT
            o0000O0_2.OooOo00(MemberSubActivity.Companion, activity, 537001984)
        }
        return false
    }

    /**
     * The Boolean from launchBatchCutout is dropped, so Success comes back even when membership or
     * permission stopped the launch.
     */
    private fun batchCutoutResult(activity: Activity): NavResult {
        launchBatchCutout(activity)
        return NavResult.Success
    }

    private fun idPhotoResult(activity: Activity): NavResult {
        launchIdPhoto(activity)
        return NavResult.Success
    }

    /**
     * Static entry points for Java callers; each one only delegates to its private result wrapper.
     */
    @JvmStatic fun startBatchCutout(activity: Activity): NavResult = batchCutoutResult(activity)

    @JvmStatic fun startIdPhoto(activity: Activity): NavResult = idPhotoResult(activity)
}
