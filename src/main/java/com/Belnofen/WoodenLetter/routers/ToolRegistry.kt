/*
 * Catalogues the app's tools by their title string resource ids: fixed arrays per category, a
 * default favourites list and readers for recently used tools kept in SettingsStore preferences.
 * getVisibleTools joins the category arrays into one flat array after filtering the fun group by
 * locale and by a setting. categories builds sections from ToolCategory, keeps the ids that
 * ToolVisibility allows and resolves them to Tool objects through findTool. findTool maps a title
 * id to an app id with AppIds and falls back to the string resource text when the entry has no
 * title. The two recent-tool readers use different preference keys: one holds a comma-separated
 * string of ids, the other a stored list of app ids.
 */
package com.Belnofen.WoodenLetter.routers

import android.content.Context
import com.Belnofen.WoodenLetter.R
import com.Belnofen.WoodenLetter.util.helper.SettingsStore
import app.log.AppUtils
import app.util.CompatUtils
import java.util.Arrays
import app.home.tiles.Tool
import apps.AppIds
import tools.ToolCategory
import tools.ToolSection
import tools.ToolVisibility

/**
 * A tool is identified by its title string id, so the same id can sit in several category arrays.
 */
object ToolRegistry {

    /** Titles of the tools that ToolRouter.openTool opens only for members (their cards show a badge). */
    val premiumHomeTitles = setOf(R.string.tool_pdf_to_images, R.string.tool_images_to_pdf, R.string.caliper_title, R.string.tool_device_details, R.string.protractor_pro_title)

    /**
     * Every id in premiumHomeTitles also appears in this array; getVisibleTools does not read it.
     */
    @JvmField val homeTools = arrayOf(
        R.string.tool_a4_print,
        R.string.tool_long_print,
        R.string.tool_pdf_to_images,
        R.string.tool_images_to_pdf,
        R.string.tool_batch_cutout,
        R.string.tool_matrix,
        R.string.tool_experiment,
        R.string.tool_instagram_photo_download,
        R.string.tool_image_definition_enhance,
        R.string.tool_text_to_speech,
        R.string.tool_ocr,
        R.string.tool_ai_detect,
        R.string.tool_perler_bead,
        R.string.tool_image_colorize,
        R.string.tool_image_zoom,
        R.string.tool_image_deformation_repair,
        R.string.tool_face_merge,
        R.string.tool_image_table_rec,
        R.string.tool_object_count_detection,
        R.string.tool_selfie_light,
        R.string.tool_id_photo,
        R.string.tool_function_visualizer,
        R.string.caliper_title,
        R.string.protractor_pro_title,
        R.string.tool_device_details
    )

    /**
     * Life type tools
     */
    @JvmField val lifeTools = arrayOf(
        R.string.tool_life_grid,
        // Sleep
        R.string.tool_x_sleep,
        // bookkeeping
        R.string.tool_minimal_bookkeeping,
        // Note
        R.string.tool_write_note,
        // Water
        R.string.tool_big_water_lab,
        // Taobao Coupons
        R.string.tool_tb_coupon_query,
        // Screen Time
        R.string.tool_screen_time,
        // Light
        R.string.tool_selfie_light,
        // MBTI
        R.string.tool_mbti_test,
        // Bullet Screen
        R.string.tool_handheld_danmaku,
        // Translate
        R.string.tool_translate,
        // Painting Board
        R.string.tool_drawing_board,
        // Ruler
        R.string.tool_ruler,
        // Scoreboard
        R.string.tool_score_board,
        // Timer
        R.string.tool_timer,
        // Color Auxiliary
        R.string.tool_color_helper,
        // Anniversary
        R.string.tool_memorial_day,
        // Decision Making
        R.string.tool_make_decision,
        // Tomato Clock
        R.string.tool_tomato_clock,
        // Today In History
        R.string.tool_today_in_history,
        // Bing Wallpaper
        R.string.tool_bing_wallpaper
    )

    /**
     * Query Tools
     */
    @JvmField val queryTools = arrayOf(
        R.string.tool_postal_code_query,
        R.string.tool_what_anime,
        R.string.tool_near_antonym_search,
        R.string.tool_idiom_query,
        R.string.tool_garbage_category_query,
        R.string.tool_ip_query,
        R.string.tool_attribution_query,
        R.string.tool_express_lite_query,
        R.string.tool_domain_query,
        R.string.tool_app_linux_man
    )

    /**
     * Computing Tools
     */
    @JvmField val calculatorTools = arrayOf(
        // Print
        R.string.tool_a4_print,
        R.string.tool_long_print,
        // Merge
        R.string.tool_images_to_pdf,
        // Split
        R.string.tool_pdf_to_images,
        R.string.tool_matrix,
        R.string.tool_experiment,
        // Tax
        R.string.tool_income_tax,
        // Water
        R.string.tool_big_water_lab,
        R.string.tool_job_score,
        // Calculator
        R.string.tool_calculator,
        // Unit Converter
        R.string.tool_unit_convert,
        // Currency Converter
        R.string.tool_currency_convert,
        R.string.tool_mortgage_calculator,
        R.string.tool_financial_calculator,
        R.string.tool_savings_calculator,
        R.string.tool_compound_interest_calculator,
        R.string.tool_purchasing_power_calculator,
        R.string.tool_time_calculator,
        // Date Calculation
        R.string.tool_date_calculator,
        R.string.tool_bmi_calculator,
        R.string.tool_relatives_name_query,
        R.string.tool_color_convert,
        R.string.tool_base_convert,
        R.string.tool_md5
    )

    /**
     * Image Tools
     */
    @JvmField val imageTools = arrayOf(
        R.string.tool_batch_cutout,
        R.string.tool_id_photo,
        R.string.tool_perler_bead,
        // QR Code
        R.string.tool_qrcode,
        // Image Table Rec
        R.string.tool_image_table_rec,
        R.string.tool_image_definition_enhance,
        R.string.tool_image_zoom,
        R.string.tool_miragetank,
        R.string.tool_screener,
        R.string.tool_image_water_mark,
        R.string.tool_image_compress,
        R.string.tool_image_splice,
        R.string.tool_color_picker,
        R.string.tool_gradient_image,
        R.string.tool_image_exif_editor,
        R.string.tool_gif_synthesis_decomposition,
        R.string.tool_nine_grid_image,
        R.string.tool_sticker_maker,
        R.string.tool_object_count_detection,
        // Simple Image Editor
        R.string.tool_simple_image_editor,
        // search picture
        R.string.tool_search_by_image,
        R.string.tool_image_bed,
        R.string.tool_text_to_image,
        R.string.tool_pixel_word,
        R.string.tool_image_to_base64,
        R.string.tool_image_deformation_repair,
        R.string.tool_ai_detect,
        R.string.tool_image_colorize
    )

    /**
     * Text Tools
     */
    @JvmField val textTools = arrayOf(
        // Photo Ocr
        R.string.tool_ocr,
        R.string.tool_acrostic_poem_generate,
        R.string.tool_duilian_generate,
        R.string.tool_text_to_speech,
        R.string.tool_article_abstract_generate,
        R.string.tool_lite_text_editor,
        R.string.tool_chinese_dictionary,
        R.string.tool_mini_english,
        R.string.tool_capitalize_the_amount,
        R.string.tool_number_script,
        R.string.tool_morse_code,
        R.string.tool_chinese_to_pinyin,
        R.string.tool_split_word_selection,
        R.string.tool_encoding_conversion,
        R.string.tool_rc4
    )

    /**
     * Measure Tools
     */
    @JvmField val measureTools = arrayOf(
        R.string.caliper_title,
        R.string.protractor_pro_title,
        R.string.tool_compass,
        R.string.tool_level_measurement,
        R.string.tool_noise_measurement,
        R.string.tool_vibrator,
        R.string.tool_device_details,
        R.string.tool_app_manager,
        R.string.tool_get_current_wallpaper,
        R.string.tool_hydrogen_wallpaper,
        R.string.tool_native_hydrogen_wallpaper,
        R.string.tool_metal_detect
    )

    /**
     * Document
     */
    @JvmField val fileTools = arrayOf(
        R.string.tool_ftp_share,
        R.string.tool_extract_audio_form_video,
        R.string.tool_big_file_clean,
        R.string.tool_empty_file_clean,
        R.string.tool_empty_dir_clean,
        R.string.tool_apk_clean
    )

    /**
     * interesting(fun)
     */
    @JvmField val gameTools = arrayOf(
        R.string.tool_sliding_puzzle,
        R.string.tool_2048,
        R.string.tool_sudoku,
        R.string.tool_reaction_test,
        R.string.tool_notify_self,
        // Shorter
        R.string.tool_url_shortener,
        R.string.tool_instagram_photo_download,
        R.string.tool_web_to_app,
        R.string.tool_random_number,
        R.string.tool_web_source_view,
        R.string.tool_hungbao,
        R.string.tool_bv2av,
        R.string.tool_bilicoverget,
        R.string.tool_daily_news,
        // Js interpreter
        R.string.tool_js_interpreter
    )

    /**
     * All tools of every category in one array; some fun tools are left out
     * for non-Chinese locales or when the hidden setting is off.
     */
    fun getVisibleTools(): Array<Int?> {
        // gameTools has fifteen entries, so copyOf(15) copies all of them, and the removals below
        // change only this copy.
        val toolsList: MutableList<Int?> = ArrayList(
            Arrays.asList(*gameTools.copyOf(15))
        )

        // A locale such as zh_CN keeps the ids below, while en_US removes them.
        if (!CompatUtils.getLocale(AppUtils.getContext()).toString().startsWith("zh")) {
            // Only the fun-tool copy is filtered here; of these ids only tool_bilicoverget and
            // tool_hungbao are in gameTools, and the other category arrays are added unchanged.
            toolsList.removeAll(
                listOf(
                    R.string.tool_bilicoverget,
                    R.string.tool_zhihu_video_get,
                    R.string.tool_hungbao,
                    R.string.tool_express_query,
                    R.string.tool_idiom_query,
                    R.string.tool_near_antonym_search,
                    R.string.tool_duilian_generate
                )
            )
        }

        val prefs = SettingsStore.getInstance().prefs
        // tool_daily_news stays only when the color_egg preference has been set to true.
        if (!prefs.getBoolean("color_egg", false)) {
            toolsList.remove(R.string.tool_daily_news)
        }

        // Order of the result: text, query, life, image, measure, file, calculator, then the
        // filtered fun tools. measureTools has twelve entries, so it is copied whole.
        val entities = arrayOf(
            textTools, queryTools, lifeTools, imageTools,
            ArrayList(Arrays.asList(*measureTools.copyOf(12))).toTypedArray(),
            fileTools, calculatorTools, toolsList.toTypedArray()
        )

        // The first pass sums the lengths so the array is sized exactly. In total
        // 15+10+21+28+12+6+24+15 gives 131; outside zh with color_egg off, 128.
        var size = 0
        for (i in entities) {
            size += i.size
        }

        val tools = arrayOfNulls<Int>(size)
        var index = 0
        for (intList in entities) {
            // Ids found in several categories are copied each time, for example tool_big_water_lab
            // appears twice, once from lifeTools and once from calculatorTools.
            for (i in intList) {
                tools[index++] = i
            }
        }
        return tools
    }

    /**
     * Returns the string resource id in [array] whose text equals [value], or -1.
     */
    fun indexOfToolName(activity: Context, array: List<Number>, value: String): Int {
        // Returns the matching id itself rather than its position, and the first match wins; an
        // empty list or no match gives -1.
        for (i in array) {
            val pos = i.toInt()
            if (activity.getString(pos) == value)
                return pos
        }
        return -1
    }

    /**
     * Default favourite tools.
     */
    fun defaultFavorites(): ArrayList<Int> {
        // A new list is built on each call, so callers may change it without affecting other
        // callers.
        return arrayListOf(
            R.string.tool_life_grid,
            R.string.tool_selfie_light,
            R.string.tool_mbti_test,
            R.string.tool_handheld_danmaku,
            R.string.tool_perler_bead,
            R.string.tool_big_water_lab,
            R.string.tool_x_sleep,
            R.string.tool_income_tax,
            R.string.tool_calculator,
            R.string.tool_financial_calculator,
            R.string.tool_savings_calculator,
            R.string.tool_compound_interest_calculator,
            R.string.tool_2048,
            R.string.tool_sudoku,
            R.string.tool_write_note,
            R.string.tool_purchasing_power_calculator
        )
    }

    /**
     * Recently used tool ids, stored as a comma-separated list.
     */
    fun getRecentTools(context: Context): List<Int> {
        val rawData = SettingsStore.getInstance().prefs
            .getString("key_recent_tools_list", "")

        // Both a null value and a blank value give an empty list.
        if (rawData.isNullOrBlank()) return emptyList()

        // Parts that are not integers are dropped: "12,x,34" gives [12, 34], and "12, 34" gives
        // [12] because " 34" keeps its space.
        return rawData.split(",").mapNotNull {
            it.toIntOrNull()
        }
    }

    /** The sections of the all-tools page in display order, each with its visible tools. */
    fun categories(): List<ToolSection> = ToolCategory.values()
        .filter { it != ToolCategory.FAVORITES && it != ToolCategory.ALL }
        .map { category ->
            ToolSection(category, category.toolIds().filter { ToolVisibility.isVisible(it) }.mapNotNull { findTool(it) })
        }

    /** The tool of a title string id from FavoritesManager's app list; null for an unknown id. */
    fun findTool(toolId: Int): Tool? {
        // toAppId turns the title id into an app id; an id with no app entry gives null.
        val entry = AppIds.findApp(AppIds.toAppId(toolId)) ?: return null
        // The entry's own title takes precedence over the text of the string resource.
        val name = entry.title ?: AppUtils.getContext().getString(toolId)
        // The Tool keeps the title id it was called with, not the app id.
        return Tool(name, entry.iconRes, toolId)
    }

    /** Title ids of tools marked as new; the registry marks none. */
    fun newToolIds(): List<Int> = emptyList()

    /** Recently opened tools, newest first, from the app ids that ToolRouter.saveRecentTool keeps. */
    fun recentToolItems(context: Context): List<Tool> {
        // This reads a different key from getRecentTools, so the two recent lists are independent;
        // a null stored list counts as empty.
        val stored = SettingsStore.getInstance().getList("shell_recent_tool_ids", ArrayList()) ?: emptyList()
        // Stored order is kept, and an entry is dropped if it is not an integer, names an unknown
        // app, is hidden by ToolVisibility, or cannot be resolved by findTool.
        return stored.mapNotNull { it?.toIntOrNull() }
            .mapNotNull { AppIds.findApp(it) }
            .filter { ToolVisibility.isVisible(it.toolId) }
            .mapNotNull { findTool(it.toolId) }
    }
}
