/*
 * Snackbar dismissal callback that runs one of three follow-up actions chosen by action, with data
 * holding what that action needs. Action 0 saves the favorites adapter's current items to the
 * favorites file. Action 1 deletes the OCR record whose path matches, unless the snackbar's own
 * action button dismissed it. Any other value finishes a FastCopyActivity.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.tran;

import com.Belnofen.WoodenLetter.program.otherutils.FastCopyActivity;
import com.Belnofen.WoodenLetter.util.FileHelper;
import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import org.json.JSONException;
import org.json.JSONObject;

import app.camera.task.AttributeReader;

public final class TranslateActionTask extends BaseTransientBottomBar.BaseCallback<Snackbar> {
    public final int action;
    /**
     * Its type depends on action: an AttributeReader for 0, a JSONObject with a "path" key for 1,
     * and a FastCopyActivity otherwise; a wrong type throws ClassCastException.
     */
    public final Object data;

    public TranslateActionTask(int i, Object obj) {
        this.action = i;
        this.data = obj;
    }

    @Override
    public final void onDismissed(Snackbar completionListHandler, int i) {
        switch (this.action) {
            case 0:
                TranslateDataStore favoritesStore = TranslateDataStore.getFavoritesStore();
                // Serializes the whole items list with Gson and overwrites the file, whatever the
                // dismissal event was.
                List list = ((TranslateFavoritesAdapter) ((AttributeReader) this.data).adapter).items;
                String json = new Gson().toJson((Object) list);
                FileHelper.writeText(favoritesStore.file, json);
                return;
            case 1:
                // Event 1 is Snackbar's DISMISS_EVENT_ACTION, so pressing the action button keeps
                // the record.
                if (i != 1) {
                    try {
                        TranslateDataStore ocrStore = TranslateDataStore.getOcrStore();
                        String string = ((JSONObject) this.data).getString("path");
                        JSONObject readOcrJson = ocrStore.readOcrJson();
                        // readOcrJson returns null when the file is not valid JSON, and nothing is
                        // removed then.
                        if (readOcrJson == null)
                            return;
                        Iterator keys = readOcrJson.keys();
                        String str = null;
                        while (keys.hasNext()) {
                            String str2 = (String) keys.next();
                            try {
                                // Entries whose value is not an object or lacks "path" throw
                                // JSONException and are skipped; if several match, the last key
                                // seen is the one removed.
                                if (readOcrJson.getJSONObject(str2).getString("path").equals(string)) {
                                    str = str2;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (str != null) {
                            readOcrJson.remove(str);
                            FileHelper.writeText(ocrStore.file, readOcrJson.toString());
                            return;
                        }
                        return;
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                FastCopyActivity fastCopyActivity = (FastCopyActivity) this.data;
                if (!fastCopyActivity.isFinishing()) {
                    fastCopyActivity.finish();
                    return;
                }
                return;
        }
    }
}
