/*
 * Static catalog data for the home tool library: a five-tool featured list, the category display
 * order, a map from each category to its tool ids, the members-only entries, and four themed packs
 * that pair each tool with an intro string. Tool ids throughout are R.string resource ids, so one
 * id can sit in several places; the calculator, for instance, is in the featured list, the CALC
 * group and the study pack. Everything is built once at class initialisation in textual order: the
 * two list fields first, then the static block that fills categoryGroups, then the VIP and pack
 * lists. isListedTool is the one method, and it filters out two ids that are not shown as ordinary
 * tools.
 */
package app.home.tiles;

import com.Belnofen.WoodenLetter.R;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Abstract and holding only static members, so it cannot be instantiated and acts purely as a
 * holder of shared constant data.
 */
public abstract class ToolCatalog {

    // 工具库"精选"区：5 个高频工具
    public static final java.util.List<Integer> featuredToolIds =
            CollectionsKt.listOf(new Integer[]{
                    R.string.tool_translate,
                    R.string.tool_qrcode,
                    R.string.tool_image_compress,
                    R.string.tool_calculator,
                    R.string.tool_express_lite_query
            });

    /**
     * Nine categories in display order. This order differs from the insertion order of
     * categoryGroups, so code that needs this order should walk this list and look each category
     * up in the map.
     */
    public static final java.util.List<Grid> categories =
            CollectionsKt.listOf(new Grid[]{Grid.DAILY, Grid.FUN, Grid.FILE, Grid.IMAGE, Grid.CALC, Grid.DEVICE, Grid.TEXT, Grid.QUERY, Grid.MISC});

    // 分类 → 该分类下的工具列表
    public static final Object categoryGroups;

    static {
        // Each group is built in three steps: take the Grid key, list its tool ids in the given
        // order, then wrap both in a kotlin Pair for the final mapOf call.
        Grid grid_daily = Grid.DAILY;
        // Twelve daily tools. tool_tomato_clock and tool_ruler are also in the study pack, and
        // tool_x_sleep is in both the creative and life packs.
        java.util.List<Integer> tools_daily = CollectionsKt.listOf(new Integer[]{
                R.string.tool_make_decision, R.string.tool_write_note, R.string.tool_minimal_bookkeeping,
                R.string.tool_x_sleep, R.string.tool_ruler, R.string.tool_tb_coupon_query,
                R.string.tool_bmi_calculator, R.string.tool_tomato_clock,
                R.string.tool_memorial_day,
                R.string.tool_screen_time, R.string.tool_handheld_danmaku, R.string.tool_score_board
        });
        // The raw Pair holds the Grid as first and the tool list as second, which mapOf turns into
        // key and value.
        Pair group_daily = new Pair(grid_daily, tools_daily);

        // FUN keeps second place in both categories and the map, as do DAILY first, IMAGE fourth,
        // QUERY eighth and MISC ninth.
        Grid grid_fun = Grid.FUN;
        // Sixteen tools. The MBTI test, perler bead and selfie light ids also appear in
        // vipFeatures and in one pack each, under the same id.
        java.util.List<Integer> tools_fun = CollectionsKt.listOf(new Integer[]{
                R.string.tool_big_water_lab, R.string.tool_mbti_test, R.string.tool_life_grid, R.string.tool_2048,
                R.string.tool_sliding_puzzle,
                R.string.tool_bing_wallpaper,
                R.string.tool_perler_bead, R.string.tool_sudoku, R.string.tool_selfie_light, R.string.tool_schulte_grid, R.string.tool_reaction_test, R.string.tool_sticker_maker,
                R.string.tool_coin_toss, R.string.tool_notify_self, R.string.tool_today_in_history,
                R.string.tool_what_anime
        });
        Pair group_fun = new Pair(grid_fun, tools_fun);

        // CALC is inserted third here but sits fifth in categories.
        Grid grid_calc = Grid.CALC;
        // Nineteen tools. tool_calculator matches the featured entry, and tool_function_visualizer
        // also heads vipFeatures. Matrix, experiment and unit convert recur in the study pack,
        // random number in the party pack, and relatives and currency in the life pack.
        java.util.List<Integer> tools_calc = CollectionsKt.listOf(new Integer[]{
                R.string.tool_calculator, R.string.tool_savings_calculator, R.string.tool_compound_interest_calculator, R.string.tool_job_score,
                R.string.tool_purchasing_power_calculator, R.string.tool_financial_calculator, R.string.tool_function_visualizer, R.string.tool_currency_convert,
                R.string.tool_unit_convert, R.string.tool_bmi_metabolism, R.string.tool_relatives_name_query, R.string.tool_random_number,
                R.string.tool_matrix, R.string.tool_experiment, R.string.tool_income_tax,
                R.string.tool_time_calculator, R.string.tool_date_calculator, R.string.tool_mortgage_calculator,
                R.string.tool_object_count_detection
        });
        Pair group_calc = new Pair(grid_calc, tools_calc);

        Grid grid_image = Grid.IMAGE;
        // Twenty-five tools, the largest group. tool_image_compress is also featured, and
        // tool_id_photo also has a VIP entry and a life pack entry.
        java.util.List<Integer> tools_image = CollectionsKt.listOf(new Integer[]{
                R.string.tool_color_helper, R.string.tool_image_compress, R.string.tool_image_splice, R.string.tool_batch_cutout, R.string.tool_id_photo, R.string.tool_image_water_mark,
                R.string.tool_nine_grid_image, R.string.tool_image_definition_enhance, R.string.tool_image_zoom,
                R.string.tool_image_colorize, R.string.tool_image_deformation_repair, R.string.tool_image_exif_editor,
                R.string.tool_drawing_board, R.string.tool_gradient_image, R.string.tool_text_to_image, R.string.tool_pixel_word, R.string.tool_miragetank,
                R.string.tool_screener,
                R.string.tool_gif_synthesis_decomposition,
                R.string.tool_color_picker,
                R.string.tool_color_convert,
                R.string.tool_search_by_image,
                R.string.tool_simple_image_editor,
                R.string.tool_native_hydrogen_wallpaper,
                R.string.tool_hydrogen_wallpaper
        });
        Pair group_image = new Pair(grid_image, tools_image);

        Grid grid_file = Grid.FILE;
        // Eleven tool ids, none of which appears in featuredToolIds.
        java.util.List<Integer> tools_file = CollectionsKt.listOf(new Integer[]{
                R.string.tool_a4_print, R.string.tool_long_print, R.string.tool_images_to_pdf, R.string.tool_pdf_to_images,
                R.string.tool_image_table_rec,
                R.string.tool_extract_audio_form_video,
                R.string.tool_ftp_share,
                R.string.tool_big_file_clean,
                R.string.tool_apk_clean, R.string.tool_empty_dir_clean, R.string.tool_empty_file_clean
        });
        // This pair is fifth in the map, though FILE is third in categories.
        Pair group_file = new Pair(grid_file, tools_file);

        // TEXT is sixth in the map but seventh in categories, swapped with DEVICE.
        Grid grid_text = Grid.TEXT;

        // Thirteen tools. tool_translate is also featured and is in the study pack, as is
        // tool_ocr.
        java.util.List<Integer> tools_text = CollectionsKt.listOf(new Integer[]{
                R.string.tool_ocr, R.string.tool_translate,
                R.string.tool_text_to_speech, R.string.tool_lite_text_editor, R.string.tool_article_abstract_generate,
                R.string.tool_split_word_selection, R.string.tool_chinese_to_pinyin, R.string.tool_capitalize_the_amount, R.string.tool_number_script, R.string.tool_mini_english,
                R.string.tool_morse_code, R.string.tool_acrostic_poem_generate, R.string.tool_duilian_generate
        });
        Pair group_text = new Pair(grid_text, tools_text);

        Grid grid_device = Grid.DEVICE;
        // Ten tools. Two of the ids, caliper_title and protractor_pro_title, are title strings
        // rather than tool_ strings, but they are listed like the rest.
        java.util.List<Integer> tools_device = CollectionsKt.listOf(new Integer[]{
                R.string.tool_app_manager, R.string.tool_device_details, R.string.tool_get_current_wallpaper,
                R.string.caliper_title, R.string.protractor_pro_title, R.string.tool_level_measurement,
                R.string.tool_compass, R.string.tool_noise_measurement, R.string.tool_metal_detect,
                R.string.tool_vibrator
        });
        Pair group_device = new Pair(grid_device, tools_device);

        Grid grid_query = Grid.QUERY;
        // Ten tools. tool_express_lite_query is also the last featured id and is in the life pack,
        // and tool_chinese_dictionary and tool_idiom_query are in the study pack.
        java.util.List<Integer> tools_query = CollectionsKt.listOf(new Integer[]{
                R.string.tool_express_lite_query,
                R.string.tool_attribution_query,
                R.string.tool_postal_code_query,
                R.string.tool_location,
                R.string.tool_garbage_category_query,
                R.string.tool_chinese_dictionary,
                R.string.tool_idiom_query,
                R.string.tool_near_antonym_search,
                R.string.tool_ip_query, R.string.tool_domain_query
        });
        Pair group_query = new Pair(grid_query, tools_query);

        // MISC is built last, and its Pair is created inline in the mapOf call rather than stored
        // in a local.
        Grid grid_misc = Grid.MISC;
        // Fifteen tools. tool_qrcode is both featured and in the creative pack.
        java.util.List<Integer> tools_misc = CollectionsKt.listOf(new Integer[]{
                R.string.tool_qrcode,
                R.string.tool_url_shortener,
                R.string.tool_instagram_photo_download,
                R.string.tool_bilicoverget,
                R.string.tool_image_bed,
                R.string.tool_ai_detect,
                R.string.tool_web_source_view,
                R.string.tool_web_to_app,
                R.string.tool_app_linux_man,
                R.string.tool_base_convert,
                R.string.tool_encoding_conversion,
                R.string.tool_image_to_base64,
                R.string.tool_rc4,
                R.string.tool_md5,
                R.string.tool_timer
        });

        // Nine pairs with distinct keys, so no entry is overwritten. Kotlin's mapOf with several
        // pairs keeps insertion order, here DAILY, FUN, CALC, IMAGE, FILE, TEXT, DEVICE, QUERY,
        // MISC. The result is stored as Object, so readers must cast it to a Map to use it.
        categoryGroups = MapsKt.mapOf(group_daily, group_fun, group_calc, group_image, group_file, group_text, group_device, group_query, new Pair(grid_misc, tools_misc));
    }

    // ── 会员专属功能 ──
    public static final java.util.List<VipEntry> vipFeatures = CollectionsKt.listOf(new VipEntry[]{
            new VipEntry(R.string.tool_function_visualizer, R.drawable.illu_function_visualizer, "vip_function_visualizer", -10388615, R.string.vip_sub_function_visualizer),
            new VipEntry(R.string.tool_selfie_light, R.drawable.illu_selfie_light, "vip_selfie_light", -12690359, R.string.vip_sub_selfie_light),
            new VipEntry(R.string.tool_perler_bead, R.drawable.illu_perler_beads, "vip_perler_bead", -3577014, R.string.vip_sub_perler_bead),
            new VipEntry(R.string.tool_mbti_test, R.drawable.illu_mbti, "vip_mbti_test", -9741419, R.string.vip_sub_mbti),
            new VipEntry(R.string.tool_id_photo, R.drawable.illu_id_photo, "vip_id_photo", -11898971, R.string.vip_sub_id_photo)
    });

    // ── 工具库"打包"区：场景化套餐 ──
    public static final java.util.List<Pack> packs =
            CollectionsKt.listOf(new Pack[]{
                    new Pack(
                            R.string.pack_title_study,
                            R.string.pack_sub_study,
                            R.drawable.ic_pack_study,
                            CollectionsKt.listOf(new PackTool[]{
                                    new PackTool(R.string.tool_tomato_clock, R.string.pack_intro_tomato_clock),
                                    new PackTool(R.string.tool_matrix, R.string.pack_intro_matrix),
                                    new PackTool(R.string.tool_experiment, R.string.pack_intro_experiment),
                                    new PackTool(R.string.tool_function_visualizer, R.string.pack_intro_function_visualizer),
                                    new PackTool(R.string.tool_translate, R.string.pack_intro_translate),
                                    new PackTool(R.string.tool_chinese_dictionary, R.string.pack_intro_chinese_dict),
                                    new PackTool(R.string.tool_idiom_query, R.string.pack_intro_idiom),
                                    new PackTool(R.string.tool_ocr, R.string.pack_intro_ocr),
                                    new PackTool(R.string.tool_calculator, R.string.pack_intro_calculator),
                                    new PackTool(R.string.tool_unit_convert, R.string.pack_intro_unit_convert),
                                    new PackTool(R.string.tool_ruler, R.string.pack_intro_ruler)
                            })
                    ),
                    new Pack(
                            R.string.pack_title_creative,
                            R.string.pack_sub_creative,
                            R.drawable.ic_pack_efficiency,
                            CollectionsKt.listOf(new PackTool[]{
                                    new PackTool(R.string.tool_screen_time, R.string.pack_intro_screen_time),
                                    new PackTool(R.string.tool_color_helper, R.string.pack_intro_color_helper),
                                    new PackTool(R.string.tool_image_definition_enhance, R.string.pack_intro_img_enhance),
                                    new PackTool(R.string.tool_drawing_board, R.string.pack_intro_drawing),
                                    new PackTool(R.string.tool_x_sleep, R.string.pack_creative_intro_white_noise),
                                    new PackTool(R.string.tool_qrcode, R.string.pack_intro_qrcode),
                                    new PackTool(R.string.tool_perler_bead, R.string.pack_intro_perler_bead),
                                    new PackTool(R.string.tool_color_picker, R.string.pack_intro_color_picker),
                                    new PackTool(R.string.tool_nine_grid_image, R.string.pack_intro_nine_grid)
                            })
                    ),
                    new Pack(
                            R.string.pack_title_life,
                            R.string.pack_sub_life,
                            R.drawable.ic_pack_life,
                            CollectionsKt.listOf(new PackTool[]{
                                    new PackTool(R.string.tool_life_grid, R.string.pack_intro_life_grid),
                                    new PackTool(R.string.tool_x_sleep, R.string.pack_intro_x_sleep),
                                    new PackTool(R.string.tool_memorial_day, R.string.pack_intro_memorial_day),
                                    new PackTool(R.string.tool_bmi_calculator, R.string.pack_intro_bmi),
                                    new PackTool(R.string.tool_selfie_light, R.string.pack_intro_selfie_light),
                                    new PackTool(R.string.tool_tb_coupon_query, R.string.pack_intro_tb_coupon),
                                    new PackTool(R.string.tool_id_photo, R.string.pack_intro_id_photo),
                                    new PackTool(R.string.tool_relatives_name_query, R.string.pack_intro_relatives),
                                    new PackTool(R.string.tool_currency_convert, R.string.pack_intro_currency),
                                    new PackTool(R.string.tool_express_lite_query, R.string.pack_intro_express),
                                    new PackTool(R.string.tool_garbage_category_query, R.string.pack_intro_garbage)
                            })
                    ),
                    new Pack(
                            R.string.pack_title_party,
                            R.string.pack_sub_party,
                            R.drawable.ic_pack_party,
                            CollectionsKt.listOf(new PackTool[]{
                                    new PackTool(R.string.tool_make_decision, R.string.pack_intro_make_decision),
                                    new PackTool(R.string.tool_score_board, R.string.pack_intro_score_board),
                                    new PackTool(R.string.tool_handheld_danmaku, R.string.pack_intro_handheld_danmaku),
                                    new PackTool(R.string.tool_mbti_test, R.string.pack_intro_mbti),
                                    new PackTool(R.string.tool_reaction_test, R.string.pack_intro_reaction_test),
                                    new PackTool(R.string.tool_random_number, R.string.pack_intro_random_number),
                                    new PackTool(R.string.tool_coin_toss, R.string.pack_intro_coin_toss)
                            })
                    )
            });

    // 清单与每日新闻不作为普通工具列出
    public static final boolean isListedTool(int i) {
        // Returns false only for tool_checklist and tool_daily_news, and true for any other int,
        // including ids absent from every list here. For example, isListedTool(R.string.tool_md5)
        // is true and isListedTool(R.string.tool_daily_news) is false.
        return (i == R.string.tool_checklist || i == R.string.tool_daily_news) ? false : true;
    }
}
