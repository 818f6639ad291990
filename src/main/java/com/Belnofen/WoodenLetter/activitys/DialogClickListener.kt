/*
 * Routes a dialog button press to one of four actions chosen by caseId, casting target to the type
 * that case expects. Case 0 sends a user without account status to MemberSubActivity, and
 * otherwise uploads favorites. Case 1 forwards to an InputDialog. Case 2 dismisses the dialog and
 * flags a FileCleaner as cancelled. Case 3 cancels an SSL error, logs it and finishes the
 * activity. If caseId and target type do not match, the cast throws ClassCastException; an unknown
 * caseId does nothing.
 */
package com.Belnofen.WoodenLetter.activitys

import app.util.CommonUtils2
import app.device.IntentPayload
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.webkit.SslErrorHandler
import com.Belnofen.WoodenLetter.activitys.user.membersub.MemberSubActivity
import com.Belnofen.WoodenLetter.activitys.user.util.AccountCache
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.app.favorites.FavoritesSync
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionTask
import com.Belnofen.WoodenLetter.routers.FileCleaner
import org.slf4j.helpers.OooOOO0_2

// 按 caseId 分派不同对话框的点击处理
class DialogClickListener(val caseId: Int, val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseId) {
            0 -> {
                // FavoritesSyncActivity passes itself with id 0 from its upload confirmation
                // dialog.
                val obj = target as FavoritesSyncActivity
                if (!AccountCache.hasAccountStatus()) {
                    if (obj.activity !is MemberSubActivity) {
                        // The screen is started only while the host activity is neither finishing
                        // nor destroyed.
                        if (!obj.activity.isFinishing && !obj.activity.isDestroyed)
                            obj.activity.startActivity(
                                MemberSubActivity.getIntent(obj.activity).addFlags(
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                                            or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                )
                            )
                    }
                } else {
                    FavoritesSync().withUploadTarget(obj).uploadFavorites()
                }
            }

            1 -> {
                (target as InputDialog).onClick(null)
            }

            2 -> {
                // The dialog parameter is dereferenced with !!, so this case needs a non-null
                // dialog.
                dialog!!.dismiss()
                (target as FileCleaner).cancelled = true
            }

            3 -> {
                // SSL 证书错误时拒绝继续加载并关闭页面
                val task = target as AudioExtractionTask
                (task.second as SslErrorHandler).cancel()
                CommonUtils2.logEvent(task.third as IntentPayload?, "net", "SSLDenied", "2")
                (task.first as Activity).finish()
            }
        }
    }
}
