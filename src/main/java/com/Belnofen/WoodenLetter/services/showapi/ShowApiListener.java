/*
 * Callback pair that receives either an error message or a JSON result.
 */
package com.Belnofen.WoodenLetter.services.showapi;

import org.json.JSONObject;

public interface ShowApiListener {
    void onError(String msg);

    void onSuccess(JSONObject result);
}
