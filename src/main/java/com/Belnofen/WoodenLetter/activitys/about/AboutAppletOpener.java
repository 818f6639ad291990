/*
 * Fetches a remote JSON config and, if its code is 0, offers the user two ways to open an applet,
 * WeChat or QQ. requestConfig parses the reply with Gson on OkHttp's background thread, then posts
 * it to the UI thread, where handleResponse opens the option dialog. The WeChat row either
 * launches the mini program directly or shows a QR dialog, and the QQ row always shows a QR
 * dialog. previewBitmap is the state shared between the Glide listener and the dialog's save
 * button, and showQrDialog clears it before each image load.
 */
package com.Belnofen.WoodenLetter.activitys.about;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapter.ActionListAdapter;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.CommonDialog;
import com.Belnofen.WoodenLetter.services.OkHttpClientProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.litesuits.common.utils.BitmapUtil;
import com.litesuits.common.utils.PackageUtil;

import app.install.AppUtils;
import app.install.FileUtils2;
import app.util4.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Built only through create; the Activity passed in is the context for every dialog, toast, image
 * load and app launch.
 */
public class AboutAppletOpener {

    private final Activity activity;
    /**
     * Package names handed through showQrDialog to saveQrAndLaunch, which starts that app after
     * saving the QR image.
     */
    private final String qqPackage = "com.tencent.mobileqq";
    private final String wechatPackage = "com.tencent.mm";
    /**
     * Holds the QR image delivered by Glide for the current showQrDialog. saveQrAndLaunch writes it
     * when it is set.
     */
    private Bitmap previewBitmap;

    private AboutAppletOpener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Row order matters: onItemClick branches on the index, so row 0 must stay the WeChat entry
     * and row 1 the QQ entry.
     */
    private void showOpenOptions(final AppletOpenBody body) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(R.string.open_applet);
        dialog.show();

        // Each row is a map holding a drawable id under "icon" and a string id under "text".
        ArrayList<HashMap<String, Object>> hashMapArrayList = new ArrayList<>();
        final HashMap<String, Object> wechatMap = new HashMap<>();
        wechatMap.put("icon", R.drawable.ic_wechat_green);
        wechatMap.put("text", R.string.openWechatApple);
        hashMapArrayList.add(wechatMap);

        final HashMap<String, Object> qqMap = new HashMap<>();
        qqMap.put("icon", R.drawable.ic_qq_blue);
        qqMap.put("text", R.string.openQQChatAndJoinDiscuss);
        hashMapArrayList.add(qqMap);

        ActionListAdapter adapter = new ActionListAdapter(activity, hashMapArrayList);
        adapter.setTintColor(R.color.colorPrimaryLight);
        adapter.setItemListener(new ActionListAdapter.ItemListener() {
            @Override
            public boolean onItemLongClick(View view, int which, String title) {
                return false;
            }

            @Override
            public void onItemClick(View view, int which, String title) {
                // Dismissing first clears the option list whichever branch follows, a QR dialog or
                // a direct launch.
                dialog.dismiss();
                if (which == 0) {
                    AppletOpenBody.DataBean.WechatAppletBean prop = body.getData().getWechat_applet();
                    String qr_url = prop.getQrurl();
                    // A QR url in the WeChat config takes precedence. Only a null url launches the
                    // mini program by app id and original id, with a long toast shown meanwhile;
                    // an empty string still takes the QR path.
                    if (qr_url != null) {
                        showQrDialog(qr_url, wechatPackage, R.string.inWeChatScan, R.string.openWechatApple);
                    } else {
                        AppUtils.launchMiniProgram(activity, prop.getApp_id(), prop.getOriginal_id());
                        Toast.makeText(activity, R.string.loadWebData, Toast.LENGTH_LONG).show();
                    }
                } else if (which == 1) {
                    // The QQ row always uses the QR dialog and passes its url on without checking
                    // it.
                    showQrDialog(body.getData().getQq_applet_qrurl(), qqPackage, R.string.inQQScan, R.string.openQQChatAndJoinDiscuss);
                }
            }
        });
        dialog.setAdapter(adapter);
    }

    /**
     * Builds a timestamped PNG path under the "tmp" directory, then saves the bitmap there, has
     * the file scanned and starts the target app. It does nothing if Glide has not delivered an
     * image, because the load failed or is still pending. dialogInterface and which are not read.
     */
    private void saveQrAndLaunch(String packageName, DialogInterface dialogInterface, int which) {
        final String path = FileUtils2.getDirPath("tmp") + "/" +
                TimeUtils.getFileNameTimestamp() + ".png";
        if (previewBitmap == null) return;
        BitmapUtil.saveBitmap(previewBitmap, path);
        FileUtils2.scanFile(path);
        PackageUtil.startAppByPackageName(activity, packageName);
    }

    /**
     * Runs on the UI thread; code 0 opens the option dialog, and any other code shows the server's
     * msg in a short toast.
     */
    private void handleResponse(AppletOpenBody body) {
        if (body.getCode() == 0) {
            showOpenOptions(body);
        } else {
            Toast.makeText(activity, body.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asynchronous GET; a network failure is only logged, so nothing appears on screen in that
     * case.
     */
    private void requestConfig() {
        OkHttpClientProvider.getClient()
                .newCall(new Request.Builder()
                        .url("https://www.applet-config.example/api/v2/config/applet_open.json")
                        .get()
                        .build())
                .enqueue(new Callback() {
                    // Lets the lambda posted to the UI thread reach handleResponse on the
                    // enclosing opener.
                    private void dispatchResponse(final AppletOpenBody body) {
                        handleResponse(body);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("wtr", e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Each early return quietly ends the flow, on a null response, null body,
                        // null text, unparsable JSON, or a null result, which Gson gives for an
                        // empty document. body.string() reads and closes the body, so it is read
                        // only once.
                        if (response == null) return;

                        ResponseBody body = response.body();
                        if (body == null) return;
                        String json;
                        if ((json = body.string()) == null) return;

                        final AppletOpenBody ab;
                        try {
                            ab = new Gson().fromJson(json, AppletOpenBody.class);
                        } catch (JsonParseException e) {
                            Log.e("wtr", e.toString());
                            return;
                        }
                        if (ab == null) return;

                        // OkHttp calls onResponse off the main thread, and dialogs and toasts must
                        // be created on the main thread.
                        activity.runOnUiThread(() -> dispatchResponse(ab));
                    }
                });
    }

    /**
     * title is the instruction text set in the layout's title view, while titleRes becomes the
     * dialog's own title; the positive button captures packageName for saveQrAndLaunch.
     */
    private void showQrDialog(String url, final String packageName, int title, int titleRes) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setView(R.layout.dialog_wechat_reward)
                .setPositiveButton(R.string.saveToLocalOpen, (dialogInterface, i) -> saveQrAndLaunch(packageName, dialogInterface, i))
                .show();
        // The custom view is inflated by show(), so these lookups only work after the builder's
        // show call above.
        TextView title_text = dialog.findViewById(R.id.title);
        title_text.setText(title);
        ImageView imageView = dialog.findViewById(R.id.image);
        // Cleared before the new load so the save button cannot write the previous dialog's image
        // while this one is loading.
        previewBitmap = null;
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException errors, Object o, Target<Bitmap> target, boolean b) {
                        // Returning false lets Glide handle the failure as usual. previewBitmap
                        // stays null.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        // Kept for saveQrAndLaunch; returning false still lets Glide put the
                        // bitmap into imageView.
                        previewBitmap = resource;
                        return false;
                    }
                })
                .into(imageView);
    }

    public static AboutAppletOpener create(Activity activity) {
        return new AboutAppletOpener(activity);
    }

    /**
     * Nothing appears on screen until the config request answers.
     */
    public void start() {
        requestConfig();
    }
}
