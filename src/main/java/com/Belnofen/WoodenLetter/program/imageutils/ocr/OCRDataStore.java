/*
 * Stores OCR results as one JSON object file, with each key holding the image path, OCR text,
 * engine index and language index. The first time it is used, the constructor moves an old file
 * from external storage into the app data folder, or creates an empty object if neither file
 * exists. Each read or change loads the whole file, and each change writes the whole object back.
 */
package com.Belnofen.WoodenLetter.program.imageutils.ocr;

import androidx.annotation.Nullable;

import com.litesuits.common.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.util4.AppFileUtils;

public class OCRDataStore {
    private static OCRDataStore instance;
    private final File legacyFile;
    private final File dataFile;

    private OCRDataStore() {
        legacyFile = new File(AppFileUtils.externalStorageDir + "/WoodenLetter/ocr/ocr_data.json");
        dataFile = new File(AppFileUtils.getDataDir() + "/ocr_data.json");

        // If the move throws, the text is copied instead and the old file is left where it was.
        if (!dataFile.exists()) {
            if (legacyFile.exists())
                try {
                    FileUtils.moveFile(legacyFile, dataFile);
                } catch (IOException e) {
                    AppFileUtils.writeText(dataFile, AppFileUtils.readText(legacyFile));
                    e.printStackTrace();
                }

            else
                writeEmpty();
        }
    }

    /**
     * Lazy singleton: the first call runs the migration in the constructor.
     */
    public static OCRDataStore getInstance() {
        if (instance == null)
            instance = new OCRDataStore();
        return instance;
    }

    private void writeEmpty() {
        AppFileUtils.writeText(dataFile, "{}");
    }

    private void writeData(JSONObject data) {
        AppFileUtils.writeText(dataFile, data.toString());
    }

    public void saveEntry(String dataKey, String path, String ocrData, int lang) {
        // If the file cannot be parsed, a new empty object is used, and writing it replaces all
        // earlier entries.
        JSONObject data = readData();
        if (data == null)
            data = new JSONObject();

        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("path", path);
            jsonObject.put("ocr_data", ocrData);
            // The engine index is always stored as 0; only the language index comes from the
            // caller.
            jsonObject.put("engine_index", 0);
            jsonObject.put("lang_index", lang);

            // put replaces any earlier entry under the same dataKey.
            data.put(dataKey, jsonObject);

            writeData(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        writeEmpty();
    }

    public void removeByPath(String path) {
        JSONObject data = readData();
        if (data == null)
            return;
        Iterator<String> keys = data.keys();
        String removeKey = null;

        // Scans every entry; if several share the path, only the last key found is removed, and
        // entries without a path are skipped.
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                String jsonPath = data.getJSONObject(key).getString("path");

                if (jsonPath.equals(path))
                    removeKey = key;

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        if (removeKey != null) {
            data.remove(removeKey);
            writeData(data);
        }
    }

    public JSONObject readData() {
        try {
            // Returns null instead of throwing when the file text is not valid JSON.
            return new JSONObject(AppFileUtils.readText(dataFile));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    public JSONObject getEntry(String dataKey) {
        JSONObject data = readData();

        if (data == null)
            return null;

        // Returns null when the key is absent or its value is not a JSON object.
        if (data.has(dataKey)) {

            try {
                return data.getJSONObject(dataKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }
}
