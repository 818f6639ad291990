/*
 * Looks up location details for an IP address and shows them as a two-column grid of label/value
 * pairs. A typed address goes straight to queryIp. The "use my IP" action calls queryIp(null),
 * which first fetches an address from a remote endpoint and then calls queryIp again with it.
 * queryIp sends the address through ApiRequest, and on success showResult reads the response
 * fields in the order set by fieldLabels and installs the adapter. Failures from either request
 * end in error or uiError.
 */
package com.Belnofen.WoodenLetter.program.ip;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.e.b.e_2;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.ResultAdapter;
import com.Belnofen.WoodenLetter.helper.HttpClientHelper;
import com.Belnofen.WoodenLetter.util.api.ApiCallback;
import com.Belnofen.WoodenLetter.util.api.ApiRequest;

import g.d0;
import g.g0;
import g.i0;
import g.j;
import g.j0;
import g.k;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IPQueryActivity extends BaseActivity {

    private RecyclerView resultRecycler;
    /**
     * Maps response keys to the labels shown on screen. LinkedHashMap keeps insertion order, which
     * fixes the row order in the grid.
     */
    private LinkedHashMap<String, String> fieldLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_ip_query);

        ImageView query_btn = findViewById(R.id.query_ivw);
        EditText ip_edtTxt = findViewById(R.id.ipEdtTxt);
        TextView use_my_ip = findViewById(R.id.useMyIpTvw);
        resultRecycler = findViewById(R.id.recycler_view);
        fieldLabels = new LinkedHashMap<>();
        fieldLabels.put("country", "国家");
        fieldLabels.put("region", "地区");
        fieldLabels.put("city", "城市");
        fieldLabels.put("city_code", "城市代码");
        fieldLabels.put("county", "区/县");
        fieldLabels.put("isp", "运营商");
        fieldLabels.put("ip", "IP地址");
        fieldLabels.put("lnt", "经度");
        fieldLabels.put("lat", "纬度");
        query_btn.setOnClickListener(v -> {
            String ip = ip_edtTxt.getText().toString();
            // An empty field shows a hint instead of querying. Null reaches queryIp only from the
            // use_my_ip action.
            if (ip.isEmpty()) {
                snackBar(R.string.hint_please_input_ip);
                return;
            }
            queryIp(ip);
        });
        use_my_ip.setOnClickListener(v -> queryIp(null));
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    private void showResult(JSONObject result_json) {
        try {
            JSONObject body = result_json.getJSONObject("showapi_res_body");
            // Only the nine keys in fieldLabels are shown. If any one is missing from the body,
            // getString throws JSONException and no result is shown at all.
            Iterator<Map.Entry<String, String>> iterator = fieldLabels.entrySet().iterator();
            ResultAdapter.Builder builder = new ResultAdapter.Builder(activity);
            while (iterator.hasNext()) {
                String key = iterator.next().getKey();
                builder.add(fieldLabels.get(key), body.getString(key));
            }
            // When already on the UI thread, as when called from onSuccess, runOnUiThread runs the
            // block at once.
            runOnUiThread(() -> {
                ResultAdapter resultAdapter = new ResultAdapter(this, builder);
                resultRecycler.setLayoutManager(new GridLayoutManager(this, 2));
                resultRecycler.setAdapter(resultAdapter);
            });
        } catch (
                JSONException e) {
            e.printStackTrace();
            error(e.toString());
        }
    }

    private void queryPublicIp() {
        d0 httpClient = HttpClientHelper.getClient();
        g0.a_2 request_builder = new g0.a_2();
        String queryUrl = "https://www.tools-api.example/api/v2/ip.php";
        request_builder.b(queryUrl);
        request_builder.b();
        httpClient.a(request_builder.a()).a(new k() {
            @Override
            public void a(j call, i0 response) {
                j0 body = response.k();
                // A response without a body is dropped with no message.
                if (body == null) return;
                String resStr = body.o();
                IPBody ip = new e_2().a(resStr, IPBody.class);
                int code = ip.getCode();
                // Only code 0 is handled; any other code ends with no message.
                if (code == 0) {
                    String ip_string = ip.getData().getIp();
                    // A null address inside a successful response is reported. A non-null one
                    // re-enters queryIp, which this time does the lookup.
                    if (ip_string == null) {
                        uiError(activity.getString(R.string.query_error));
                    } else {
                        queryIp(ip_string);
                    }
                }
            }

            @Override
            public void a(j call, IOException e) {
                uiError(e.toString());
            }
        });
    }

    public void queryIp(String ip) {
        // Null means the address is not known yet; queryPublicIp finds it and calls back into this
        // method.
        if (ip == null) {
            queryPublicIp();
            return;
        }
        ApiRequest apiRequest = ApiRequest.create(activity);
        apiRequest.setApiId("20-1");
        apiRequest.addParam("ip", ip);
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onFailure(String errorMsg) {
                error(errorMsg);
            }

            @Override
            public void onSuccess(JSONObject result_json) {
                // showResult runs on the UI thread because it ends by touching the RecyclerView.
                activity.runOnUiThread(() -> showResult(result_json));
            }
        });
        apiRequest.execute();
    }
}
