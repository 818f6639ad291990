/*
 * Receives a tracking query's outcome: a status text with its event array, or a failure.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import org.json.JSONArray;

interface TrackCallback {

    void onSuccess(String text, JSONArray data);

    void onFailure();
}
