/*
 * Receives an ExpressQuery outcome: a status label and trace, or failure.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import org.json.JSONArray;

interface QueryCallback {
    void onSuccess(String result, JSONArray tracks);

    void onFailure();
}
