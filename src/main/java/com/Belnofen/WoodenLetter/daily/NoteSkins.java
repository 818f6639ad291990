/*
 * Defines the fixed catalog of note skins as static constants built once when the class loads: a
 * separate lined skin constant and a list of nine descriptors that starts with it. Each descriptor
 * bundles a NoteSkinRef, a name string, an optional background asset, a NoteSkinColors set, a
 * NoteWritingArea, a preview drawable and paper color, a PaperFit mode, optional extension,
 * repeat-tile and preview data, a watermark and a page theme. Two color sets are built first
 * because the journal_room and airmail entries further down take them by reference.
 */
package com.Belnofen.WoodenLetter.daily;

import com.Belnofen.WoodenLetter.R;

import java.util.List;

/**
 * Has only static members; its data is read through linedSkin and allSkins.
 */
public abstract class NoteSkins {

    /**
     * The same object as the first entry of allSkins, so a reference comparison against it picks
     * out that entry. Its ref comes from NoteSkinRef.Companion.getLINED() rather than a string id,
     * it has no NotePreviewOriginal, and its colors are the generic dd_text and dd_secondary
     * instead of skin-specific ones.
     */
    public static final NoteSkinDescriptor linedSkin;
    /**
     * Nine descriptors in this order: lined, mediterranean_coast, coastline_soda, maritime_cat,
     * radio_post, watercolor_village, flower_cat, journal_room, airmail. Only radio_post and
     * flower_cat pass seven NotePreviewSpec values instead of five, only flower_cat has a
     * NotePaperViewport, only journal_room NotePaperDots, only airmail a NoteInputWriting, and
     * only coastline_soda a true watermark flag. Title color and subtitle are set for
     * mediterranean_coast, coastline_soda, maritime_cat, radio_post and watercolor_village, and a
     * NotePreviewOriginal file for each of those but radio_post.
     */
    public static final List<NoteSkinDescriptor> allSkins;

    static {
        // Used only by journal_room, with just the journal ink and muted colors spread over its
        // seven slots.
        NoteSkinColors journalColors = new NoteSkinColors(
                R.color.dd_note_journal_ink,
                R.color.dd_note_journal_muted,
                R.color.dd_note_journal_muted,
                R.color.dd_note_journal_ink,
                R.color.dd_note_journal_muted,
                R.color.dd_note_journal_ink,
                R.color.dd_note_journal_muted
        );
        // Follows the journal pattern except for its last two slots, which take
        // dd_note_airmail_input_ink and dd_note_airmail_input_date.
        NoteSkinColors airmailColors = new NoteSkinColors(
                R.color.dd_note_airmail_ink,
                R.color.dd_note_airmail_muted,
                R.color.dd_note_airmail_muted,
                R.color.dd_note_airmail_ink,
                R.color.dd_note_airmail_muted,
                R.color.dd_note_airmail_input_ink,
                R.color.dd_note_airmail_input_date
        );
        // The lined skin has no background asset. It passes 0 for the preview drawable, the
        // default paper color and preview spec, and null for the paper extension and repeat tile. Its
        // writing-area left and right (0.0364, 0.964) are the same as journal_room's.
        linedSkin = new NoteSkinDescriptor(
                NoteSkinRef.Companion.getLINED(),
                R.string.dd_note_skin_lined,
                null,
                new NoteSkinColors(
                        R.color.dd_text,
                        R.color.dd_secondary,
                        R.color.dd_secondary,
                        R.color.dd_text,
                        R.color.dd_secondary,
                        R.color.dd_text,
                        R.color.dd_secondary
                ),
                new NoteWritingArea(
                        0.0364f,
                        0.104f,
                        0.964f,
                        0.96f
                ),
                0,
                R.color.dd_page,
                PaperFit.CONTAIN,
                null,
                null,
                null,
                new NotePreviewSpec(55f, 96f, 45f, 207f, 790f),
                null,
                false,
                null,
                null,
                null,
                new NoteWatermark(540f, 1476f, 30f, 400f, R.color.dd_note_watermark_lined, R.color.dd_note_watermark_lined, false, null),
                new NotePageTheme(R.color.dd_note_page_lined),
                null
        );
        RepeatMode repeatState = RepeatMode.REPEAT_VERIFIED;
        // For the six skins from mediterranean_coast to flower_cat, the NoteWritingArea fractions
        // times the asset size give whole numbers that reappear as NotePaperExtension floats: for
        // mediterranean_coast, 0.090132825 × 1054 = 95, 1054 − 0.90986717 × 1054 = 95 and
        // 0.3116622 × 1492 = 465, matching 95f, 95f and 465f. Every NotePaperExtension also
        // repeats its skin's asset width and height as its first two ints, and every repeat tile
        // has its skin's asset width. Every descriptor uses PaperFit.CONTAIN.
        allSkins = kotlin.collections.CollectionsKt.listOf(new NoteSkinDescriptor[]{
                linedSkin,
                new NoteSkinDescriptor(
                        new NoteSkinRef("mediterranean_coast", 1),
                        R.string.dd_note_skin_mediterranean_coast,
                        new NoteSkinAsset(
                                R.drawable.dd_note_skin_mediterranean_coast_v1,
                                1054,
                                1492
                        ),
                        new NoteSkinColors(
                                R.color.dd_note_mediterranean_coast_ink,
                                R.color.dd_note_mediterranean_coast_muted,
                                R.color.dd_note_mediterranean_coast_muted,
                                R.color.dd_note_mediterranean_coast_ink,
                                R.color.dd_note_mediterranean_coast_muted,
                                R.color.dd_note_mediterranean_coast_ink,
                                R.color.dd_note_mediterranean_coast_muted
                        ),
                        new NoteWritingArea(
                                0.090132825f,
                                0.3116622f,
                                0.90986717f,
                                0.59316355f
                        ),
                        R.drawable.dd_note_preview_mediterranean_coast_v1,
                        R.color.dd_note_mediterranean_coast_paper,
                        PaperFit.CONTAIN,
                        new NotePaperExtension(
                                1054,
                                1492,
                                410,
                                885,
                                645,
                                240,
                                95f,
                                95f,
                                465f,
                                60f,
                                false,
                                4099
                        ),
                        null,
                        new NoteSkinAsset(
                                R.drawable.dd_note_mediterranean_coast_repeat_v1,
                                1054,
                                240
                        ),
                        new NotePreviewSpec(
                                170f,
                                145f,
                                44f,
                                235f,
                                320f
                        ),
                        null,
                        false,
                        null,
                        R.color.dd_note_mediterranean_coast_title,
                        R.string.dd_note_skin_mediterranean_coast_subtitle,
                        new NoteWatermark(540f, 1450f, 28f, 210f, R.color.dd_note_watermark_mediterranean, R.color.dd_note_watermark_mediterranean, false, null),
                        new NotePageTheme(R.color.dd_note_page_mediterranean),
                        new NotePreviewOriginal(
                                "note_previews/mediterranean_coast_v3.webp",
                                2120,
                                742
                        )
                ),
                new NoteSkinDescriptor(
                        new NoteSkinRef("coastline_soda", 1),
                        R.string.dd_note_skin_coastline_soda,
                        new NoteSkinAsset(
                                R.drawable.dd_note_skin_coastline_soda_v1,
                                1080,
                                1500
                        ),
                        new NoteSkinColors(
                                R.color.dd_note_coastline_soda_ink,
                                R.color.dd_secondary,
                                R.color.dd_note_coastline_soda_ink,
                                R.color.dd_note_coastline_soda_ink,
                                R.color.dd_note_coastline_soda_ink,
                                R.color.dd_note_coastline_soda_ink,
                                R.color.dd_secondary
                        ),
                        new NoteWritingArea(
                                0.083333336f,
                                0.10666667f,
                                0.9166667f,
                                0.28f
                        ),
                        R.drawable.dd_note_preview_coastline_soda_v1,
                        R.color.dd_note_coastline_soda_paper,
                        PaperFit.CONTAIN,
                        new NotePaperExtension(
                                1080,
                                1500,
                                100,
                                420,
                                292,
                                128,
                                90f,
                                90f,
                                160f,
                                60f,
                                true,
                                4099
                        ),
                        null,
                        new NoteSkinAsset(
                                R.drawable.dd_note_coastline_soda_repeat_v1,
                                1080,
                                384
                        ),
                        new NotePreviewSpec(
                                55f,
                                115f,
                                44f,
                                235f,
                                480f
                        ),
                        null,
                        false,
                        null,
                        R.color.dd_note_coastline_soda_title,
                        R.string.dd_note_skin_coastline_soda_subtitle,
                        new NoteWatermark(930f, 1480f, 28f, 210f, R.color.dd_note_watermark_coastline, R.color.dd_note_watermark_coastline, true, null),
                        new NotePageTheme(R.color.dd_note_page_coastline),
                        new NotePreviewOriginal(
                                "note_previews/coastline_soda_v3.webp",
                                2103,
                                748
                        )
                ),
                new NoteSkinDescriptor(
                        new NoteSkinRef("maritime_cat", 1),
                        R.string.dd_note_skin_maritime_cat,
                        new NoteSkinAsset(
                                R.drawable.dd_note_skin_maritime_cat_v1,
                                700,
                                972
                        ),
                        new NoteSkinColors(
                                R.color.dd_note_maritime_cat_ink,
                                R.color.dd_note_maritime_cat_muted,
                                R.color.dd_note_maritime_cat_muted,
                                R.color.dd_note_maritime_cat_ink,
                                R.color.dd_note_maritime_cat_muted,
                                R.color.dd_note_maritime_cat_ink,
                                R.color.dd_note_maritime_cat_muted
                        ),
                        new NoteWritingArea(
                                0.12857144f,
                                0.4218107f,
                                0.87142855f,
                                0.781893f
                        ),
                        R.drawable.dd_note_preview_maritime_cat_v1,
                        R.color.dd_note_maritime_cat_paper,
                        PaperFit.CONTAIN,
                        new NotePaperExtension(
                                700,
                                972,
                                365,
                                760,
                                616,
                                144,
                                90f,
                                90f,
                                410f,
                                42f,
                                false,
                                4099
                        ),
                        null,
                        new NoteSkinAsset(
                                R.drawable.dd_note_maritime_cat_repeat_v1,
                                700,
                                144
                        ),
                        new com.Belnofen.WoodenLetter.daily.NotePreviewSpec(
                                65f,
                                105f,
                                44f,
                                210f,
                                360f
                        ),
                        null,
                        true,
                        null,
                        R.color.dd_note_maritime_cat_title,
                        R.string.dd_note_skin_maritime_cat_subtitle,
                        new com.Belnofen.WoodenLetter.daily.NoteWatermark(345f, 888f, 20f, 230f, R.color.dd_note_watermark_maritime, R.color.dd_note_watermark_maritime, false, null),
                        new com.Belnofen.WoodenLetter.daily.NotePageTheme(R.color.dd_note_page_maritime),
                        new com.Belnofen.WoodenLetter.daily.NotePreviewOriginal(
                                "note_previews/maritime_cat_v2.webp",
                                2172,
                                724
                        )
                ),
                new NoteSkinDescriptor(
                        new NoteSkinRef("radio_post", 1),
                        R.string.dd_note_skin_radio_post,
                        new NoteSkinAsset(
                                R.drawable.dd_note_skin_radio_post_v1,
                                1080,
                                1500
                        ),
                        new NoteSkinColors(
                                R.color.dd_note_radio_post_ink,
                                R.color.dd_note_radio_post_muted,
                                R.color.dd_note_radio_post_muted,
                                R.color.dd_note_radio_post_ink,
                                R.color.dd_note_radio_post_muted,
                                R.color.dd_note_radio_post_ink,
                                R.color.dd_note_radio_post_muted
                        ),
                        new NoteWritingArea(
                                0.106481485f,
                                0.35666665f,
                                0.8935185f,
                                0.6166667f
                        ),
                        R.drawable.dd_note_preview_radio_post_v1,
                        R.color.dd_note_radio_post_paper,
                        PaperFit.CONTAIN,
                        new NotePaperExtension(
                                1080,
                                1500,
                                480,
                                925,
                                803,
                                122,
                                115f,
                                115f,
                                535f,
                                50f,
                                false,
                                4099
                        ),
                        null,
                        new NoteSkinAsset(
                                R.drawable.dd_note_radio_post_repeat_v1,
                                1080,
                                122
                        ),
                        new NotePreviewSpec(
                                225f,
                                83f,
                                44f,
                                205f,
                                465f,
                                21f,
                                879f
                        ),
                        null,
                        true,
                        null,
                        R.color.dd_note_radio_post_title,
                        R.string.dd_note_skin_radio_post_subtitle,
                        new NoteWatermark(330f, 1295f, 30f, 350f, R.color.dd_note_watermark_radio, R.color.dd_note_watermark_radio, false, null),
                        new NotePageTheme(R.color.dd_note_page_radio),
                        null
                ),
                new NoteSkinDescriptor(
                        new NoteSkinRef("watercolor_village", 1),
                        R.string.dd_note_skin_watercolor_village,
                        new NoteSkinAsset(
                                R.drawable.dd_note_skin_watercolor_village_v1,
                                1065,
                                1477
                        ),
                        new NoteSkinColors(
                                R.color.dd_note_watercolor_village_ink,
                                R.color.dd_note_watercolor_village_muted,
                                R.color.dd_note_watercolor_village_muted,
                                R.color.dd_note_watercolor_village_ink,
                                R.color.dd_note_watercolor_village_muted,
                                R.color.dd_note_watercolor_village_ink,
                                R.color.dd_note_watercolor_village_muted
                        ),
                        new NoteWritingArea(
                                0.12676056f,
                                0.3452945f,
                                0.8779343f,
                                0.39945835f
                        ),
                        R.drawable.dd_note_preview_watercolor_village_v1,
                        R.color.dd_note_watercolor_village_paper,
                        PaperFit.CONTAIN,
                        new NotePaperExtension(
                                1065,
                                1477,
                                460,
                                590,
                                558,
                                32,
                                135f,
                                130f,
                                510f,
                                40f,
                                true,
                                4099
                        ),
                        null,
                        new NoteSkinAsset(
                                R.drawable.dd_note_watercolor_village_repeat_v1,
                                1065,
                                96
                        ),
                        new NotePreviewSpec(
                                165f,
                                105f,
                                44f,
                                205f,
                                425f
                        ),
                        null,
                        false,
                        null,
                        R.color.dd_note_watercolor_village_title,
                        R.string.dd_note_skin_watercolor_village_subtitle,
                        new NoteWatermark(532f, 1458f, 28f, 340f, R.color.dd_note_watermark_watercolor, R.color.dd_note_watermark_watercolor, false, null),
                        new NotePageTheme(R.color.dd_note_page_watercolor),
                        new NotePreviewOriginal(
                                "note_previews/watercolor_village_v3.webp",
                                2171,
                                724
                        )
                ),
                new NoteSkinDescriptor(
                        new NoteSkinRef("flower_cat", 1),
                        R.string.dd_note_skin_flower_cat,
                        new NoteSkinAsset(
                                R.drawable.dd_note_skin_flower_cat_v1,
                                1080,
                                1500
                        ),
                        new NoteSkinColors(
                                R.color.dd_note_flower_cat_ink,
                                R.color.dd_note_flower_cat_muted,
                                R.color.dd_note_flower_cat_muted,
                                R.color.dd_note_flower_cat_ink,
                                R.color.dd_note_flower_cat_muted,
                                R.color.dd_note_flower_cat_ink,
                                R.color.dd_note_flower_cat_muted
                        ),
                        new NoteWritingArea(
                                0.12962963f,
                                0.38666666f,
                                0.8703704f,
                                0.68666667f
                        ),
                        R.drawable.dd_note_preview_flower_cat_v1,
                        R.color.dd_note_flower_cat_paper,
                        PaperFit.CONTAIN,
                        new NotePaperExtension(
                                1080,
                                1500,
                                500,
                                1030,
                                850,
                                180,
                                140f,
                                140f,
                                580f,
                                60f,
                                false,
                                4099
                        ),
                        null,
                        new NoteSkinAsset(
                                R.drawable.dd_note_flower_cat_repeat_v1,
                                1080,
                                180
                        ),
                        new NotePreviewSpec(
                                200f,
                                85f,
                                44f,
                                217f,
                                440f,
                                58f,
                                866f
                        ),
                        new com.Belnofen.WoodenLetter.daily.NotePaperViewport(),
                        true,
                        null,
                        null,
                        null,
                        new NoteWatermark(300f, 1375f, 30f, 300f, R.color.dd_note_watermark_flower, R.color.dd_note_watermark_flower, false, null),
                        new NotePageTheme(R.color.dd_note_page_flower),
                        null
                ),
                new NoteSkinDescriptor(
                        new NoteSkinRef("journal_room", 1),
                        R.string.dd_note_skin_journal,
                        new NoteSkinAsset(
                                R.drawable.dd_note_skin_journal_room_v1,
                                1080,
                                1500
                        ),
                        journalColors,
                        new NoteWritingArea(
                                0.0364f,
                                0.287f,
                                0.964f,
                                0.5f
                        ),
                        R.drawable.dd_note_preview_journal_room_v1,
                        R.color.dd_note_journal_paper,
                        PaperFit.CONTAIN,
                        new NotePaperExtension(
                                1080,
                                1500,
                                326,
                                782,
                                326,
                                114,
                                42.80488f,
                                72f,
                                373.17072f,
                                72f,
                                false,
                                28675
                        ),
                        new NotePaperDots(),
                        null,
                        new NotePreviewSpec(
                                149f,
                                96f,
                                45f,
                                207f,
                                600f
                        ),
                        null,
                        false,
                        null,
                        null,
                        null,
                        new NoteWatermark(560f, 1460f, 30f, 250f, R.color.dd_note_watermark_journal, R.color.dd_note_watermark_journal, false, null),
                        new NotePageTheme(R.color.dd_note_page_journal),
                        null
                ),
                new NoteSkinDescriptor(
                        new NoteSkinRef("airmail", 1),
                        R.string.dd_note_skin_airmail,
                        new NoteSkinAsset(
                                R.drawable.dd_note_skin_airmail_v1,
                                691,
                                1027
                        ),
                        airmailColors,
                        new NoteWritingArea(
                                0.0703f,
                                0.293f,
                                0.93f,
                                0.84f
                        ),
                        R.drawable.dd_note_preview_airmail_v1,
                        R.color.dd_note_airmail_paper,
                        PaperFit.CONTAIN,
                        new NotePaperExtension(
                                691,
                                1027,
                                240,
                                850,
                                714,
                                136,
                                49.86f,
                                49.86f,
                                284f,
                                50f,
                                false,
                                20483
                        ),
                        null,
                        new NoteSkinAsset(
                                R.drawable.dd_note_airmail_repeat_v1,
                                691,
                                136
                        ),
                        new NotePreviewSpec(
                                55f,
                                116f,
                                44f,
                                212f,
                                640f
                        ),
                        null,
                        false,
                        new NoteInputWriting(),
                        null,
                        null,
                        new NoteWatermark(355f, 970f, 20f, 190f, R.color.dd_note_watermark_airmail, R.color.dd_note_watermark_airmail, false, null),
                        new NotePageTheme(R.color.dd_note_page_airmail),
                        null
                )
        });
    }
}
