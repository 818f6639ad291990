/*
 * Chooses the app's theme style and day or night mode from stored preferences, and stores an
 * optional custom theme image. getThemeList builds the selectable themes, getActiveThemeName falls
 * back to "default" when a saved night theme is not allowed, and resolveThemeRes combines that
 * name with the night_mode preference and the system's dark mode to return a style id while
 * switching AppCompat's night mode. night_mode lives in the default preferences, while
 * auto_dark_mode lives in SettingsStore's "data" file. Static fields are set up on class load, so
 * AppUtils.getContext() must already work by then.
 */
package com.Belnofen.WoodenLetter.util.helper;

import androidx.appcompat.app.AppCompatDelegate;

import app.log.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.system.ErrnoException;
import android.system.Os;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.activitys.MembershipHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class ThemeManager {
    public static final ThemeManager instance = new ThemeManager();
    public static final File themeImageFile;

    static {
        Context context = AppUtils.getContext();
        File externalFilesDir = context.getExternalFilesDir(null);
        // getExternalFilesDir can return null; the internal files directory is used in that case.
        themeImageFile = new File(externalFilesDir == null ? context.getFilesDir() : externalFilesDir, "cit");
    }

    /**
     * Copies the stream into a temporary file beside the target, checks that it decodes as an
     * image, then renames it over the target, so the old image stays unless a complete valid file
     * replaces it. The stream is read to its end but not closed here.
     */
    public static void saveThemeImage(InputStream inputStream) throws IOException {
        if (inputStream == null) throw new IOException("Image stream is unavailable");

        File dir = themeImageFile.getParentFile();
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            throw new IOException("Theme directory is unavailable");
        }
        // Created in the same directory so the rename below stays on one file system.
        File tmp = File.createTempFile("cit-", ".pending", dir);
        try {
            try (FileOutputStream output = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                for (int len; (len = inputStream.read(buffer)) != -1; ) {
                    output.write(buffer, 0, len);
                }
                // Forces the bytes to disk before the rename makes them visible under the final
                // name.
                output.getFD().sync();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the header: a decodable image yields positive width and height without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(tmp.getAbsolutePath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("Invalid theme image");
            }
            try {
                Os.rename(tmp.getAbsolutePath(), themeImageFile.getAbsolutePath());
            } catch (ErrnoException e) {
                throw new IOException("Unable to save theme image", e);
            }
        } finally {
            // After a successful rename the temp path no longer exists; on any failure the partial
            // file is removed.
            if (tmp.exists()) tmp.delete();
        }
    }

    /**
     * Maps theme keys to style resources; resolvePrimaryColor and resolveThemeRes fall back to
     * Theme_Default_Woodbox for keys not found here.
     */
    public final HashMap<String, Integer> themeStyles = new HashMap<>();

    public ThemeManager() {
        themeStyles.put("default", R.style.Theme_Default_Woodbox);
        themeStyles.put("haishangyehang", R.style.Theme_Haishangyehang);
        themeStyles.put("jz", R.style.Theme_ChunYi);
        themeStyles.put("hy", R.style.Theme_ShengXia);
        themeStyles.put("sx", R.style.Theme_QiuKong);
        themeStyles.put("sy", R.style.Theme_QingDong);
        themeStyles.put("sky_blue", R.style.Theme_TianKong);
        themeStyles.put("mpink", R.style.Theme_ShaoNv);
        themeStyles.put("chengzi",R.style.Theme_ChengZi);
        themeStyles.put("daisy", R.style.Theme_Daisy);
        themeStyles.put("ten", R.style.Theme_Ten);
        themeStyles.put("wuwangcao", R.style.Theme_Myosotis_Asiatica);
        themeStyles.put("begonia", R.style.Theme_Begonia);
        themeStyles.put("seasalt", R.style.Theme_Sea_Salt);
        themeStyles.put("hawaii", R.style.Theme_Hawaii);
        themeStyles.put("sunrise", R.style.Theme_Sunrise);
        themeStyles.put("ysqd", R.style.Theme_YSQD);
    }

    /**
     * Creates a day theme with no subtitle; callers set nightTheme and subtitle afterwards.
     */
    public static ThemeInfo createTheme(int primary, int accent, String title, String key) {
        ThemeInfo themeInfo = new ThemeInfo();
        themeInfo.nightTheme = false;
        themeInfo.primaryColor = primary;
        themeInfo.accentColor = accent;
        themeInfo.key = key;
        themeInfo.title = title;
        return themeInfo;
    }

    public static String getSavedThemeName() {
        return PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext()).getString("theme", "default");
    }

    public static String getActiveThemeName() {
        String themeName = getSavedThemeName();
        // The list is rebuilt on each call, and checkPremium runs only when the saved name matches
        // a night theme; e.g. a saved "hawaii" without premium yields "default", while a saved
        // "jz" is returned unchanged because it is not in the list.
        for (ThemeInfo themeInfo : getThemeList()) {
            if (themeInfo.nightTheme && themeInfo.key.equals(themeName)
                    && !MembershipHelper.INSTANCE.checkPremium(true)) {
                return "default";
            }
        }
        return themeName;
    }

    public static ArrayList<ThemeInfo> getThemeList() {
        Context ctx = AppUtils.getContext();
        Resources resources = ctx.getResources();

        // Titles are taken by fixed index, so R.array.themes must hold at least 17 entries or get
        // throws IndexOutOfBoundsException.
        List<String> themeTitles = Arrays.asList(ctx.getResources().getStringArray(R.array.themes));
        ArrayList<ThemeInfo> themeList = new ArrayList<>();

        // This is the only day theme in the list; the eight entries after it are night themes.
        themeList.add(createTheme(resources.getColor(R.color.default_theme_primary), resources.getColor(R.color.default_theme_accent), themeTitles.get(0), "default"));
        ThemeInfo haishang = createTheme(resources.getColor(R.color.haishangyehang), resources.getColor(R.color.haishangyehang_accent), themeTitles.get(16), "haishangyehang");
        haishang.nightTheme = true;
        haishang.subtitle = "N I G H T  S A I L";
        themeList.add(haishang);
        ThemeInfo hawaii = createTheme(resources.getColor(R.color.hawaiiPrimary), resources.getColor(R.color.hawaiiAccent), themeTitles.get(13), "hawaii");
        hawaii.nightTheme = true;
        hawaii.subtitle = "H a w a i i a n  N i g h t";
        themeList.add(hawaii);
        ThemeInfo ysqd = createTheme(resources.getColor(R.color.YSQDPrimary), resources.getColor(R.color.YSQDAccent), themeTitles.get(15), "ysqd");
        ysqd.nightTheme = true;
        ysqd.subtitle = "Y U A N  S H A N  Q I N G  D A I";
        themeList.add(ysqd);
        ThemeInfo seaSalt = createTheme(resources.getColor(R.color.seaSaltPrimary), resources.getColor(R.color.seaSaltAccent), themeTitles.get(12), "seasalt");
        seaSalt.nightTheme = true;
        seaSalt.subtitle = "S e a  S a l t  C h e e s e";
        themeList.add(seaSalt);
        ThemeInfo begonia = createTheme(resources.getColor(R.color.begonia), resources.getColor(R.color.begoniaAccent), themeTitles.get(11), "begonia");
        begonia.nightTheme = true;
        begonia.subtitle = " c r a b a p p l e";
        themeList.add(begonia);
        ThemeInfo sunrise = createTheme(resources.getColor(R.color.sunrise_primary), resources.getColor(R.color.sunrise_accent), themeTitles.get(14), "sunrise");
        sunrise.nightTheme = true;
        sunrise.subtitle = "I c e l a n d  S u n r i s e";
        themeList.add(sunrise);
        ThemeInfo ten = createTheme(resources.getColor(R.color.tenPrimary), resources.getColor(R.color.tenAccent), themeTitles.get(9), "ten");
        ten.nightTheme = true;
        ten.subtitle = "L a v e n d e r";
        themeList.add(ten);
        ThemeInfo myosotisAsiatica = createTheme(resources.getColor(R.color.myosotisAsiaticaPrimary), resources.getColor(R.color.myosotisAsiaticaAccent), themeTitles.get(10), "wuwangcao");
        myosotisAsiatica.nightTheme = true;
        myosotisAsiatica.subtitle = "F o r g e t  m e  n o t";
        themeList.add(myosotisAsiatica);
        return themeList;
    }

    /** The night themes of getThemeList, in list order. */
    public static ArrayList<ThemeInfo> getNightThemes() {
        ArrayList<ThemeInfo> nightThemes = new ArrayList<>();
        for (ThemeInfo themeInfo : getThemeList()) {
            if (themeInfo.nightTheme) {
                nightThemes.add(themeInfo);
            }
        }
        return nightThemes;
    }

    public static boolean hasThemeImage() {
        // True only when isSkinDisabled() returns false and the saved image file exists.
        return !android.support.v4.media.session.OooO00o_2.isSkinDisabled() && themeImageFile.exists();
    }

    public static boolean isNightModeEnabled() {
        return PreferenceManager
                .getDefaultSharedPreferences(AppUtils.getContext()).getBoolean("night_mode", false);
    }

    // Mode 2 is night, mode 1 is day
    public static void applyNightMode(boolean enabled) {
        if (enabled) {
            // setDefaultNightMode is called only when the mode actually changes.
            if (AppCompatDelegate.getDefaultNightMode() != 2) {
                AppCompatDelegate.setDefaultNightMode(2);
            }
        } else if (AppCompatDelegate.getDefaultNightMode() != 1) {
            AppCompatDelegate.setDefaultNightMode(1);
        }
    }

    public static void toggleNightMode() {
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(AppUtils.getContext());
        // The new state is applied first and then persisted; an unset preference counts as off, so
        // the first toggle turns night mode on.
        boolean enabled = !sharedPreferences.getBoolean("night_mode", false);
        applyNightMode(enabled);
        sharedPreferences.edit().putBoolean("night_mode", enabled).apply();
    }

    public int resolvePrimaryColor(Context context) {
        // Reads colorPrimary from the active theme's style, using default_theme_primary when the
        // style does not set it.
        Integer themeResId = themeStyles.get(getActiveThemeName());
        if (themeResId == null) {
            themeResId = R.style.Theme_Default_Woodbox;
        }
        TypedArray array = context.obtainStyledAttributes(themeResId.intValue(), new int[]{R.attr.colorPrimary});
        try {
            return array.getColor(0, context.getColor(R.color.default_theme_primary));
        } finally {
            array.recycle();
        }
    }

    public int resolveThemeRes() {
        boolean night = isNightModeEnabled();
        boolean darkMode = (AppUtils.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        int autoDarkMode = SettingsStore.getInstance().prefs.getInt("auto_dark_mode", -1);

        // A stored 1 with a light system is cleared back to -1 and treated as 0 for the rest of
        // this call.
        if (!darkMode && autoDarkMode == 1) {
            SettingsStore.getInstance().putInt(-1, "auto_dark_mode");
            autoDarkMode = 0;
        }
        // Night applies when the user switched it on, or when the system is dark and
        // auto_dark_mode is -1 or 0; e.g. night_mode off, system dark and auto_dark_mode -1 give
        // true, so the branch below stores 0 and toggles night_mode on.
        boolean themeNight = night || (darkMode && autoDarkMode <= 0);

        // Day path: turns AppCompat's night mode off and returns the mapped style, or the default
        // style if the name has no mapping.
        if (!themeNight) {
            String themeName = getActiveThemeName();
            applyNightMode(false);
            applyNightMode(false);
            Integer themeResId = themeStyles.get(themeName);
            return themeResId != null ? themeResId : R.style.Theme_Default_Woodbox;
        } else {
            // Example: with night_mode on, auto_dark_mode 0 and the system now light, this stores
            // 1 and toggles night_mode off, yet this call still returns NightAppTheme; the next
            // call sees 1 with a light system, resets it to -1 and takes the day path.
            if (!night) {
                SettingsStore.getInstance().putInt(0, "auto_dark_mode");
                ThemeManager.toggleNightMode();
            } else if (!darkMode && autoDarkMode == 0) {
                SettingsStore.getInstance().putInt(1, "auto_dark_mode");
                ThemeManager.toggleNightMode();
            }

            // Runs after any toggle above, so AppCompat ends in night mode whichever branch ran.
            applyNightMode(true);
            return R.style.NightAppTheme;
        }
    }

    public void applyTheme(Context context) {
        // Besides choosing the style, resolveThemeRes may rewrite night_mode and auto_dark_mode
        // and switch AppCompat's global night mode.
        context.setTheme(resolveThemeRes());
    }
}
