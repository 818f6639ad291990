/*
 * Callback pair for a request: onResult receives the parsed JSON object, onError a message string.
 */
package com.Belnofen.WoodenLetter.services.showapi;

import org.json.JSONObject;

public interface ShowApiCallback {

    void onResult(JSONObject data);

    void onError(String error);
}
