/*
 * Maps a program id to the Activity class that opens it, using a fixed table that is built once.
 * Lookups first translate the id with FavoritesManager.nameResOf and use the translated value as
 * the key, so the table is keyed by whatever nameResOf returns, not by the raw program id. A
 * single eager instance fills the table in its private constructor when the class is initialised,
 * so the table is ready before getInstance can return.
 */
package com.Belnofen.WoodenLetter.routers;

import android.app.Activity;

import com.Belnofen.WoodenLetter.program.calculator.currency.CurrencyConvertActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.CountdownActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.DictionaryActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.compass.CompassActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.decisions.DecisionsActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.networkspeed.NetworkSpeedTestActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.relative.RelationshipActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.ruler.RulerActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.screentime.ScreenTimeActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.sketchpad.SketchpadActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActivity;
import com.Belnofen.WoodenLetter.program.dailyutils.unitconverter.UnitConverterActivity;
import com.Belnofen.WoodenLetter.program.devicetools.BigFileActivity;
import com.Belnofen.WoodenLetter.program.devicetools.NoiseActivity;
import com.Belnofen.WoodenLetter.program.devicetools.SpiritLevelActivity;
import com.Belnofen.WoodenLetter.program.devicetools.VibratorActivity;
import com.Belnofen.WoodenLetter.program.devicetools.appmanager.AppManagerActivity;
import com.Belnofen.WoodenLetter.program.devicetools.metaldetector.MetalDetectActivity;
import com.Belnofen.WoodenLetter.program.filetools.FtpShareActivity;
import com.Belnofen.WoodenLetter.program.imageutils.ImageBase64Activity;
import com.Belnofen.WoodenLetter.program.imageutils.QrCodeActivity;
import com.Belnofen.WoodenLetter.program.imageutils.TextPictureActivity;
import com.Belnofen.WoodenLetter.program.imageutils.aiphoto.detect.DetectActivity;
import com.Belnofen.WoodenLetter.program.imageutils.argon.ArgonWallpaperActivity;
import com.Belnofen.WoodenLetter.program.imageutils.argon.NativeWallpaperActivity;
import com.Belnofen.WoodenLetter.program.imageutils.colorpicker.ColorPickerActivity;
import com.Belnofen.WoodenLetter.program.imageutils.exif.ExifActivity;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity;
import com.Belnofen.WoodenLetter.program.imageutils.gradientimage.GradientActivity;
import com.Belnofen.WoodenLetter.program.imageutils.hidepic.HidePictureActivity;
import com.Belnofen.WoodenLetter.program.imageutils.ninegrid.NineGridActivity;
import com.Belnofen.WoodenLetter.program.imageutils.ocr.OCRActivity;
import com.Belnofen.WoodenLetter.program.imageutils.phiz.PhizActivity;
import com.Belnofen.WoodenLetter.program.imageutils.searchbyimage.SearchByImageActivity;
import com.Belnofen.WoodenLetter.program.imageutils.stitch.ImageSpliceActivity;
import com.Belnofen.WoodenLetter.program.imageutils.watermark.WaterMarkActivity;
import com.Belnofen.WoodenLetter.program.otherutils.RandomNumberActivity;
import com.Belnofen.WoodenLetter.program.otherutils.TodayInHistoryActivity;
import com.Belnofen.WoodenLetter.program.otherutils.cangtou.CangtouPoetryActivity;
import com.Belnofen.WoodenLetter.program.textutils.TextImageActivity;
import com.Belnofen.WoodenLetter.program.thirdpartyutils.blibli.BiliBiliCoverActivity;
import com.Belnofen.WoodenLetter.program.transcodeutils.HexConvertActivity;
import com.Belnofen.WoodenLetter.program.transcodeutils.Rc4Activity;

import java.util.HashMap;

import app.collect2.FavoritesManager;

public class ActivityRouter {
    /**
     * Static, but written by the instance constructor. It has no initializer, so the assignment
     * made by the constructor during class initialisation is the value that stays. Any initializer
     * added here would run before the instance field below, because static initializers run in
     * declaration order, and the constructor would then replace it.
     */
    private static HashMap<Integer, Class<? extends Activity>> activityMap;
    /**
     * Created during static initialisation, so the constructor runs exactly once, on whichever
     * thread first touches the class.
     */
    private static final ActivityRouter instance = new ActivityRouter();

    private ActivityRouter() {
        // Every key below is distinct, so the 43 puts give 43 entries. Putting an existing key
        // again would silently replace its class, since HashMap.put overwrites. Each key must
        // equal the value nameResOf produces for the matching program, or lookups for that program
        // miss.
        activityMap = new HashMap<>();
        activityMap.put(2131953027, TranslateActivity.class);
        activityMap.put(2131953009, RandomNumberActivity.class);
        activityMap.put(2131953010, Rc4Activity.class);
        activityMap.put(2131952999, NoiseActivity.class);
        activityMap.put(2131952971, ExifActivity.class);
        activityMap.put(2131953013, RulerActivity.class);
        activityMap.put(2131952975, WaterMarkActivity.class);
        activityMap.put(2131952940, CompassActivity.class);
        activityMap.put(2131952948, PhizActivity.class);
        activityMap.put(2131953016, SearchByImageActivity.class);
        activityMap.put(2131952997, NetworkSpeedTestActivity.class);
        activityMap.put(2131952923, AppManagerActivity.class);
        activityMap.put(2131953022, TextImageActivity.class);
        activityMap.put(2131953028, UnitConverterActivity.class);
        activityMap.put(2131952927, BigFileActivity.class);
        activityMap.put(2131953008, QrCodeActivity.class);
        activityMap.put(2131953003, TextPictureActivity.class);
        activityMap.put(2131952958, GifActivity.class);
        activityMap.put(2131952974, ImageBase64Activity.class);
        activityMap.put(2131952961, HidePictureActivity.class);
        activityMap.put(2131952972, ImageSpliceActivity.class);
        activityMap.put(2131952996, NativeWallpaperActivity.class);
        activityMap.put(2131952963, ArgonWallpaperActivity.class);
        activityMap.put(2131952939, ColorPickerActivity.class);
        activityMap.put(2131952926, HexConvertActivity.class);
        activityMap.put(2131952941, CurrencyConvertActivity.class);
        activityMap.put(2131952935, DictionaryActivity.class);
        activityMap.put(2131953001, OCRActivity.class);
        activityMap.put(2131953014, ScreenTimeActivity.class);
        activityMap.put(2131953030, VibratorActivity.class);
        activityMap.put(2131953026, TodayInHistoryActivity.class);
        activityMap.put(2131953012, RelationshipActivity.class);
        activityMap.put(2131952920, DetectActivity.class);
        activityMap.put(2131952998, NineGridActivity.class);
        activityMap.put(2131952946, SketchpadActivity.class);
        activityMap.put(2131952933, CangtouPoetryActivity.class);
        activityMap.put(2131952928, BiliBiliCoverActivity.class);
        activityMap.put(2131952959, GradientActivity.class);
        activityMap.put(2131952983, SpiritLevelActivity.class);
        activityMap.put(2131953025, CountdownActivity.class);
        activityMap.put(2131952991, MetalDetectActivity.class);
        activityMap.put(2131952987, DecisionsActivity.class);
        activityMap.put(2131952955, FtpShareActivity.class);
    }

    public static ActivityRouter getInstance() {
        return instance;
    }

    /**
     * Package-private, and returns the live map rather than a copy, so any change made through it
     * is seen by every later lookup.
     */
    HashMap<Integer, Class<? extends Activity>> getActivityMap() {
        return activityMap;
    }

    /**
     * Translates programId with nameResOf, autoboxes the result and looks it up. An id whose
     * translated value is not in the table yields null, so callers that cannot handle null should
     * check hasActivity first.
     */
    public Class<? extends Activity> getActivityClass(int programId) {
        return activityMap.get(FavoritesManager.getSingleton().nameResOf(programId));
    }

    /**
     * Uses the same translation as getActivityClass. Every stored value is a class literal and
     * never null, so this is true exactly when getActivityClass returns a class.
     */
    public boolean hasActivity(int programId) {
        programId = FavoritesManager.getSingleton().nameResOf(programId);
        return activityMap.containsKey(programId);
    }
}
