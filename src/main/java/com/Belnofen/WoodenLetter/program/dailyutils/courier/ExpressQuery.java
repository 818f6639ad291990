/*
 * Looks up a parcel's tracking history through ShowApiRequester and turns the JSON reply into a
 * status label and a trace array for a QueryCallback. Callers build it with create, chain
 * setCompany, setNumber and setCallback, then call execute. The query itself is handed to the
 * requester and, as a ShowApiCallback, receives the reply in onResult or onError. Every failure
 * path ends in onFailure, and nothing is reported when no callback is set.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.app.Activity;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiCallback;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequester;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpressQuery implements ShowApiCallback {

    private final Activity activity;
    private QueryCallback callback;
    /**
     * The company starts as "auto" and is sent as given unless setCompany replaces it; number
     * stays null until setNumber is called.
     */
    private String company = "auto", number;

    private ExpressQuery(Activity activity) {
        this.activity = activity;
    }

    public static ExpressQuery create(Activity activity) {
        return new ExpressQuery(activity);
    }

    @Override
    public void onError(String error) {
        // Errors are dropped without a trace when no callback has been set.
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onResult(JSONObject jsonObject) {

        if (callback != null) {

            try {

                // Any nonzero result code counts as failure before the body is read.
                if (jsonObject.getInt("showapi_res_code") != 0) {
                    callback.onFailure();
                    return;
                }

                final JSONObject status = jsonObject
                        .getJSONObject("showapi_res_body");

                // A status outside the status_names array throws an index exception, and that
                // exception lands in the catch below as a failure.
                final int statusNumber = status.getInt("status");

                // -1 has its own text, other values index the status names
                final String statusHolder = statusNumber == -1 ?
                        activity.getString(R.string.status_default) :
                        activity.getResources().getStringArray(R.array.status_names)[statusNumber];

                final JSONArray trace = status.getJSONArray("data");
                callback.onSuccess(statusHolder, trace);
            } catch (Exception e) {
                callback.onFailure();
            }
        }

    }

    public ExpressQuery setCallback(QueryCallback callback) {
        this.callback = callback;
        return this;
    }

    public ExpressQuery setCompany(String company) {
        this.company = company;
        return this;
    }

    public ExpressQuery setNumber(String number) {
        this.number = number;
        return this;
    }

    /**
     * Posts the tracking number as nu and the company as com.
     */
    public void execute() {
        // Calling execute before setNumber sends a null number.
        new ShowApiRequester()
                .setUrl("64-19")
                .addParam("nu", number)
                .addParam("com", company)
                .setParams(this)
                .post();
    }

}
