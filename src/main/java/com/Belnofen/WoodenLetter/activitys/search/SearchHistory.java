/*
 * Keeps recently searched integer ids, newest first, as a JSON array in search_history.json in the
 * app data directory. add reads, deduplicates, prepends, trims and rewrites the whole file on each
 * call. getHistory parses the file afresh, clear overwrites it with an empty array, and a single
 * instance is created when the class loads.
 */
package com.Belnofen.WoodenLetter.activitys.search;

import app.install.FileUtils2;
import app.install.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchHistory {

    private final File historyFile;
    private static SearchHistory instance = new SearchHistory();

    private SearchHistory() {
        historyFile = new File(FileUtils2.getDataDirPath() + File.separator + "search_history.json");
    }

    /**
     * Removes only index 10, so a list of 11 after one add drops back to 10, but a list longer
     * than 11 would keep its extra items.
     */
    private List<Integer> trimToLimit(List<Integer> list) {
        if (list.size() > 10) {
            list.remove(10);
        }
        return list;
    }

    public static SearchHistory getInstance() {
        return instance;
    }

    public void add(int id) {
        if (historyFile.exists()) {
            String text = FileUtils2.readText(historyFile);
            List<Integer> ids = JsonUtils.toList(text);
            // Example: the history [5,3,7] with add(3) becomes [5,7] and then [3,5,7]. The Integer
            // cast selects remove(Object) rather than remove by index.
            if (ids.contains(id)) {
                ids.remove((Integer) id);
            }
            ids.add(0, id);
            ids = trimToLimit(ids);
            FileUtils2.writeText(historyFile, JsonUtils.toJsonArray(ids).toString());
        } else {
            // Creates an empty file, then recurses once into the branch above, which reads that
            // empty text.
            try {
                historyFile.createNewFile();
                add(id);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void clear() {
        FileUtils2.writeText(historyFile, "[]");
    }

    public List<Integer> getHistory() {
        ArrayList<Integer> ids = new ArrayList<>();
        // A missing file gives an empty list; on malformed JSON the error is printed and any ids
        // read before it are kept.
        if (historyFile.exists()) {
            String text = FileUtils2.readText(historyFile);
            try {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    ids.add(array.getInt(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ids;
    }

}
