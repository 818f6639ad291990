/*
 * Decides whether a member feature id may be opened, then opens it. canOpen applies a per-id
 * check, and open calls canOpen first. Allowed ids either start one of two theme activities
 * directly or pass their title string resource to the given ToolRouter.
 */
package com.Belnofen.WoodenLetter.activitys.user.membersub

import android.content.Intent
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.activitys.ThemeManageActivity
import com.Belnofen.WoodenLetter.daily.AccountSession
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ThemeSelectActivity
import com.Belnofen.WoodenLetter.routers.ToolRouter
import com.Belnofen.WoodenLetter.ui.web.ToolLauncher
import app.pdf.MembershipGate as PdfConvertTool

object MemberFeatureActions {

    /**
     * Maps each router-opened tool id to its title resource. The two theme ids have no entry here
     * because open starts their activities itself.
     */
    private val toolNames =
        mapOf(
            "audio_extraction" to R.string.tool_extract_audio_form_video,
            "device_info" to R.string.tool_device_details,
            "bookkeeping" to R.string.tool_minimal_bookkeeping,
            "note_skins" to R.string.tool_write_note,
            "decision" to R.string.tool_make_decision,
            "perler_bead_pattern" to R.string.tool_perler_bead,
            "mbti_report" to R.string.tool_mbti_test,
            "pdf_to_images" to R.string.tool_pdf_to_images,
            "images_to_pdf" to R.string.tool_images_to_pdf,
            "a4_print" to R.string.tool_a4_print,
            "long_print" to R.string.tool_long_print,
            "function_visualizer" to R.string.tool_function_visualizer,
            "matrix" to R.string.tool_matrix,
            "batch_cutout" to R.string.tool_batch_cutout,
            "experiment" to R.string.tool_experiment,
            "caliper" to R.string.caliper_title,
            "protractor" to R.string.protractor_pro_title,
            "ocr" to R.string.tool_ocr,
            "selfie" to R.string.tool_selfie_light
        )

    /**
     * Ids with their own gate are decided by that gate. Any other id passes only if toolNames has
     * it. For example, "matrix" gives true, while an unknown id gives false.
     */
    fun canOpen(id: String): Boolean =
        when (id) {
            "batch_cutout" -> ToolLauncher.isUserVerified()
            "pdf_to_images", "images_to_pdf" -> PdfConvertTool.isPremium()
            "a4_print", "long_print", "member_theme", "screen_time_theme" -> true
            "device_info", "ocr" -> AccountSession.isPremiumActive()
            else -> toolNames.containsKey(id)
        }

    fun open(activity: BaseActivity, opener: ToolRouter, id: String) {
        // A denied id returns silently, with nothing shown to the user.
        if (!canOpen(id)) return
        // If an id has no map entry, the lookup gives null and let skips openTool.
        when (id) {
            "member_theme" -> activity.startActivity(Intent(activity, ThemeManageActivity::class.java))
            "screen_time_theme" -> activity.startActivity(Intent(activity, ThemeSelectActivity::class.java))
            else -> toolNames[id]?.let(opener::openTool)
        }
    }
}
