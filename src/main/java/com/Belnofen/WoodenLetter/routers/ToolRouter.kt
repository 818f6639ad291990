/*
 * Maps a tool's string-resource id to the action that opens it, using the host activity for every
 * launch, dialog and toast. openTool works in a fixed order: membership gates, an analytics event,
 * three boolean launchers, version-dependent storage-permission prompts, a lookup in
 * ToolRegistry2.ACTIVITY_MAP, and finally a large when that builds intents, dialogs or
 * startProgram calls. Handled paths end in saveRecentTool, which keeps a most-recent-first list of
 * up to 10 ids in SettingsStore. Failed gates, permission prompts and the unknown-tool branch
 * return without recording anything. openFavoriteTool and openQuery are thin entry points that
 * feed openTool or start a query intent.
 */
package com.Belnofen.WoodenLetter.routers

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import appcontext.ContextHolder
import app.capture.CaptureController
import app.capture.MultiCallback as InputClickListener
import com.Belnofen.WoodenLetter.BaseActivity
import com.Belnofen.WoodenLetter.DialogClickHandler
import com.Belnofen.WoodenLetter.HelpClickListener
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.app.dialog.ActionClickListener
import com.Belnofen.WoodenLetter.app.dialog.BottomActionDialog
import com.Belnofen.WoodenLetter.app.dialog.InputDialog
import com.Belnofen.WoodenLetter.app.dialog.OnTextSubmitListener
import com.Belnofen.WoodenLetter.app.favorites.FavoritesManager
import com.Belnofen.WoodenLetter.daily.ClickDispatcher
import com.Belnofen.WoodenLetter.daily.DailyViewHelper
import com.Belnofen.WoodenLetter.program.calculator.finance.FinancialCalculatorActivity
import com.Belnofen.WoodenLetter.program.calculator.mortgagecalculator.MortGageCalculatorActivity
import com.Belnofen.WoodenLetter.program.dailyutils.express.ExpressClickListener
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.CaliperAccess
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.CaliperActivity
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.DispatchClickListener
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.DeviceInfoActivity
import com.Belnofen.WoodenLetter.program.devicetools.deviceinfo.MemberGuard
import com.Belnofen.WoodenLetter.program.filetools.audio.AudioExtractionActivity
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.AiPhotoActivity
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonActivityResultListener
import com.Belnofen.WoodenLetter.program.imageutils.objectcount.ObjectCountDetectionActivity
import com.Belnofen.WoodenLetter.program.imageutils.protractor.ProtractorAccess
import com.Belnofen.WoodenLetter.program.query.postalcodequery.CallbackHandler
import com.Belnofen.WoodenLetter.program.transcodeutils.convert.ConvertActivity
import com.Belnofen.WoodenLetter.services.ApiClient2
import com.Belnofen.WoodenLetter.ui.MaterialContainerActivity
import com.Belnofen.WoodenLetter.ui.web.ToolLauncher
import com.Belnofen.WoodenLetter.util.BrowserUtils
import com.Belnofen.WoodenLetter.util.WoodUtils
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import com.litesuits.common.assist.Network
import com.microsoft.appcenter.analytics.Analytics
import app.compat.AlertBuilder
import com.Belnofen.WoodenLetter.routers.ResultTextFormatter
import permission.PermissionSet
import okhttp3.Request
import app.pdf.MembershipGate
import agent.PermissionRequest
import app.ui.util.SheetUtils
import app.camera.task.MultiTask
import widget.MessageBar

/**
 * Holds the host activity that every branch uses as its Context. Constructing a router also
 * appends to the shared toolIds list in the companion.
 */
class ToolRouter(val host: BaseActivity) {

    init {
        // Creates the shared static list on first construction. Each later ToolRouter appends the
        // morse and tool_rc4 ids again and nothing here removes repeats, so the list grows by two
        // per instance.
        if (toolIds == null) {
            toolIds = ArrayList()
        }
        toolIds!!.add(R.string.tool_morse_code)
        toolIds!!.add(R.string.tool_rc4)
    }

    /**
     * toolId is a string resource id that also serves as the tool key, compared against R.string
     * constants throughout. The gates run before the favourites lookup, so a refused membership
     * check records nothing. The permission prompts run before any launch, so a listed tool does
     * not open while its storage check fails.
     */
    fun openTool(toolId: Int) {
        val activity = host
        // The PDF tools, the caliper and device details each stop here when their membership check
        // returns false. Nothing is tracked or recorded in that case.
        if ((toolId == R.string.tool_pdf_to_images || toolId == R.string.tool_images_to_pdf)
            && !MembershipGate.requireMembership(activity)
        ) {
            return
        }
        if (toolId == R.string.caliper_title && !CaliperAccess.requireMember(activity)) {
            return
        }
        if (toolId == R.string.tool_device_details && !MemberGuard.checkMembership(activity)) {
            return
        }
        // Stays -1 if the favourites lookup throws NullPointerException. saveRecentTool then
        // writes -1 as the last-used id and skips the recent list.
        var appId = -1
        try {
            appId = FavoritesManager.getToolIdByTitleRes(toolId)
        } catch (e: NullPointerException) {
            // ignore
        }

        // getString throws for an id that is not a string resource, and analytics errors are
        // swallowed as well, so tracking cannot stop the launch.
        try {
            Analytics.trackEvent("[OP]" + activity.getString(toolId))
        } catch (e: Exception) {
            // ignore
        }

        // 专业量角器
        if (toolId == R.string.protractor_pro_title) {
            // These three launchers report success with a boolean, and only a true result is
            // recorded as recent. The method returns either way, before any of the
            // storage-permission checks below.
            if (ProtractorAccess.showMembershipRequiredDialog(activity)) {
                saveRecentTool(appId)
            }
            return
        }

        // 证件照
        if (toolId == R.string.tool_id_photo) {
            if (ToolLauncher.launchIdPhoto(activity)) {
                saveRecentTool(appId)
            }
            return
        }

        // 一键抠图
        if (toolId == R.string.tool_batch_cutout) {
            if (ToolLauncher.launchBatchCutout(activity)) {
                saveRecentTool(appId)
            }
            return
        }

        // 检查权限
        if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager())
                    || Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !PermissionRequest.hasPermissions(
                activity,
                *PermissionSet.STORAGE
            ))
            && ((listOf(
                R.string.tool_what_anime,
                R.string.tool_image_definition_enhance,
                R.string.tool_image_zoom,
                R.string.tool_screener,
                R.string.tool_image_water_mark,
                R.string.tool_image_compress,
                R.string.tool_image_splice,
                R.string.tool_color_picker,
                R.string.tool_image_exif_editor,
                R.string.tool_gif_synthesis_decomposition,
                R.string.tool_gradient_image,
                R.string.tool_nine_grid_image,
                R.string.tool_qrcode,
                R.string.tool_sticker_maker,
                R.string.tool_simple_image_editor,
                R.string.tool_search_by_image,
                R.string.tool_image_bed,
                R.string.tool_miragetank,
                R.string.tool_text_to_image,
                R.string.tool_pixel_word,
                R.string.tool_image_to_base64,
                R.string.tool_image_deformation_repair,
                R.string.tool_face_merge,
                R.string.tool_ai_detect,
                R.string.tool_image_colorize,
                R.string.tool_ocr,
                R.string.tool_text_to_speech,
                R.string.tool_lite_text_editor,
                R.string.tool_app_manager,
                R.string.tool_get_current_wallpaper,
                R.string.tool_hydrogen_wallpaper,
                R.string.tool_native_hydrogen_wallpaper,
                R.string.tool_extract_audio_form_video,
                R.string.tool_big_file_clean,
                R.string.tool_empty_file_clean,
                R.string.tool_empty_dir_clean,
                R.string.tool_apk_clean,
                R.string.tool_instagram_photo_download,
                R.string.tool_web_to_app,
                R.string.tool_bilicoverget,
                R.string.tool_zhihu_video_get,
                R.string.tool_image_table_rec,
                R.string.tool_ftp_share,
                R.string.tool_drawing_board,
                R.string.tool_bing_wallpaper
            )
                .contains(toolId) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) || Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && listOf(
                R.string.tool_big_file_clean,
                R.string.tool_empty_dir_clean,
                R.string.tool_empty_file_clean,
                R.string.tool_apk_clean
            ).contains(toolId))
        ) {
            // Reached when storage access is missing (no all-files access on Android 11+, or the
            // STORAGE set not granted below it) and one of two conditions holds. Either the tool
            // is in the long list on a version below Android 10, or it is one of the four cleaners
            // on exactly Android 10. Example: tool_qrcode on API 28 without the permission lands
            // here, while the same tool on API 29 passes through. The 0 sets this prompt apart
            // from the 1 and 2 passed to the same listener class below.
            val callback = PermissionDialogClickListener(this, toolId, 0)
            CaptureController.createWriteStoragePermissionDialog(activity, callback)
                .showDialog()
            return
        }
        // 清理工具在 Android 11 及以上需要所有文件访问权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && listOf(
                R.string.tool_big_file_clean,
                R.string.tool_empty_dir_clean,
                R.string.tool_empty_file_clean,
                R.string.tool_apk_clean
            ).contains(toolId)
            && ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) || Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !PermissionRequest.hasPermissions(
                activity,
                *PermissionSet.STORAGE
            ))
        ) {
            // Only runs above Android 10, which already means R or later, so the below-R half of
            // the access test cannot be true here and the cleaners depend solely on
            // Environment.isExternalStorageManager. Example: on API 30 with all-files access
            // granted, tool_apk_clean skips this prompt and reaches its when branch.
            val callback = PermissionDialogClickListener(
                this,
                toolId,
                1
            )
            // There is a single item, explaining the all-files access (MANAGE_EXTERNAL_STORAGE)
            // prompt; the callback answers the agree button.
            CaptureController.createItemDialog(
                activity, R.drawable.file_eye, R.string.title_all_file_access,
                R.string.prompt_permission_manage_external_storage, null, callback
            ).showDialog()
            return
        }
        if (listOf(
                R.string.tool_what_anime,
                R.string.tool_image_definition_enhance,
                R.string.tool_image_zoom,
                R.string.tool_screener,
                R.string.tool_image_water_mark,
                R.string.tool_image_compress,
                R.string.tool_image_splice,
                R.string.tool_color_picker,
                R.string.tool_image_exif_editor,
                R.string.tool_gif_synthesis_decomposition,
                R.string.tool_nine_grid_image,
                R.string.tool_simple_image_editor,
                R.string.tool_search_by_image,
                R.string.tool_image_bed,
                R.string.tool_miragetank,
                R.string.tool_pixel_word,
                R.string.tool_image_to_base64,
                R.string.tool_image_deformation_repair,
                R.string.tool_face_merge,
                R.string.tool_ai_detect,
                R.string.tool_image_colorize,
                R.string.tool_ocr,
                R.string.tool_hydrogen_wallpaper,
                R.string.tool_native_hydrogen_wallpaper,
                R.string.tool_web_to_app,
                R.string.tool_image_table_rec,
                R.string.tool_ftp_share,
                R.string.tool_drawing_board,
                R.string.tool_object_count_detection
            ).contains(toolId)
        ) {
            // Checked on every Android version, even after the blocks above pass, because a tool
            // in this list still needs plain read permission. For example,
            // tool_object_count_detection appears in neither earlier list and is only gated here.
            if (!PermissionRequest.hasPermissions(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                val callback = PermissionDialogClickListener(this, toolId, 2)
                CaptureController.createReadStoragePermissionDialog(
                    activity,
                    callback
                ).showDialog()
                return
            }
        }
        // Tools found in ACTIVITY_MAP start their class directly, are recorded and return. A tool
        // present both in the map and in the when below therefore only ever uses the map.
        if (ToolRegistry2.ACTIVITY_MAP.containsKey(toolId)) {
            activity.startActivity(ToolRegistry2.ACTIVITY_MAP[toolId] as Class<*>)
            saveRecentTool(appId)
            return
        }
        // Every branch except else falls through to saveRecentTool at the end, including branches
        // that only show a dialog or a notice.
        when (toolId) {
            R.string.caliper_title -> {
                activity.startActivity(CaliperActivity::class.java)
            }

            R.string.tool_write_note -> {
                activity.startActivity(
                    DailyViewHelper.createEditorIntent(activity, "note")
                )
            }

            R.string.tool_lite_text_editor -> {
                activity.startActivity(
                    SheetUtils.createTextBrowseIntent(
                        activity.getString(R.string.tool_lite_text_editor)
                    )
                )
            }

            // The four AI photo tools share one activity; only the int passed to createIntent (0
            // to 3) tells them apart.
            R.string.tool_image_colorize -> {
                activity.startActivity(
                    AiPhotoActivity.createIntent(
                        activity,
                        0
                    )
                )
            }

            R.string.tool_image_zoom -> {
                activity.startActivity(
                    AiPhotoActivity.createIntent(
                        activity,
                        1
                    )
                )
            }

            R.string.tool_image_definition_enhance -> {
                activity.startActivity(
                    AiPhotoActivity.createIntent(
                        activity,
                        2
                    )
                )
            }

            R.string.tool_image_deformation_repair -> {
                activity.startActivity(
                    AiPhotoActivity.createIntent(
                        activity,
                        3
                    )
                )
            }

            R.string.tool_md5 -> {
                // startProgram receives a fixed number per tool, and many branches below reuse the
                // same call with their own number.
                com.bumptech.glide.OooO_2.startProgram(activity, 47)
            }

            R.string.tool_color_convert -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 31)
            }

            R.string.tool_attribution_query -> {
                openQuery("program_attribution")
            }


            R.string.tool_image_bed -> {
                // One ActivityBinder serves both the upload button, through DialogClickHandler 21,
                // and the help icon, so both act on the same instance.
                val uploader = ActivityBinder(activity)
                val dialog = BottomActionDialog(activity)
                dialog.titleView.setText(R.string.tool_image_bed)
                dialog.setMessage(activity.getString(R.string.summary_img_to_url))
                dialog.setPositiveButton(R.string.label_upload, DialogClickHandler(21, uploader))
                dialog.setNegativeButton(android.R.string.cancel, null)
                dialog.show()
                // The help icon is added after show(), and the third child of the icon's parent is
                // then taken to be that icon. The null check skips the listener when the parent
                // has fewer than three children.
                dialog.addTintedIcon(R.drawable.ic_help_white_24dp)
                // 第三个子视图是帮助图标
                val childAt: View? = (dialog.iconView.parent as ViewGroup).getChildAt(2)
                if (childAt != null) {
                    childAt.setOnClickListener(ExpressClickListener(26, uploader))
                }
            }

            R.string.tool_zhihu_video_get -> {
                BrowserUtils.openUrl(activity, "https://tools.example/zhihu_video_help", false)
            }

            R.string.tool_get_current_wallpaper -> {
                // Lists the categories from R.array.wallpapers_category under a custom inflated
                // title view; DialogClickHandler 1 receives the item the user picks.
                val builder = AlertBuilder(activity)
                val view = activity.layoutInflater.inflate(R.layout.wallpaper_get_title, null, false)
                builder.setView(view)
                val listener = DialogClickHandler(1, activity)
                builder.setItems(activity.resources.getTextArray(R.array.wallpapers_category), listener)
                builder.show()
            }

            R.string.tool_device_details -> {
                activity.startActivity(DeviceInfoActivity::class.java)
            }

            R.string.tool_empty_dir_clean -> {
                // Each cleaner runs only after its confirmation dialog. CleanThreadStarter gets a
                // different value per branch: 0 here, 1 for empty files and 2 for APKs.
                val cleaner = FileCleaner(activity)
                cleaner.showConfirmDialog(R.string.title_prompt, R.string.prompt_empty_dir_clear, CleanThreadStarter(cleaner, 0))
            }

            R.string.tool_empty_file_clean -> {
                val cleaner = FileCleaner(activity)
                cleaner.showConfirmDialog(R.string.title_prompt, R.string.prompt_empty_file_clear, CleanThreadStarter(cleaner, 1))
            }

            R.string.tool_extract_audio_form_video -> {
                activity.startActivity(Intent(activity, AudioExtractionActivity::class.java))
            }

            R.string.tool_apk_clean -> {
                val fileCleaner = FileCleaner(activity)
                fileCleaner.showConfirmDialog(R.string.warning, R.string.prompt_apk_clear, CleanThreadStarter(fileCleaner, 2))
            }

            R.string.付费音乐下载 -> {
                // Only shows a fixed text dialog and opens no tool, yet this branch still ends in
                // saveRecentTool.
                activity.dialog(activity.getString(R.string.付费音乐下载), "由于青盒的用户增长越来越快，影响力也越来越大。同时也由于此功能较为敏感，近期QQ音乐与本应用进行了交涉，要求我方下架此功能，本应用也配合其工作在所有版本中都下架了此敏感功能，十分抱歉。")
            }

            R.string.tool_qq_conversation -> {
                val input = InputDialog(activity)
                input.setTextRes(R.string.tool_qq_conversation)
                input.setHintRes(R.string.please_input_qq)
                // ResultCallback's second argument differs per input tool (0 here, 1 for page
                // source, 2 for word splitting), so one class handles all three submissions.
                input.showInput(
                    android.R.string.ok,
                    ResultCallback(activity, 0)
                )
                input.show()
            }

            R.string.tool_hungbao -> {
                // Connectivity is checked first, so the request is made only when online. The call
                // is enqueued, so OkHttp runs it off the main thread and MultiTask receives the
                // response or failure later; the tool is recorded as recent before that happens.
                if (!Network.isConnected(activity)) {
                    activity.toast(R.string.not_network)
                } else {
                    val client = ApiClient2.getClient()
                    val builder = Request.Builder()
                    builder.url("https://tools.example/api/v2/hongbao_code")
                    builder.get()
                    client.newCall(builder.build())
                        .enqueue(MultiTask(activity))
                }
            }

            R.string.tool_web_source_view -> {
                val input = InputDialog(activity)
                input.setTextRes(R.string.tool_web_source_view)
                input.setHintRes(R.string.hint_link_input)
                // Keeps the link input to one line, so Enter cannot add line breaks to it.
                input.editText.setSingleLine(true)
                input.showInput(android.R.string.ok, ResultCallback(activity, 1))
                input.show()
            }

            R.string.tool_youtube_cover_get -> {
            }

            R.string.tool_instagram_photo_download -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 30)
            }

            R.string.tool_bv2av -> {
                val converter: Any? = BvCodec
                val input = InputDialog(activity)
                input.setTextRes(R.string.tool_bv2av)
                input.setHintRes(R.string.input_bv_number)
                // Each submission builds a new CallbackHandler with mode 1 and hands it the
                // entered text.
                input.showInput(R.string.convert, OnTextSubmitListener { CallbackHandler(1, activity).onInput(it) })
                input.show()
            }

            R.string.tool_chinese_to_pinyin -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 25)
            }

            R.string.tool_split_word_selection -> {
                val input = InputDialog(activity)
                input.setTextRes(R.string.tool_split_word_selection)
                input.setHintRes(R.string.title_please_input_chinese)
                input.showInput(R.string.convert, ResultCallback(activity, 2))
                input.show()
            }

            R.string.tool_encoding_conversion -> {
                val intent = Intent()
                intent.setClass(activity, ConvertActivity::class.java)
                // ConvertActivity reads arg_convert_type; the encoding, Morse and number-script
                // branches differ only in passing 0, 1 and 3.
                intent.putExtra("arg_convert_type", 0)
                activity.startActivity(intent)
            }

            R.string.tool_morse_code -> {
                val intent = Intent()
                intent.setClass(activity, ConvertActivity::class.java)
                intent.putExtra("arg_convert_type", 1)
                activity.startActivity(intent)
            }

            R.string.tool_url_shortener -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 3)
            }

            R.string.tool_number_script -> {
                val intent = Intent()
                intent.setClass(activity, ConvertActivity::class.java)
                intent.putExtra("arg_convert_type", 3)
                activity.startActivity(intent)
            }

            R.string.tool_mini_english -> {
                // The formatter is created here and handed only to the click dispatcher set on the
                // positive button below.
                val formatter = ResultTextFormatter(0)
                val input = InputDialog(activity)
                input.setTextRes(R.string.tool_mini_english)
                input.setHintRes(R.string.hint_input_english)
                input.showInput(R.string.convert, InputClickListener(19))
                // Unlike the image-bed branch, the third child is used here without a null check,
                // so the icon's parent must already hold at least three children.
                input.addTintedIcon(R.drawable.ic_help_white_24dp)
                (input.iconView.parent as ViewGroup).getChildAt(2)
                    .setOnClickListener(HelpClickListener(activity, 2))
                // setOnClickListener replaces any earlier listener on a View, so this dispatcher
                // (mode 18) runs on tap instead of whatever showInput attached. For that reason
                // this call must come after showInput.
                input.getPositiveButton()
                    .setOnClickListener(DispatchClickListener(formatter, 18, input))
                WoodUtils.addCopyButton(activity, input)
                input.show()
            }

            R.string.tool_capitalize_the_amount -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 26)
            }

            R.string.tool_duilian_generate -> {
                val duilianTool = ResultTextFormatter(1)
                val input = InputDialog(activity)
                input.setTextRes(R.string.tool_duilian_generate)
                input.setHintRes(R.string.hint_enter_upper_line)
                input.showInput(R.string.generate, InputClickListener(19))
                // Same replacement as above: ClickDispatcher 13 takes over the positive button and
                // receives the dialog, the activity and the formatter.
                input.getPositiveButton().setOnClickListener(
                    ClickDispatcher(
                        13,
                        input,
                        activity,
                        duilianTool
                    )
                )
                WoodUtils.addCopyButton(activity, input)
                input.show()
            }

            R.string.tool_tb_coupon_query -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 1)
            }

            R.string.tool_idiom_query -> {
                openQuery("program_query_idiom")
            }

            R.string.tool_near_antonym_search -> {
                openQuery("program_query_synonym")
            }

            R.string.tool_garbage_category_query -> {
                openQuery("program_query_garbage")
            }

            R.string.tool_express_query -> {
                openQuery("program_query_kuaidi")
            }

            // Both express tools open the same query key. They differ only in the toolId that
            // reaches tracking and the favourites lookup.
            R.string.tool_express_lite_query -> {
                openQuery("program_query_kuaidi")
            }

            R.string.tool_simple_image_editor -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 2)
            }

            R.string.tool_bmi_calculator -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 4)
            }

            R.string.tool_what_anime -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 7)
            }

            R.string.tool_time_calculator -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 8)
            }

            R.string.tool_text_to_speech -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 9)
            }

            R.string.tool_ip_query -> {
                openQuery("program_query_ip")
            }

            R.string.tool_tordano -> {
                activity.startActivity(com.bumptech.glide.OooO0OO_2.createQueryIntent(activity, "program_query_tordano", false))
            }

            R.string.tool_domain_query -> {
                activity.startActivity(com.bumptech.glide.OooO0OO_2.createQueryIntent(activity, "program_query_whois", false))
            }

            R.string.tool_date_calculator -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 6)
            }

            R.string.tool_article_abstract_generate -> {
                // The listener is registered under request code 156 before the launch. That is the
                // same code passed to startActivityForResult, so the returned result can be
                // matched to this router.
                activity.addListener(156, ArgonActivityResultListener(1, this))
                activity.startActivityForResult(
                    SheetUtils.createTextBrowseIntent(
                        activity.getString(R.string.tool_article_abstract_generate)
                    ), 156
                )
            }

            R.string.tool_location -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 12)
            }

            R.string.tool_web_to_app -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 13)
            }

            R.string.tool_image_compress -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 14)
            }

            R.string.tool_screener -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 16)
            }

            R.string.tool_handheld_danmaku -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 17)
            }

            R.string.tool_face_merge -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 20)
            }

            R.string.tool_calculator -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 21)
            }

            R.string.tool_daily_news -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 22)
            }

            R.string.tool_color_helper -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 23)
            }

            R.string.tool_memorial_day -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 32)
            }

            R.string.tool_bing_wallpaper -> {
                // MaterialContainerActivity gets a different number per tool (34, 36, 41, 45, 46)
                // and a null third argument in every branch that uses it.
                activity.startActivity(MaterialContainerActivity.getIntent(activity, 34, null))
            }

            R.string.tool_app_linux_man -> {
                openQuery("program_linux_man")
            }

            R.string.tool_image_table_rec -> {
                activity.startActivity(MaterialContainerActivity.getIntent(activity, 36, null))
            }

            R.string.tool_mortgage_calculator -> {
                activity.startActivity(MortGageCalculatorActivity::class.java)
            }

            R.string.tool_financial_calculator -> {
                // The finance_tool extra is the only difference between the four financial
                // branches, which pass wealth, savings, compound and purchasing.
                activity.startActivity(
                    Intent(activity, FinancialCalculatorActivity::class.java)
                        .putExtra("finance_tool", "wealth")
                )
            }

            R.string.tool_savings_calculator -> {
                activity.startActivity(
                    Intent(activity, FinancialCalculatorActivity::class.java)
                        .putExtra("finance_tool", "savings")
                )
            }

            R.string.tool_compound_interest_calculator -> {
                activity.startActivity(
                    Intent(activity, FinancialCalculatorActivity::class.java)
                        .putExtra("finance_tool", "compound")
                )
            }

            R.string.tool_purchasing_power_calculator -> {
                activity.startActivity(
                    Intent(activity, FinancialCalculatorActivity::class.java)
                        .putExtra("finance_tool", "purchasing")
                )
            }

            R.string.tool_postal_code_query -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 37)
            }

            R.string.tool_js_interpreter -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 39)
            }

            R.string.tool_miragetank -> {
                com.bumptech.glide.OooO_2.startProgram(activity, 40)
            }

            R.string.tool_job_score -> {
                activity.startActivity(MaterialContainerActivity.getIntent(activity, 41, null))
            }

            R.string.tool_notify_self -> {
                activity.startActivity(MaterialContainerActivity.getIntent(activity, 45, null))
            }

            R.string.tool_reaction_test -> {
                activity.startActivity(MaterialContainerActivity.getIntent(activity, 46, null))
            }

            R.string.tool_object_count_detection -> {
                activity.startActivity(ObjectCountDetectionActivity::class.java)
            }

            else -> {
                // Unknown ids end here with a message bar whose OK action is ActionClickListener
                // 3. The explicit return means nothing is recorded as recent for them.
                val bar = MessageBar.make(activity.getContentView(), R.string.developing, -2)
                bar.setAction(
                    android.R.string.ok,
                    ActionClickListener(3)
                )
                bar.show()
                return
            }
        }

        // Reached by every handled when branch. appId may still be -1, in which case only the
        // last-used key changes.
        saveRecentTool(appId)
    }

    /**
     * Scans the whole list and keeps the groupId of the last entry whose favoriteId matches, then
     * passes it to openTool as a tool id. With no match, -1 goes through openTool's checks like
     * any other id.
     */
    fun openFavoriteTool(favoriteId: Int) {
        var appId = -1
        val iterator = FavoritesManager.getAppList().iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.favoriteId == favoriteId) {
                appId = entry.groupId
            }
        }
        openTool(appId)
    }

    /**
     * usage is a query key such as "program_query_ip". The tordano and domain branches build the
     * same intent inline.
     */
    fun openQuery(usage: String) {
        // Uses the host as a plain Context and starts the intent from it directly, with no result
        // listener and no recent-tool bookkeeping.
        val context: Context = host
        context.startActivity(com.bumptech.glide.OooO0OO_2.createQueryIntent(context, usage, false))
    }

    companion object {
        /**
         * Shared by all ToolRouter instances; it stays null until the first construction creates
         * it.
         */
        @JvmField
        var toolIds: ArrayList<Int>? = null

        /**
         * Writes appId to key_last_used_appid every time, even for -1, but updates the recent list
         * only for ids of zero or more. The recent list is stored as strings; when its key is
         * absent, ToolRegistry's recent tools are used as the starting list instead.
         */
        @JvmStatic
        fun saveRecentTool(appId: Int) {
            SettingsStore.getInstance().putInt(appId, "key_last_used_appid")
            if (appId < 0) {
                return
            }
            val toolIds: List<Int?> = if (SettingsStore.getDefaultPrefs()
                    .contains("shell_recent_tool_ids")
            ) {
                val ids = SettingsStore.getInstance().getList("shell_recent_tool_ids", ArrayList<String>())
                val parsed = ArrayList<Int?>()
                // Entries that do not parse as integers are dropped rather than failing the whole
                // list.
                for (id in ids) {
                    val value = id.toIntOrNull()
                    if (value != null) {
                        parsed.add(value)
                    }
                }
                parsed
            } else {
                ToolRegistry.getRecentTools(ContextHolder.getContext())
            }
            // 最近使用的工具排在最前，最多保留 10 个
            val activityIds = toolIds.filterNotNull().toMutableList()
            activityIds.remove(appId)
            activityIds.add(0, appId)
            val limited = activityIds.take(10).map { it.toString() }
            // Writes the whole list back as strings, the same form the branch above parses on the
            // next call.
            SettingsStore.getInstance().putList("shell_recent_tool_ids", ArrayList(limited))
        }
    }
}
