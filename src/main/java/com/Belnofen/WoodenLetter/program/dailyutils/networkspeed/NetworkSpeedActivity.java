/*
 * Measures download speed: it requests a config JSON whose result.url names a test file, downloads
 * that file five times on a worker thread, and shows the average rate in MB/S in the loading text
 * view. The OkHttp callbacks and the worker thread both hand view updates to runOnUiThread.
 * totalBytes and totalTimeMs are summed by the worker and read by showSpeed only after the loop
 * ends.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.networkspeed;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import cn.lanrofen.view.LoadingTextView;

import colors.ColorUtil;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.services.HttpClientFactory;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkSpeedActivity extends BaseActivity {
    private LoadingTextView loadingView;
    private int totalBytes;
    private int totalTimeMs;

    @Override
    protected void onLaunchPrepare() {
    }

    @Override
    protected void onLaunchFinish() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_speed);
        loadingView = findViewById(R.id.text);
        // The config reply must hold code 0 and result.url, or the failure message is shown
        // instead.
        HttpClientFactory.getClient().newCall(new Request.Builder().url("https://www.speedtest-app.example/api/v2/network_speed_config").get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException iOException) {
                NetworkSpeedActivity.this.activity.runOnUiThread(() -> showMessage(R.string.network_speed_test_1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A missing body returns quietly, so the view shows no message.
                if (body == null) {
                    return;
                }
                String str = body.string();
                // The body is read here on the OkHttp thread, but parsing moves to the UI thread
                // because the result starts loading and may show a message.
                NetworkSpeedActivity.this.activity.runOnUiThread(() -> handleResponse(str));
            }

            private void handleResponse(String str) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    if (jsonObject.getInt("code") == 0) {
                        loadingView.startLoading();
                        String url = jsonObject.getJSONObject("result").getString("url");
                        startSpeedTest(url);
                    } else {
                        showMessage(R.string.network_speed_test_1);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                    showMessage(R.string.network_speed_test_1);
                }
            }
        });

        View statusBarView = findViewById(R.id.top_status_bar);
        statusBarView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ColorUtil.getThemeColor(activity), ColorUtil.adjustAlpha(ColorUtil.getThemeColor(activity), 0.3f)}));
    }

    private void showSpeed() {

        // The floor of 1 keeps the next division from dividing by zero when all five runs take
        // under 5 ms in total.
        int averageTimeMs = Math.max(1, totalTimeMs / 5);
        int averageBytes = totalBytes / 5;
        // For example, 2500 ms and 5242880 bytes give averages of 500 ms and 1048576 bytes. Then
        // 1048576 / 500 is 2097 in integer math, so the rate is 2097000 B/s, about 1.99986 MB.
        int bytesPerSecond = 1000 * (averageBytes / averageTimeMs);
        double megabytesPerSecond = (double) bytesPerSecond / 1024.0 / 1024.0;
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String val = decimalFormat.format(megabytesPerSecond);
        // Re-parsing the "#.##" text turns "2" into 2.0, so the label reads "2.0 MB/S".
        double val1 = Double.parseDouble(val);
        loadingView.stopLoading();
        loadingView.setText(String.format("%s MB/S", val1));


    }

    private void runSpeedTest(String url) {
        runOnUiThread(() -> showTesting());
        // A run that throws adds nothing to either total, yet showSpeed still divides by five.
        for (int i = 0; i < 5; i++) {
            long currentTimeMillis = System.currentTimeMillis();
            OkHttpClient client = new OkHttpClient();
            Call call = client.newCall(new Request.Builder().url(url).build());
            try {
                Response response = call.execute();
                byte[] bytes = Objects.requireNonNull(response.body()).bytes();
                long length = bytes.length;
                // Both times are cast to int before subtraction, so the difference is the elapsed
                // ms for this run.
                int end = (int) (System.currentTimeMillis());
                int start = (int) (currentTimeMillis);
                totalTimeMs += end - start;
                totalBytes = (int) (totalBytes + length);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        runOnUiThread(() -> showSpeed());
    }

    private void showTesting() {
        loadingView.setText(R.string.network_speed_1);
    }

    public void startSpeedTest(String url) {
        // call.execute blocks, and Android does not allow network calls on the main thread.
        new Thread(() -> runSpeedTest(url)).start();
    }

}
