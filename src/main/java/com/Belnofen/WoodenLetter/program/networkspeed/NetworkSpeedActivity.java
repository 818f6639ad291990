/*
 * Measures download speed. onCreate fetches a config JSON holding a test URL, and runSpeedTest
 * downloads that URL five times on a background thread, then shows the average rate in MB/S. The
 * fields totalElapsed and totalBytes collect the sums from the five runs and are read on the UI
 * thread once the loop ends. startLoading runs when the config arrives, and stopLoading runs in
 * the final block.
 */
package com.Belnofen.WoodenLetter.program.networkspeed;

import android.os.Bundle;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.helper.HttpClientHelper;
import com.Belnofen.WoodenLetter.view.LoadingTextView;

import g.d0;
import g.g0;
import g.i0;
import g.j;
import g.j0;
import g.k;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkSpeedActivity extends BaseActivity {
    private LoadingTextView speedView;
    /**
     * Running sums in milliseconds and bytes over the five downloads. They are only ever added to,
     * starting from zero.
     */
    private int totalElapsed;
    private int totalBytes;

    public void runSpeedTest(final String url) {
        new Thread(() -> {
            // Views are changed only through runOnUiThread, because this block runs on the worker
            // thread.
            runOnUiThread(() -> speedView.setText(R.string.testing));
            for (int i = 0; i < 5; i++) {
                // start is taken before the client and request are built, so their setup counts
                // toward the elapsed time.
                final long start = System.currentTimeMillis();
                d0 httpClient = new d0();
                g0.a_2 request_builder = new g0.a_2();
                request_builder.b(url);
                j call = httpClient.a(request_builder.a());
                try {
                    long end;
                    byte[] bytes = Objects.requireNonNull(call.k().k()).k();
                    end = System.currentTimeMillis();
                    int elapsed = (int) (end - start);
                    totalElapsed += elapsed;
                    totalBytes += bytes.length;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            runOnUiThread(() -> {
                int avgElapsed = totalElapsed / 5;
                if (avgElapsed == 0) {
                    // no measurable download time, a speed cannot be computed
                    speedView.stopLoading();
                    toast(R.string.test_failed);
                    return;
                }
                int avgBytes = totalBytes / 5;
                // Integer division gives bytes per millisecond, hence the factor 1000 below. For
                // example, 2,500,000 bytes in 5,000 ms give averages of 500,000 and 1,000, so 500,
                // and 500 × 1000 / 1024 / 1024 ≈ 0.48 MB/S.
                int bytesPerSecond = avgBytes / avgElapsed;
                double mbPerSecond = bytesPerSecond * 1000 / 1024.0 / 1024;
                // Rounds to at most two decimal places by formatting and then parsing back.
                mbPerSecond = Double.parseDouble(new DecimalFormat("#.##")
                        .format(mbPerSecond));
                speedView.stopLoading();
                speedView.setText(String.format("%s MB/S", String.valueOf(mbPerSecond)));
            });

        }).start();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_network_speed);
        speedView = findViewById(R.id.speedNumTvw);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d0 httpClient = HttpClientHelper.getClient();
        g0.a_2 request_builder = new g0.a_2();
        String queryUrl = "https://www.tools-api.example/api/v2/network_speed_config";
        request_builder.b(queryUrl);
        request_builder.b();
        httpClient.a(request_builder.a()).a(new k() {
            @Override
            public void a(j call, i0 response) {
                j0 body = response.k();
                // Without a body nothing happens, and loading was never started.
                if (body == null) return;
                String res_str = body.o();
                activity.runOnUiThread(() -> {
                    try {
                        JSONObject body_json = new JSONObject(res_str);
                        int code = body_json.getInt("code");
                        // Only code 0 with result.url starts the loading view and the test; any
                        // other outcome shows the failure toast.
                        if (code == 0) {
                            speedView.startLoading();
                            JSONObject result = body_json.getJSONObject("result");
                            String url = result.getString("url");
                            runSpeedTest(url);
                        } else {
                            toast(R.string.test_failed);
                        }
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                        toast(R.string.test_failed);
                    }
                });
            }

            @Override
            public void a(j call, IOException e) {
                activity.runOnUiThread(() -> toast(R.string.test_failed));
            }
        });
    }

}
