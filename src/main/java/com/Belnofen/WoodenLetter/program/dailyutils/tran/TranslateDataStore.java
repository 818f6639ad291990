/*
 * Gives lazily created, process-wide stores for two JSON files in the app data directory: OCR
 * records kept as a JSON object and translation favorites kept as a JSON array. Each getter
 * creates its file with an empty value the first time, so the first read finds a file. The OCR
 * getter first moves an older copy from external storage if one exists. Callers reach the file
 * through the file field and read or rewrite its whole text.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import com.Belnofen.WoodenLetter.util.FileHelper;
import com.google.gson.Gson;
import com.litesuits.common.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class TranslateDataStore {
    public static TranslateDataStore favoritesStore;
    public static TranslateDataStore ocrStore;
    public File file;

    public static TranslateDataStore getOcrStore() {
        if (ocrStore == null) {
            TranslateDataStore translateDataStore = new TranslateDataStore();
            File file2 = new File(FileHelper.externalStorageRoot + "/WoodenLetter/ocr/ocr_data.json");
            File file3 = new File(FileHelper.getDataDir() + "/ocr_data.json");
            translateDataStore.file = file3;
            if (!file3.exists()) {
                if (file2.exists()) {
                    try {
                        // If the move fails, the old text is copied over instead, leaving the
                        // external file in place.
                        FileUtils.moveFile(file2, translateDataStore.file);
                    } catch (IOException e) {
                        FileHelper.writeText(translateDataStore.file, FileHelper.readText(file2));
                        e.printStackTrace();
                    }
                } else {
                    FileHelper.writeText(translateDataStore.file, "{}");
                }
            }
            ocrStore = translateDataStore;
        }
        return ocrStore;
    }

    public static TranslateDataStore getFavoritesStore() {
        if (favoritesStore == null) {
            TranslateDataStore translateDataStore = new TranslateDataStore();
            translateDataStore.file = new File(FileHelper.getDataDir().getAbsolutePath() + File.separatorChar + "translate_favorites.json");
            if (!translateDataStore.file.exists()) {
                FileHelper.writeText(translateDataStore.file, "[]");
            }
            favoritesStore = translateDataStore;
        }
        return favoritesStore;
    }

    /**
     * Reads the whole array, appends one entry and rewrites the file. Gson gives null for empty
     * text, which starts a new list, and duplicates are kept.
     */
    public void addFavorite(String str, String str2) {
        FavoriteBean favoriteBean = new FavoriteBean();
        favoriteBean.setOriginal(str);
        favoriteBean.setTranslation(str2);
        File file2 = this.file;
        FavoriteBean[] favoriteBeanArr = new Gson().fromJson(FileHelper.readText(file2), FavoriteBean[].class);
        List<FavoriteBean> arrayList = favoriteBeanArr == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(favoriteBeanArr));
        arrayList.add(favoriteBean);
        FileHelper.writeText(file2, new Gson().toJson((Object[]) arrayList.toArray(new FavoriteBean[0])));
    }

    /**
     * Returns null rather than throwing when the text is not a JSON object, so callers must check.
     */
    public JSONObject readOcrJson() {
        try {
            return new JSONObject(FileHelper.readText(this.file));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
