/*
 * Builds, once at class load, a lookup table from tool title string resources to activity classes,
 * so a caller holding a tool's title id can get its activity class. The static block creates the
 * INSTANCE singleton, then fills ACTIVITY_MAP with one entry per tool. Nothing else is stored, and
 * nothing in the class changes the map afterwards.
 */
package com.Belnofen.WoodenLetter.routers;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.daily.DailyItemsActivity;
import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyConvertActivity;
import com.Belnofen.WoodenLetter.program.calculator.incometax.IncomeTaxActivity;
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.CountdownActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.DictionaryActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.bigwater.BigWaterLabActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.bookkeeping.BookkeepingActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.compass.CompassActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionsActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.cointoss.CoinTossActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.functionplot.FvHomeActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.game2048.Game2048Activity;
import com.Belnofen.WoodenLetter.program.dailyutils.lifegrid.LifeGridActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.mbti.MbtiTestActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.NetworkSpeedTestActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerSelectActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteGridActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.scoreboard.ScoreBoardActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.selfielight.SelfieLightActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.sketchpad.SketchpadActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.slidingpuzzle.SlidingPuzzleActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.sudoku.SudokuActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.valmeto.ValmeToActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitConverterActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.whitenoise.WhitenoiseMainActivity;
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity;
import com.Belnofen.WoodenLetter.program.devicetools.MetalDetectActivity;
import com.Belnofen.WoodenLetter.program.devicetools.NoiseActivity;
import com.Belnofen.WoodenLetter.program.devicetools.SpiritLevelActivity;
import com.Belnofen.WoodenLetter.program.devicetools.VibratorActivity;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity;
import com.Belnofen.WoodenLetter.program.efficiency.print.A4PrintActivity;
import com.Belnofen.WoodenLetter.program.efficiency.print.LongImagePrintActivity;
import com.Belnofen.WoodenLetter.program.filetools.FtpShareActivity;
import com.Belnofen.WoodenLetter.program.filetools.pdf.ImagesToPdfActivity;
import com.Belnofen.WoodenLetter.program.filetools.pdf.PdfToImagesActivity;
import com.Belnofen.WoodenLetter.program.imageutils.ImageBase64Activity;
import com.Belnofen.WoodenLetter.program.imageutils.TextPictureActivity;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectActivity;
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity;
import com.Belnofen.WoodenLetter.program.imageutils.argon.NativeWallpaperActivity;
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity;
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity;
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity;
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.NineGridActivity;
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRActivity;
import com.Belnofen.WoodenLetter.program.imageutils.perlerbead.PerlerBeadActivity;
import com.Belnofen.WoodenLetter.program.imageutils.qrcode.QRCodeActivity;
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchByImageActivity;
import com.Belnofen.WoodenLetter.program.imageutils.sticker.StickerActivity;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ImageSpliceActivity;
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity;
import com.Belnofen.WoodenLetter.program.learning.ExperimentLearningActivity;
import com.Belnofen.WoodenLetter.program.learning.MatrixLearningActivity;
import com.Belnofen.WoodenLetter.program.otherutils.TodayInHistoryActivity;
import com.Belnofen.WoodenLetter.program.otherutils.cangtou.CangtouPoetryActivity;
import com.Belnofen.WoodenLetter.program.otherutils.random.RandomNumberActivity;
import com.Belnofen.WoodenLetter.program.textutils.TextImageActivity;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.BiliBiliCoverActivity;
import com.Belnofen.WoodenLetter.program.transcodeutils.HexConvertActivity;
import com.Belnofen.WoodenLetter.program.transcodeutils.Rc4Activity;

import java.util.HashMap;

/**
 * The class declares no instance fields or methods, so INSTANCE carries no state of its own; all
 * the data lives in the static map.
 */
public final class ToolRegistry2 {
   // Maps each tool's title string resource to the activity that opens the tool
   public static final HashMap ACTIVITY_MAP;
   /**
    * INSTANCE is set before the map is filled. Other threads that touch the class wait until the
    * static block finishes, so from them readers find the map complete.
    */
   public static final ToolRegistry2 INSTANCE;

   static {
      ToolRegistry2 instance = new ToolRegistry2();
      INSTANCE = instance;
      // The map is a raw HashMap. put autoboxes each int id to an Integer key, and get returns
      // Object, so callers must cast the value to Class. A get with an unregistered id, or with a
      // boxed Long instead of an Integer, returns null.
      ACTIVITY_MAP = new HashMap();
      HashMap map = ACTIVITY_MAP;
      // Android gives each string resource a distinct id, so none of these puts replaces another,
      // and the finished map holds 66 entries, one per put in this block.
      map.put(R.string.tool_a4_print, A4PrintActivity.class);
      map.put(R.string.tool_long_print, LongImagePrintActivity.class);
      // A HashMap does not keep insertion order, so code that iterates this map gets the tools in
      // hash order, not in the order written here.
      map.put(R.string.tool_images_to_pdf, ImagesToPdfActivity.class);
      map.put(R.string.tool_pdf_to_images, PdfToImagesActivity.class);
      // Entries are not grouped by package; for example, the learning tools sit between the PDF
      // entries and the game entries. Since order has no effect, a new entry can go anywhere in
      // the block.
      map.put(R.string.tool_matrix, MatrixLearningActivity.class);
      map.put(R.string.tool_experiment, ExperimentLearningActivity.class);
      map.put(R.string.tool_sliding_puzzle, SlidingPuzzleActivity.class);
      map.put(R.string.tool_2048, Game2048Activity.class);
      map.put(R.string.tool_sudoku, SudokuActivity.class);
      // DailyItemsActivity is the only class here imported from the daily package rather than
      // program, and its key, tool_checklist, shares no word with its class name.
      map.put(R.string.tool_checklist, DailyItemsActivity.class);
      map.put(R.string.tool_income_tax, IncomeTaxActivity.class);
      map.put(R.string.tool_translate, TranslateActivity.class);
      map.put(R.string.tool_random_number, RandomNumberActivity.class);
      map.put(R.string.tool_rc4, Rc4Activity.class);
      map.put(R.string.tool_noise_measurement, NoiseActivity.class);
      map.put(R.string.tool_image_exif_editor, ExifActivity.class);
      // Several keys differ from their class names, as tool_ruler does from RulerSelectActivity,
      // so search for a tool by both its key and its class.
      map.put(R.string.tool_ruler, RulerSelectActivity.class);
      map.put(R.string.tool_image_water_mark, WaterMarkActivity.class);
      map.put(R.string.tool_compass, CompassActivity.class);
      map.put(R.string.tool_sticker_maker, StickerActivity.class);
      map.put(R.string.tool_search_by_image, SearchByImageActivity.class);
      map.put(R.string.tool_network_test, NetworkSpeedTestActivity.class);
      map.put(R.string.tool_app_manager, AppManagerActivity.class);
      // tool_text_to_image maps to TextImageActivity in textutils, while tool_pixel_word a few
      // entries down maps to TextPictureActivity in imageutils; the two class names are easy to
      // confuse.
      map.put(R.string.tool_text_to_image, TextImageActivity.class);
      map.put(R.string.tool_unit_convert, UnitConverterActivity.class);
      map.put(R.string.tool_bmi_metabolism, BmiMetabolismActivity.class);
      map.put(R.string.tool_big_file_clean, BigFileActivity.class);
      map.put(R.string.tool_qrcode, QRCodeActivity.class);
      map.put(R.string.tool_pixel_word, TextPictureActivity.class);
      map.put(R.string.tool_gif_synthesis_decomposition, GifActivity.class);
      map.put(R.string.tool_image_to_base64, ImageBase64Activity.class);
      map.put(R.string.tool_image_splice, ImageSpliceActivity.class);
      // Both wallpaper entries point into the imageutils.argon package, but to different classes,
      // under the keys tool_native_hydrogen_wallpaper and tool_hydrogen_wallpaper.
      map.put(R.string.tool_native_hydrogen_wallpaper, NativeWallpaperActivity.class);
      map.put(R.string.tool_hydrogen_wallpaper, ArgonWallpaperActivity.class);
      map.put(R.string.tool_color_picker, ColorPickerActivity.class);
      // tool_base_convert opens HexConvertActivity; lookups go by the key, not by the class name.
      map.put(R.string.tool_base_convert, HexConvertActivity.class);
      map.put(R.string.tool_currency_convert, CurrencyConvertActivity.class);
      map.put(R.string.tool_chinese_dictionary, DictionaryActivity.class);
      map.put(R.string.tool_ocr, OCRActivity.class);
      map.put(R.string.tool_screen_time, ScreenTimeActivity.class);
      map.put(R.string.tool_vibrator, VibratorActivity.class);
      map.put(R.string.tool_today_in_history, TodayInHistoryActivity.class);
      map.put(R.string.tool_relatives_name_query, RelationshipActivity.class);
      map.put(R.string.tool_ai_detect, DetectActivity.class);
      map.put(R.string.tool_nine_grid_image, NineGridActivity.class);
      map.put(R.string.tool_drawing_board, SketchpadActivity.class);
      map.put(R.string.tool_acrostic_poem_generate, CangtouPoetryActivity.class);
      map.put(R.string.tool_bilicoverget, BiliBiliCoverActivity.class);
      map.put(R.string.tool_gradient_image, GradientActivity.class);
      map.put(R.string.tool_level_measurement, SpiritLevelActivity.class);
      // tool_timer opens CountdownActivity, and tool_level_measurement just above opens
      // SpiritLevelActivity; neither key contains its class name.
      map.put(R.string.tool_timer, CountdownActivity.class);
      map.put(R.string.tool_metal_detect, MetalDetectActivity.class);
      map.put(R.string.tool_make_decision, DecisionsActivity.class);
      // CoinTossActivity lives in a subpackage of decisions but has its own key, so the coin toss
      // is looked up separately from DecisionsActivity.
      map.put(R.string.tool_coin_toss, CoinTossActivity.class);
      map.put(R.string.tool_ftp_share, FtpShareActivity.class);
      // tool_tomato_clock maps to ValmeToActivity and tool_x_sleep below maps to
      // WhitenoiseMainActivity, two more keys whose wording does not appear in the class name.
      map.put(R.string.tool_tomato_clock, ValmeToActivity.class);
      map.put(R.string.tool_score_board, ScoreBoardActivity.class);
      map.put(R.string.tool_selfie_light, SelfieLightActivity.class);
      map.put(R.string.tool_mbti_test, MbtiTestActivity.class);
      map.put(R.string.tool_big_water_lab, BigWaterLabActivity.class);
      map.put(R.string.tool_perler_bead, PerlerBeadActivity.class);
      map.put(R.string.tool_minimal_bookkeeping, BookkeepingActivity.class);
      map.put(R.string.tool_x_sleep, WhitenoiseMainActivity.class);
      map.put(R.string.tool_life_grid, LifeGridActivity.class);
      map.put(R.string.tool_schulte_grid, SchulteGridActivity.class);
      // This is the last entry. Adding a tool takes one more put here plus its import, and a put
      // with a key already present replaces that key's activity without warning.
      map.put(R.string.tool_function_visualizer, FvHomeActivity.class);
   }
}
