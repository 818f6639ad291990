/*
 * Stores translation favorites as a JSON array of FavoriteBean in one file, through a lazily
 * created single instance. Each change reads the whole file into a list, edits it and writes the
 * whole array back, so nothing is cached between calls. migrateLegacy moves entries from an older
 * preferences string set into the file and then empties that set.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util4.AppContext;
import app.util4.AppFileUtils;

public class FavoriteStore {
    private static FavoriteStore instance;

    /**
     * Preferences key of the legacy string set read and emptied during migration.
     */
    private final String prefKey = "tran_collect";
    public File file;

    /**
     * Legacy records join original and translation with this text, for example "hello  |  hola".
     */
    public static String separator = "  |  ";


    private FavoriteStore() {
        file = getDefaultFile();
        if (!file.exists()){
            // Seeding "[]" lets the first read parse to an empty array.
            AppFileUtils.writeText(file, "[]");
        }
    }

    private String readContent() {
        return AppFileUtils.readText(file);
    }

    private Set getLegacySet() {
        return AppContext.getPreferences().getStringSet(prefKey, null);
    }

    public static FavoriteStore getInstance() {
        if (instance == null) {
            instance = new FavoriteStore();
        }
        return instance;
    }

    private void writeBeans(@NonNull List<FavoriteBean> beans) {
        FavoriteBean[] beansArray = beans.toArray(new FavoriteBean[0]);
        Gson gson = new Gson();
        String json = gson.toJson(beansArray);
        AppFileUtils.writeText(file, json);
    }

    private String[] splitRecord(String v) {
        // The pipe is escaped because split takes a regex; limit -1 keeps trailing empty parts, so
        // "hello  |  " gives ["hello", ""] and split[1] exists.
        return v.split(separator.replace("|", "\\|"), -1);
    }

    public void add(FavoriteBean bean) {
        List<FavoriteBean> list = getList();
        // Duplicates are not checked, so a pair added twice is stored twice.
        list.add(bean);
        writeBeans(list);
    }

    public void addPair(String original, String translation) {
        FavoriteBean bean = new FavoriteBean();
        bean.setOriginal(original);
        bean.setTranslation(translation);
        add(bean);
    }

    public void migrateLegacy() {
        Set<String> record = getLegacySet();
        if (record != null){
            ArrayList<String> arrayList = new ArrayList<>(record);
            if (!arrayList.isEmpty()) {
                for (String s : arrayList) {
                    // Extra parts beyond the first two are dropped when a record holds several
                    // separators.
                    if (s == null || !s.contains(separator)) continue;
                    String[] split = splitRecord(s);
                    addPair(split[0], split[1]);
                }
            }
        }
        // Runs even when no set was stored, so a repeated call finds nothing to add.
        AppContext.getPreferences().edit().putStringSet(prefKey, new HashSet<>()).apply();
    }

    public File getDefaultFile() {
        return new File(AppFileUtils.getDataDir().getAbsolutePath() + File.separatorChar + "translate_favorites.json");
    }

    public List<FavoriteBean> getList() {
        FavoriteBean[] beans = readBeans();
        if (beans == null) return new ArrayList<>();
        // Copied into an ArrayList because Arrays.asList is fixed size and add would throw.
        return new ArrayList<>(Arrays.asList(beans));
    }

    public FavoriteBean[] readBeans() {
        String json = readContent();
        Gson gson = new Gson();
        return gson.fromJson(json, FavoriteBean[].class);
    }

    public void saveList(List<FavoriteBean> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        AppFileUtils.writeText(file, json);
    }
}
