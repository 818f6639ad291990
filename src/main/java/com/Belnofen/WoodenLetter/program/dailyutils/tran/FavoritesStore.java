/*
 * A singleton keeps saved translation pairs as a JSON array of FavoriteBean in a file in the app
 * data directory. Each write reads the whole file, changes the list in memory and writes the whole
 * array back, so no write touches part of the file. Pairs kept earlier as "original  |
 * translation" strings in a preference string set can be moved into the file by migrateLegacy,
 * which then empties that set.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import com.google.gson.Gson;

import app.install.AppUtils;
import app.install.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FavoritesStore {

    /**
     * This is the separator in legacy records; splitPair escapes its pipe before using it as a
     * regex.
     */
    public static String SEPARATOR = "  |  ";
    /**
     * getInstance creates this lazily without synchronization.
     */
    private static FavoritesStore instance;
    private final String prefKey = "tran_collect";
    public File file;

    private FavoritesStore() {
        this.file = getFavoritesFile();
        // Seeding a new file with "[]" lets getBeans parse an empty array instead of empty text.
        if (!this.file.exists()) {
            FileUtils2.writeText(this.file, "[]");
        }
    }

    private String readFile() {
        return FileUtils2.readText(file);
    }

    private Set<String> getLegacySet() {
        return AppUtils.getDataPreferences().getStringSet("tran_collect", null);
    }

    public static FavoritesStore getInstance() {
        if (instance == null) {
            instance = new FavoritesStore();
        }
        return instance;
    }

    private void writeBeans(List<FavoriteBean> beans) {
        FavoriteBean[] beansArray = beans.toArray(new FavoriteBean[0]);
        Gson gson = new Gson();
        String jsonString = gson.toJson(beansArray);
        FileUtils2.writeText(file, jsonString);
    }

    private String[] splitPair(String record) {
        // "  |  " becomes the regex "  \|  ". Limit -1 keeps trailing empty parts, so "hi  |  "
        // gives ["hi", ""] and pair[1] exists.
        return record.split((SEPARATOR).replace("|", "\\|"), -1);
    }

    /**
     * Nothing checks for duplicates, so adding the same pair twice stores it twice.
     */
    public void add(FavoriteBean bean) {
        List<FavoriteBean> beanList = getBeanList();
        beanList.add(bean);
        writeBeans(beanList);
    }

    public void addPair(String original, String translation) {
        FavoriteBean bean = new FavoriteBean();
        bean.setOriginal(original);
        bean.setTranslation(translation);
        add(bean);
    }

    public void migrateLegacy() {
        Set<String> legacy = getLegacySet();
        if (legacy != null) {
            ArrayList<String> records = new ArrayList<>(legacy);
            if (!records.isEmpty()) {
                for (String record : records) {
                    // Only records that contain the separator are moved. If a record holds the
                    // separator twice, the text after the second one is dropped.
                    if (record != null && record.contains(SEPARATOR)) {
                        String[] pair = splitPair(record);
                        addPair(pair[0], pair[1]);
                    }
                }
            }
        }
        // The legacy set is replaced with an empty set even when it was null, so a second call
        // adds nothing.
        AppUtils.getDataPreferences().edit().putStringSet("tran_collect", new HashSet<>()).apply();
    }

    public File getFavoritesFile() {
        return new File(FileUtils2.getDataDir().getAbsolutePath() + File.separatorChar + "translate_favorites.json");
    }

    public List<FavoriteBean> getBeanList() {
        FavoriteBean[] beans = getBeans();
        // Gson gives null for empty content, and the caller gets an empty list instead.
        if (beans == null) {
            return new ArrayList<>();
        } else {
            // The copy is a resizable ArrayList, so callers can add to it, unlike the fixed-size
            // Arrays.asList view.
            return new ArrayList<>(Arrays.asList(beans));
        }
    }

    public FavoriteBean[] getBeans() {
        String content = readFile();
        Gson gson = new Gson();
        return gson.fromJson(content, FavoriteBean[].class);
    }

    public void saveBeans(List<FavoriteBean> beanList) {
        Gson gson = new Gson();
        // This serializes the list as a JSON array, the same shape writeBeans writes, so getBeans
        // can read either.
        String json = gson.toJson(beanList);
        FileUtils2.writeText(file, json);
    }
}
