/*
 * Builds and sends one parcel-tracking query through ShowApiRequester and turns the reply into a
 * TrackCallback call. Callers get an instance from create, set the company, the order number and
 * optionally a phone and a callback through chained setters, then call execute. The requester
 * reports back through onResult or onError. onResult checks the result code, maps the numeric
 * status to a label from a string array, and passes the label plus the raw event array to the
 * callback; any parse problem is reported as a failure.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.app.Activity;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiCallback;
import com.Belnofen.WoodenLetter.services.showapi.ShowApiRequester;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * TrackRequest 类表示查快递的请求，使用 ShowAPI。
 *
 */
public class TrackRequest implements ShowApiCallback {
    private final Activity activity;
    /**
     * The "auto" default stays unless setCompany is called.
     */
    private String company = "auto";
    private String orderNumber;
    private String phone = null;

    //处理对应的回调函数
    private TrackCallback callback;

    /**
     * Private, so instances come only from create.
     */
    private TrackRequest(Activity activity) {
        this.activity = activity;
    }

    public static TrackRequest create(Activity activity) {
        return new TrackRequest(activity);
    }

    //失败事件。
    @Override
    public void onError(String error) {
        // The error text is dropped; the callback gets no detail about the failure.
        if (callback != null) {
            callback.onFailure();
        }
    }

    //【成功】事件。
    @Override
    public void onResult(JSONObject result) {
        if (callback != null) {
            try {
                // A nonzero result code means the call was rejected, so the body is not read.
                if (result.getInt("showapi_res_code") != 0) {
                    callback.onFailure();//callback 处理错误函数。
                    return;
                }
                JSONObject data = result.getJSONObject("showapi_res_body");
                int status = data.getInt("status");
                String str;
                if (status == -1) {//数据出错
                    str = activity.getString(R.string.text_error);
                } else {
                    // For example, status 2 picks the third entry of textTrackStatus. A status
                    // past the array's end, or below -1, throws and is reported as a failure by
                    // the catch.
                    str = activity.getResources().getStringArray(R.array.textTrackStatus)[status];//获取到了状态
                }
                JSONArray array = data.getJSONArray("data");
                // A status of -1 still counts as success, with the error string as the text and
                // whatever event array came back.
                callback.onSuccess(str, array);
            } catch (Exception ignored) {
                // Missing keys or wrong value types in the reply all end up here.
                callback.onFailure();
            }
        }
    }

    //处理回调函数。
    public TrackRequest setCallback(TrackCallback val) {
        callback = val;
        return this;
    }

    //设置公司。
    public TrackRequest setCompany(String val) {
        company = val;
        return this;
    }

    //设置单号。
    public TrackRequest setOrderNumber(String val) {
        orderNumber = val;
        return this;
    }

    //设置电话号。
    public TrackRequest setPhone(String number) {
        phone = number;
        return this;
    }

    public void execute() {
        ShowApiRequester showApi = new ShowApiRequester()
                .setUrl("64-19")
                .addParam("nu", orderNumber)
                .addParam("com", company);
        //手机号判断，可以不查。
        if (phone != null && !phone.isEmpty()) {
            // Sent only when a non-empty number was set.
            showApi.addParam("phone", phone);
        }
        // Set before post so that the reply reaches onResult or onError.
        showApi.setListener(this);//设置监听器。
        showApi.post();
    }
}
