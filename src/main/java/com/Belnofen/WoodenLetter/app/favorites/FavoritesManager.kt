/*
 * Keeps a fixed in-memory catalog of tools and stores the user's favorite tool IDs as a JSON array
 * of integers in favorites.json. Each catalog entry is a FavoriteEntry that pairs a numeric tool
 * ID with a title string resource and an icon. The object's init builds the catalog and, when
 * needed, runs a one-time migration from the older "collect" preferences, so both happen once, on
 * first use of the object. Reads go through readFavoritesJson and readFavoriteIds, and writes go
 * through saveFavorites and writeFavoriteIds, all over android.util.AtomicFile; IDs that are read
 * back are checked against the catalog with containsTool. The @Synchronized methods share the
 * object's monitor, so the read-merge-write in addFavorites cannot interleave with another
 * synchronized save or read.
 */
package com.Belnofen.WoodenLetter.app.favorites

import android.content.Context
import android.content.SharedPreferences
import android.util.AtomicFile
import collect.CollectPreferences
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.WoodApplication
import com.Belnofen.WoodenLetter.routers.ToolRegistry
import com.Belnofen.WoodenLetter.ui.shell.ShellTaskSupplier
import com.Belnofen.WoodenLetter.util.FileHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream

/**
 * As a Kotlin object there is one shared instance per process, so the catalog and the cached file
 * path are built once and seen by every caller.
 */
object FavoritesManager {
    /**
     * Set on the first call to getFavoritesFile and never replaced afterwards, so every AtomicFile
     * created below points at the same path.
     */
    private var favoritesFile: File? = null
    /**
     * Invoked with no arguments right after each successful write in writeFavoriteIds; when it is
     * null, nothing is notified.
     */
    var saveListener: ShellTaskSupplier? = null

    /**
     * Builds the path from FileHelper.getDataDir() only on the first call and returns the cached
     * File after that. The init block calls it before appList exists, so it must not touch
     * appList.
     */
    private fun getFavoritesFile(): File {
        if (favoritesFile == null) {
            favoritesFile = File(
                FileHelper.getDataDir().absolutePath + File.separatorChar + "/favorites.json"
            )
        }
        return favoritesFile!!
    }

    /**
     * Assigned in init before the first addTool call; every accessor reaches it through
     * getAppList.
     */
    private lateinit var appList: ArrayList<FavoriteEntry>

    init {
        // AtomicFile keeps a sibling ".bak" copy around a write, so a surviving backup means
        // favorites already exist and must not be overwritten. Only when neither file exists is
        // this treated as a first run.
        val needMigrate = !getFavoritesFile().exists() && !File(getFavoritesFile().path + ".bak").exists()
        if (needMigrate) {
            val file = getFavoritesFile()
            // 迁移旧版 "collect" 偏好中的收藏数据
            val json = if (WoodApplication.instance.getSharedPreferences("collect", Context.MODE_PRIVATE).getInt("size", 0) > 0) {
                // The old store is read only when its "size" count is above zero; otherwise the
                // new file starts as an empty JSON array. For example, size 3 copies the stored
                // items, while size 0 or a missing key takes the "[]" branch.
                if (CollectPreferences.instance == null) {
                    CollectPreferences.instance = CollectPreferences(16)
                }
                // The old items are captured and converted to JSON before the clear below; doing
                // these steps the other way round would migrate an empty list.
                val itemList = CollectPreferences.instance!!.getItems()
                val itemJson = Gson().toJson(itemList)
                // 清空旧的收藏记录
                if (CollectPreferences.instance == null) {
                    CollectPreferences.instance = CollectPreferences(16)
                }
                val collectPreferences = CollectPreferences.instance!!
                val newItems = ArrayList<Int>()
                // Once their contents are held in itemJson, the old preferences are wiped with
                // clear().apply(), so the data then lives only in the new file.
                val editor = collectPreferences.editor as SharedPreferences.Editor
                editor.clear().apply()
                var size = (collectPreferences.preferences as SharedPreferences).getInt("size", 0)
                val savedItems = collectPreferences.getItems()
                for (item in newItems) {
                    if (savedItems.indexOf(item) != -1) {
                        continue
                    }
                    savedItems.add(item)
                    editor.putInt("item_$size", item)
                    size++
                }
                editor.putInt("size", size)
                editor.apply()
                // This is the last expression of the branch, so the captured JSON, not the cleared
                // preferences, becomes the value of json.
                itemJson
            } else {
                "[]"
            }
            // Written only here; from then on the file exists, and needMigrate is false on every
            // later start.
            FileHelper.writeText(file, json)
        }
        // Must run before the first addTool, because addTool adds through getAppList, and reading
        // the lateinit property while it is unset would throw.
        appList = ArrayList()

        // Entries stay in insertion order and are not sorted by ID (152 and 153 come first); the
        // lookups that use lastOrNull or findLast scan in this order.
        addTool(
            152,
            R.string.tool_images_to_pdf,
            R.drawable.ic_images_to_pdf
        )
        addTool(
            153,
            R.string.tool_pdf_to_images,
            R.drawable.ic_pdf_to_images
        )
        addTool(
            0,
            R.string.tool_translate,
            R.drawable.ic_g_translate_white_24dp
        )
        addTool(
            1,
            R.string.tool_sticker_maker,
            R.drawable.add_reaction_fill0_wght400_grad0_opsz48
        )
        addTool(
            3,
            R.string.tool_search_by_image,
            R.drawable.image_search_outline
        )
        addTool(
            4,
            R.string.tool_express_query,
            R.drawable.local_shipping_fill0_wght400_grad0_opsz48
        )
        addTool(
            5,
            R.string.tool_ruler,
            R.drawable.ic_ruler
        )
        addTool(
            6,
            R.string.tool_noise_measurement,
            R.drawable.noise_aware_fill0_wght400_grad0_opsz48
        )
        addTool(
            7,
            R.string.tool_compass,
            R.drawable.compass
        )
        addTool(
            8,
            R.string.tool_network_test,
            R.drawable.ic_baseline_circle_24
        )
        // Several entries may share an icon; only the ID and the title resource take part in
        // lookups.
        addTool(
            9,
            R.string.tool_wifi_password_viewer,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            10,
            R.string.tool_chinese_dictionary,
            R.drawable.menu_book_fill0_wght400_grad0_opsz48
        )
        addTool(
            11,
            R.string.tool_attribution_query,
            R.drawable.phone_paused_fill0_wght400_grad0_opsz48
        )
        addTool(
            12,
            R.string.tool_color_picker,
            R.drawable.ic_select_color
        )
        addTool(
            14,
            R.string.tool_screener,
            R.drawable.cellphone_screenshot
        )
        addTool(
            15,
            R.string.tool_qrcode,
            R.drawable.ic_baseline_qr_code_24
        )
        addTool(
            16,
            R.string.tool_url_shortener,
            R.drawable.link
        )
        addTool(
            18,
            R.string.tool_text_to_image,
            R.drawable.image_refresh_outline
        )
        addTool(
            19,
            R.string.tool_pixel_word,
            R.drawable.mms_fill0_wght400_grad0_opsz48
        )
        addTool(
            20,
            R.string.tool_image_splice,
            R.drawable.ic_image_gray_24dp
        )
        addTool(
            21,
            R.string.tool_gif_synthesis_decomposition,
            R.drawable.ic_baseline_gif_24
        )
        addTool(
            22,
            R.string.tool_extract_audio_form_video,
            R.drawable.multimedia
        )
        addTool(
            23,
            R.string.tool_image_bed,
            R.drawable.file_link_outline
        )
        addTool(
            24,
            R.string.tool_image_compress,
            R.drawable.file_image_minus_outline
        )
        addTool(
            28,
            R.string.tool_bilicoverget,
            R.drawable.file_arrow_up_down_outline
        )
        addTool(
            31,
            R.string.tool_random_number,
            R.drawable.dice_5
        )
        addTool(
            32,
            R.string.tool_get_current_wallpaper,
            R.drawable.wallpaper_fill0_wght400_grad0_opsz48
        )
        addTool(
            33,
            R.string.tool_app_manager,
            R.drawable.ic_apps_gray_24dp
        )
        addTool(
            34,
            R.string.tool_big_file_clean,
            R.drawable.ic_delete_white_24dp
        )
        addTool(
            35,
            R.string.tool_empty_file_clean,
            R.drawable.ic_tool_empty_file_clean
        )
        addTool(
            36,
            R.string.tool_empty_dir_clean,
            R.drawable.ic_tool_empty_folder_clean
        )
        addTool(
            37,
            R.string.tool_apk_clean,
            R.drawable.ic_tool_apk_clean
        )
        addTool(
            40,
            R.string.tool_power_calibration,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            41,
            R.string.tool_system_animation_speed_adjustment,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            42,
            R.string.tool_phone_dpi_change,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            43,
            R.string.tool_morse_code,
            R.drawable.ic_card_bulleted_outline
        )
        addTool(
            44,
            R.string.tool_reboot,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            45,
            R.string.tool_image_to_base64,
            R.drawable.image_move
        )
        addTool(
            46,
            R.string.tool_rc4,
            R.drawable.lock_check_outline
        )
        addTool(
            47,
            R.string.tool_md5,
            R.drawable.lock_fill0_wght400_grad0_opsz48
        )
        addTool(
            48,
            R.string.tool_web_source_view,
            R.drawable.ic_xml
        )
        addTool(
            49,
            R.string.tool_ip_query,
            R.drawable.ip
        )
        addTool(
            50,
            R.string.tool_model_change,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            51,
            R.string.tool_device_details,
            R.drawable.ic_mobile_text_2
        )
        addTool(
            52,
            R.string.tool_power_camouflage,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            53,
            R.string.tool_miragetank,
            R.drawable.baseline_hide_image_24
        )
        addTool(
            54,
            R.string.tool_hungbao,
            R.drawable.egg_easter
        )
        addTool(
            55,
            R.string.tool_native_hydrogen_wallpaper,
            R.drawable.image_edit
        )
        addTool(
            56,
            R.string.tool_hydrogen_wallpaper,
            R.drawable.image_edit
        )
        addTool(
            57,
            R.string.tool_encoding_conversion,
            R.drawable.lock_check_outline
        )
        addTool(
            58,
            R.string.tool_qq_conversation,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            59,
            R.string.tool_base_convert,
            R.drawable.alpha_b_circle_outline
        )
        addTool(
            60,
            R.string.tool_zhihu_video_get,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            61,
            R.string.tool_currency_convert,
            R.drawable.ic_baseline_currency_exchange_24
        )
        addTool(
            62,
            R.string.tool_express_lite_query,
            R.drawable.local_shipping_fill0_wght400_grad0_opsz48
        )
        addTool(
            63,
            R.string.tool_youtube_cover_get,
            R.drawable.file_arrow_up_down_outline
        )
        addTool(
            64,
            R.string.tool_instagram_photo_download,
            R.drawable.briefcase_download_outline
        )
        addTool(
            65,
            R.string.tool_ocr,
            R.drawable.ic_flip_accent_24dp
        )
        addTool(
            66,
            R.string.tool_unit_convert,
            R.drawable.ic_multiline_chart_accent_24dp
        )
        addTool(
            67,
            R.string.tool_screen_time,
            R.drawable.ic_tool_screen_time
        )
        addTool(
            68,
            R.string.tool_vibrator,
            R.drawable.graphic_eq_fill0_wght400_grad0_opsz48
        )
        addTool(
            69,
            R.string.tool_today_in_history,
            R.drawable.ic_baseline_timeline_24
        )
        addTool(
            70,
            R.string.tool_image_colorize,
            R.drawable.ic_brush_accent_24dp
        )
        addTool(
            71,
            R.string.tool_image_zoom,
            R.drawable.ic_photo_size_select_large_accent_24dp
        )
        addTool(
            72,
            R.string.tool_ai_detect,
            R.drawable.filter_center_focus_fill0_wght400_grad0_opsz48
        )
        addTool(
            73,
            R.string.tool_garbage_category_query,
            R.drawable.recycle
        )
        addTool(
            74,
            R.string.tool_relatives_name_query,
            R.drawable.account_group_outline
        )
        addTool(
            75,
            R.string.tool_nine_grid_image,
            R.drawable.crop_fill0_wght400_grad0_opsz48
        )
        addTool(
            76,
            R.string.tool_handheld_danmaku,
            R.drawable.ic_tool_handheld_danmaku
        )
        addTool(
            77,
            R.string.tool_drawing_board,
            R.drawable.draw_pen
        )
        addTool(
            78,
            R.string.tool_acrostic_poem_generate,
            R.drawable.lead_pencil
        )
        addTool(
            79,
            R.string.tool_idiom_query,
            R.drawable.book_open_page_variant_outline
        )
        addTool(
            80,
            R.string.tool_near_antonym_search,
            R.drawable.book_open_page_variant_outline
        )
        addTool(
            81,
            R.string.tool_web_to_app,
            R.drawable.adb_fill0_wght400_grad0_opsz48
        )
        addTool(
            82,
            R.string.tool_gradient_image,
            R.drawable.ic_baseline_gradient_24
        )
        addTool(
            83,
            R.string.tool_bv2av,
            R.drawable.link_variant_minus
        )
        addTool(
            84,
            R.string.tool_lite_text_editor,
            R.drawable.file_document_edit_outline
        )
        addTool(
            85,
            R.string.tool_level_measurement,
            R.drawable.car_brake_fluid_level
        )
        addTool(
            86,
            R.string.tool_split_word_selection,
            R.drawable.file_document_edit
        )
        addTool(
            87,
            R.string.tool_chinese_to_pinyin,
            R.drawable.ideogram_cjk_variant
        )
        addTool(
            88,
            R.string.tool_capitalize_the_amount,
            R.drawable.counter
        )
        addTool(
            89,
            R.string.tool_number_script,
            R.drawable.numeric
        )
        addTool(
            90,
            R.string.tool_mini_english,
            R.drawable.alphabetical
        )
        addTool(
            91,
            R.string.tool_duilian_generate,
            R.drawable.lead_pencil
        )
        addTool(
            92,
            R.string.tool_color_convert,
            R.drawable.palette_outline
        )
        addTool(
            93,
            R.string.tool_image_water_mark,
            R.drawable.ic_baseline_image_aspect_ratio_24
        )
        addTool(
            94,
            R.string.tool_image_exif_editor,
            R.drawable.image_check_outline
        )
        addTool(
            95,
            R.string.tool_tb_coupon_query,
            R.drawable.ic_coupon_yuan
        )
        addTool(
            96,
            R.string.tool_simple_image_editor,
            R.drawable.image_check_outline
        )
        addTool(
            97,
            R.string.tool_jd_coupon_query,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            99,
            R.string.tool_domain_query,
            R.drawable.link_variant_plus
        )
        addTool(
            100,
            R.string.tool_tordano,
            R.drawable.ic_baseline_circle_24
        )
        addTool(
            101,
            R.string.tool_bmi_calculator,
            R.drawable.ic_tool_weight
        )
        addTool(
            102,
            R.string.tool_date_calculator,
            R.drawable.ic_calendar_question
        )
        addTool(
            103,
            R.string.tool_time_calculator,
            R.drawable.ic_timeline_clock
        )
        addTool(
            104,
            R.string.tool_what_anime,
            R.drawable.movie_search
        )
        addTool(
            105,
            R.string.tool_text_to_speech,
            R.drawable.ic_graphic_eq_24
        )
        addTool(
            106,
            R.string.tool_article_abstract_generate,
            R.drawable.ic_text_box_search
        )
        addTool(
            107,
            R.string.tool_image_definition_enhance,
            R.drawable.add_photo_alternate_fill0_wght400_grad0_opsz48
        )
        addTool(
            108,
            R.string.tool_location,
            R.drawable.ic_map_marker_radius
        )
        addTool(
            109,
            R.string.tool_image_deformation_repair,
            R.drawable.ic_image_broken
        )
        addTool(
            110,
            R.string.tool_face_merge,
            R.drawable.face_recognition
        )
        addTool(
            111,
            R.string.tool_calculator,
            R.drawable.ic_calculate_24
        )
        addTool(
            112,
            R.string.tool_timer,
            R.drawable.ic_baseline_timer_24
        )
        addTool(
            113,
            R.string.tool_daily_news,
            R.drawable.ic_baseline_newspaper_24
        )
        addTool(
            114,
            R.string.tool_color_helper,
            R.drawable.palette_outline
        )
        addTool(
            115,
            R.string.tool_app_linux_man,
            R.drawable.search_fill0_wght400_grad0_opsz48
        )
        addTool(
            116,
            R.string.tool_memorial_day,
            R.drawable.ic_calendar_heart
        )
        addTool(
            117,
            R.string.tool_metal_detect,
            R.drawable.radar
        )
        addTool(
            118,
            R.string.tool_make_decision,
            R.drawable.ic_baseline_touch_app_24
        )
        addTool(
            119,
            R.string.tool_mortgage_calculator,
            R.drawable.ic_home_search
        )
        addTool(
            120,
            R.string.tool_bing_wallpaper,
            R.drawable.wallpaper_fill0_wght400_grad0_opsz48
        )
        addTool(
            121,
            R.string.tool_image_table_rec,
            R.drawable.ic_baseline_document_scanner_24
        )
        addTool(
            122,
            R.string.tool_postal_code_query,
            R.drawable.ic_pin_fill0_wght400_grad0_opsz48
        )
        addTool(
            123,
            R.string.tool_ftp_share,
            R.drawable.wifi_arrow_up_down
        )
        addTool(
            124,
            R.string.tool_js_interpreter,
            R.drawable.ic_xml
        )
        addTool(
            125,
            R.string.tool_tomato_clock,
            R.drawable.ic_tool_pomodoro
        )
        addTool(
            126,
            R.string.tool_job_score,
            R.drawable.star_plus
        )
        addTool(
            127,
            R.string.tool_score_board,
            R.drawable.scoreboard
        )
        addTool(
            128,
            R.string.tool_notify_self,
            R.drawable.baseline_notification_add_24
        )
        addTool(
            129,
            R.string.tool_reaction_test,
            R.drawable.gesture_tap_box
        )
        addTool(
            130,
            R.string.tool_object_count_detection,
            R.drawable.ic_baseline_scatter_plot_24
        )
        addTool(
            131,
            R.string.tool_selfie_light,
            R.drawable.ar_on_you
        )
        addTool(
            132,
            R.string.tool_mbti_test,
            R.drawable.psychology_alt_24dp_1f1f1f_fill0_wght400_grad0_opsz24
        )
        addTool(
            133,
            R.string.tool_perler_bead,
            R.drawable.ic_perler
        )
        addTool(
            134,
            R.string.tool_id_photo,
            R.drawable.assignment_ind_24dp
        )
        addTool(
            135,
            R.string.tool_big_water_lab,
            R.drawable.water_24dp_1f1f1f_fill0_wght400_grad0_opsz24
        )
        addTool(
            136,
            R.string.tool_minimal_bookkeeping,
            R.drawable.ic_tool_bookkeeping
        )
        addTool(
            137,
            R.string.tool_x_sleep,
            R.drawable.ic_x_sleep
        )
        addTool(
            138,
            R.string.tool_coin_toss,
            R.drawable.ic_coin_24dp
        )
        addTool(
            139,
            R.string.tool_life_grid,
            R.drawable.ic_life_grid
        )
        // IDs need not be added in order: 142 is added here, before 140 and 141. Nothing checks
        // that an ID is added only once, so a repeated ID would produce two entries, and
        // getToolTitle would pick the later one.
        addTool(
            142,
            R.string.tool_income_tax,
            R.drawable.tax_ic_calculator
        )
        addTool(
            140,
            R.string.tool_schulte_grid,
            R.drawable.ic_schulte_grid
        )
        addTool(
            141,
            R.string.tool_function_visualizer,
            R.drawable.functions_24dp_1f1f1f_fill0_wght400_grad0_opsz24
        )
        addTool(
            144,
            R.string.tool_checklist,
            R.drawable.ic_checklist
        )
        addTool(
            145,
            R.string.tool_sudoku,
            R.drawable.ic_sudoku
        )
        addTool(
            146,
            R.string.tool_2048,
            R.drawable.ic_game2048
        )
        addTool(
            147,
            R.string.tool_sliding_puzzle,
            R.drawable.format_list_numbered_rtl_24dp_1f1f1f_fill0_wght400_grad_25_opsz24
        )
        addTool(
            148,
            R.string.tool_write_note,
            R.drawable.note_stack_add_24dp_1f1f1f_fill0_wght400_grad0_opsz24
        )
        addTool(
            149,
            R.string.tool_matrix,
            R.drawable.ic_learning_matrix
        )
        addTool(
            150,
            R.string.tool_experiment,
            R.drawable.ic_learning_experiment
        )
        addTool(
            151,
            R.string.tool_batch_cutout,
            R.drawable.ic_batch_cutout
        )

        // 财务计算器相关工具
        addTool(
            154,
            R.string.tool_financial_calculator,
            R.drawable.baseline_money_24
        )
        addTool(
            155,
            R.string.tool_savings_calculator,
            R.drawable.ic_account_balance_red_32dp
        )
        addTool(
            156,
            R.string.tool_compound_interest_calculator,
            R.drawable.ic_multiline_chart_accent_24dp
        )
        addTool(
            157,
            R.string.tool_purchasing_power_calculator,
            R.drawable.ic_baseline_currency_yuan_24
        )

        addTool(
            158,
            R.string.tool_a4_print,
            R.drawable.print_ic_printer
        )

        addTool(
            159,
            R.string.tool_long_print,
            R.drawable.ic_pdf_split
        )

        // The IDs jump from 159 to 162 because addTool rejects 160 and 161.
        addTool(
            162,
            R.string.caliper_title,
            R.drawable.ic_caliper_tool
        )
        addTool(
            163,
            R.string.protractor_pro_title,
            R.drawable.ic_image_protractor
        )
        addTool(
            164,
            R.string.tool_bmi_metabolism,
            R.drawable.ic_tool_bmi_metabolism
        )

        // Titles are resolved from string resources only once, with whatever configuration is in
        // effect when the object is first used; groupId is the field read as the title resource.
        getAppList().forEach {
            it.title = WoodApplication.instance.getString(it.groupId)
        }
    }

    /**
     * 向应用列表中添加工具项
     * @param toolId 工具ID
     * @param titleResId 工具标题资源ID
     * @param iconResId 工具图标资源ID
     */
    private fun addTool(toolId: Int, titleResId: Int, iconResId: Int) {
        // Throws IllegalArgumentException for 160 or 161. Since addTool is only called from init,
        // such a call makes the object's initialization fail instead of adding an entry.
        require(
            toolId != 160 && toolId != 161
        ) {
            "Retired tool ID must not be reused"
        }
        // Appends without checking for duplicates; the constructor receives the ID, the title
        // resource and the icon, in that order.
        getAppList().add(FavoriteEntry(toolId, titleResId, iconResId))
    }

    /**
     * 批量添加收藏：一次性读取、合并、保存
     */
    @Synchronized
    fun addFavorites(ids: List<Int>) {
        // Any failure to read or parse the file, such as a missing file, abandons the whole batch,
        // and nothing is written.
        val currentList = try {
            readFavoriteIds()
        } catch (e: Exception) {
            return
        }
        // Only IDs that are in the catalog and not yet stored are appended, in the order given.
        // The contains check also sees IDs added earlier in this loop. For example, stored [5] and
        // ids [5, 7, 7, 999] give [5, 7] when 999 is not a catalog ID.
        for (id in ids) {
            if (containsTool(id) && !currentList.contains(id)) {
                currentList.add(id)
            }
        }
        // The Boolean result is ignored, so callers of addFavorites cannot tell whether the write
        // happened.
        saveFavorites(currentList)
    }

    /**
     * 检查应用列表中是否存在指定工具ID
     * @param toolId 工具ID
     * @return 是否存在
     */
    fun containsTool(toolId: Int): Boolean {
        // Scans the whole catalog linearly on every call; addFavorites and getFavoriteTools call
        // it once per ID.
        return getAppList().any { it.favoriteId == toolId }
    }

    /**
     * 根据工具名称查找对应的工具ID
     * @param context Android上下文
     * @param name 工具名称
     * @return 找到的工具ID，如果未找到返回-1
     */
    fun findToolIdByName(context: Context, name: String): Int {
        // Collects the title resource IDs in catalog order and hands them to
        // ToolRegistry.indexOfToolName, whose result is compared with -1 to decide whether
        // anything matched.
        val titles = buildList { getAppList().forEach { add(it.groupId) } }
        val index = ToolRegistry.indexOfToolName(context, titles, name)

        // A result of -1 is passed straight through. Any other result goes to getToolIdByTitleRes,
        // which itself returns -1 when no entry has that groupId.
        return if (index != -1) {
            // 根据标题资源ID获取工具ID
            getToolIdByTitleRes(index)
        } else {
            -1
        }
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes is seen by every other
     * method here.
     */
    fun getAppList(): ArrayList<FavoriteEntry> {
        return appList
    }

    /**
     * 根据标题资源ID获取工具ID
     * @param titleRes 工具标题资源ID
     * @return 对应的工具ID，未找到时返回-1
     */
    fun getToolIdByTitleRes(titleRes: Int): Int {
        // If several entries shared a title resource, the last one in catalog order would win;
        // when nothing matches, the result is -1.
        return getAppList().lastOrNull { it.groupId == titleRes }?.favoriteId ?: -1
    }

    /**
     * 获取收藏的工具ID列表
     */
    @Synchronized
    fun getFavoriteTools(): ArrayList<Int> {
        // Stored IDs that are no longer in the catalog, such as a retired ID, are dropped from the
        // result but stay in the file until the next save.
        return try {
            val items = readFavoriteIds()
            items.filter { containsTool(it) }.toCollection(ArrayList())
        } catch (e: Exception) {
            // A missing file, unreadable data and malformed JSON all come back as an empty list,
            // so callers cannot tell "no favorites" apart from "read failed".
            ArrayList()
        }
    }

    /**
     * 读取原始 favorites JSON。
     */
    @Synchronized
    fun readFavoritesJson(): String {
        // openRead throws FileNotFoundException when there is nothing to read. This method does
        // not catch it, so each caller decides how to handle it.
        val atomicFile = AtomicFile(getFavoritesFile())
        // Reads the whole file as UTF-8 text, the same encoding writeFavoriteIds uses; use closes
        // the reader even when reading throws.
        return atomicFile.openRead().bufferedReader(Charsets.UTF_8).use { reader ->
            reader.readText()
        }
    }

    /**
     * 根据工具ID获取工具名称
     * @param toolId 工具ID
     * @return 工具名称，如果未找到则返回 null
     */
    fun getToolTitle(context: Context, toolId: Int): String? {
        // Returns the title filled in during init, or null for an unknown ID; the context argument
        // plays no part in the lookup.
        val item = getAppList().findLast { it.favoriteId == toolId }

        return item?.title;
    }

    /** True when the list was written. */
    @Synchronized
    fun saveFavorites(favorites: List<Int>): Boolean {
        // Returns the result of writeFavoriteIds: true after a committed write, false when any
        // step threw.
        return writeFavoriteIds(favorites as ArrayList<Int>)
    }

    /**
     * Not synchronized itself, and it lets read and parse exceptions escape; addFavorites and
     * getFavoriteTools call it under the monitor and catch those exceptions.
     */
    fun readFavoriteIds(): ArrayList<Int> {
        val json = readFavoritesJson()
        // Elements are typed as nullable Int, so a JSON null inside the array parses instead of
        // failing.
        val type = object : TypeToken<ArrayList<Int?>?>() {}.type
        val list: java.util.ArrayList<Int?>? = Gson().fromJson(json, type)
        // Gson returns null for empty input or a literal null, and that becomes an empty list;
        // null elements are dropped. For example, "[3,null,5]" gives [3, 5].
        return list?.filterNotNull()?.toCollection(ArrayList()) ?: ArrayList()
    }

    private fun writeFavoriteIds(favorites: ArrayList<Int>): Boolean {
        // Each write uses a new AtomicFile over the cached path. AtomicFile keeps the previous
        // contents recoverable until finishWrite commits, and failWrite discards a half-written
        // attempt.
        val atomicFile = AtomicFile(getFavoritesFile())
        var fos: FileOutputStream? = null
        return try {
            // Creates the data directory first, because startWrite cannot open a stream in a
            // directory that does not exist.
            getFavoritesFile().parentFile?.mkdirs()
            fos = atomicFile.startWrite()
            // Serializes the list as a plain JSON array of integers, for example [5,7], which
            // readFavoriteIds parses back.
            fos.write(Gson().toJson(favorites).toByteArray(Charsets.UTF_8))
            atomicFile.finishWrite(fos)
            // The listener runs only after finishWrite has returned, so it never observes a
            // half-written file.
            saveListener?.invoke()
            true
        } catch (e: Exception) {
            // Reached when creating the directory, opening the stream, writing or committing
            // throws; fos is still null if startWrite itself failed.
            atomicFile.failWrite(fos)
            false
        }
    }

}
