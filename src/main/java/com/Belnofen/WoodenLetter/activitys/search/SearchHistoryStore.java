/*
 * Keeps a newest-first list of at most ten integer ids as a JSON array in search_history.json
 * under the app data directory. addHistory creates the file on first use, then reads the array,
 * moves or inserts the id at the front, trims the list and writes the whole array back.
 */
package com.Belnofen.WoodenLetter.activitys.search;

import com.Belnofen.WoodenLetter.util.FileHelper;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class SearchHistoryStore {
   public static final SearchHistoryStore INSTANCE = new SearchHistoryStore();
   public static final File historyFile = new File(FileHelper.getDataDir() + File.separator + "search_history.json");

   // keeps at most ten ids, newest first
   public final void addHistory(int id) {
      File file = historyFile;
      if (!file.exists()) {
         try {
            file.createNewFile();
            // Calls itself again so that, with the file now present, the id takes the normal
            // read-update-write path.
            addHistory(id);
            return;
         } catch (IOException e) {
            e.printStackTrace();
            return;
         }
      }
      ArrayList list = WoodUtils.INSTANCE.parseJsonArray(FileHelper.readText(file));
      if (list.contains(id)) {
         // Removes by Integer value rather than by index, so with [5,3,7] and id 3 the list
         // becomes [5,7] before 3 goes back in front.
         list.remove(Integer.valueOf(id));
      }
      Integer value = id;
      int index = 0;
      list.add(0, value);
      // Only one element is ever added per call, so removing index 10 once brings the list back to
      // ten.
      if (list.size() > 10) {
         list.remove(10);
      }
      JSONArray array = new JSONArray();
      try {
         for (; index < list.size(); index++) {
            array.put(index, list.get(index));
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
      FileHelper.writeText(file, array.toString());
   }
}
