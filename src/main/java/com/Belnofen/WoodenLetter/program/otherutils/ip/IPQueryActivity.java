/*
 * Looks up location and network details for an IP address and shows them as label/value pairs in a
 * two-column grid. The query icon sends the typed address, while "use my IP" passes null into
 * queryIp, which first fetches the device's public address and then calls queryIp again with it.
 * The lookup goes through ApiRequest; its success result is handed to parseIpResult, which reads
 * "showapi_res_body" and fills the grid in label order. recyclerView and ipInfoLabels are set in
 * onCreate, so they must exist before any query runs.
 */
package com.Belnofen.WoodenLetter.program.otherutils.ip;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.KeyValueAdapter;
import com.Belnofen.WoodenLetter.helper.HttpClientHelper;
import com.Belnofen.WoodenLetter.util.request.ApiCallback;
import com.Belnofen.WoodenLetter.util.request.ApiRequest;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import l.c0;
import l.e0;
import l.f_2;
import l.g0;
import l.g_2;
import l.h0;

import org.json.JSONException;
import org.json.JSONObject;

public class IPQueryActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Maps response field names to display labels; its insertion order sets the row order of the
     * grid, from country first to latitude last.
     */
    private LinkedHashMap<String, String> ipInfoLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_global_ip_query);

        ImageView query_ivw = findViewById(R.id.query_ivw);
        EditText ipEdtTxt = findViewById(R.id.ipEdtTxt);
        TextView useMyIpTvw = findViewById(R.id.useMyIpTvw);
        recyclerView = findViewById(R.id.recycler_view);

        // API response labels
        ipInfoLabels = new LinkedHashMap<>();
        ipInfoLabels.put("country", "国家");
        ipInfoLabels.put("region", "地区");
        ipInfoLabels.put("city", "城市");
        ipInfoLabels.put("city_code", "城市代码");
        ipInfoLabels.put("county", "区/县");
        ipInfoLabels.put("isp", "运营商");
        ipInfoLabels.put("ip", "IP地址");
        // Each key must match a field name in the response body exactly, because parseIpResult
        // passes it straight to getString.
        ipInfoLabels.put("lnt", "经度");
        ipInfoLabels.put("lat", "纬度");

        query_ivw.setOnClickListener(v -> searchTypedIp(ipEdtTxt, v));
        useMyIpTvw.setOnClickListener(this::useMyIp);
    }

    private void searchTypedIp(EditText ipEdtTxt, View v) {
        String ip = ipEdtTxt.getText().toString();
        // Only an empty field is rejected; whitespace-only text counts as input and is sent as
        // typed.
        if (ip.isEmpty()) {
            snackBar(R.string.hint_please_input_ip);
            return;
        }
        queryIp(ip);
    }

    private void useMyIp(View v) {
        // A null address is what tells queryIp to fetch the public address first.
        queryIp(null);
    }

    /**
     * 显示查询结果的网格视图
     */
    private void showResultGrid(KeyValueAdapter.DataList dataList) {
        KeyValueAdapter mAdapter = new KeyValueAdapter(this, dataList);
        // Every result builds a fresh adapter and layout manager, replacing the previous grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 异步获取当前公网IP地址
     */
    private void fetchPublicIp() {
        c0 mOkHttpClient = HttpClientHelper.getClient();
        e0.a builder = new e0.a();
        builder.i("https://api.service.example/api/v2/ip.php");
        builder.c();
        // A request failure is reported through uiError; the success branch parses the body with
        // Gson.
        mOkHttpClient.v(builder.b()).j(new g_2() {
            @Override
            public void r(f_2 call, IOException e) {
                uiError(e.toString());
            }

            @Override
            public void m(f_2 call, g0 response) {
                h0 body = response.b();
                // A missing body ends the lookup without any message to the user.
                if (body == null) {
                    return;
                }
                String jsonStr = body.r();
                IPBody ip = new Gson().fromJson(jsonStr, IPBody.class);
                // Only code 0 continues; any other code ends silently.
                if (ip.getCode() == 0) {
                    String ipAddress = ip.getData().getIp();
                    if (ipAddress == null) {
                        uiError(activity.getString(R.string.query_error));
                    } else {
                        // The address is non-null here, so queryIp goes straight to the lookup
                        // instead of looping back into fetchPublicIp.
                        queryIp(ipAddress);
                    }
                }
            }
        });
    }

    /**
     * 解析IP查询结果
     */
    private void parseIpResult(JSONObject jsonObject) {
        try {
            // A missing body object or any missing labelled field throws, so one absent field
            // drops the whole result instead of showing a partial grid.
            JSONObject body = jsonObject.getJSONObject("showapi_res_body");
            Iterator<Map.Entry<String, String>> iterator = ipInfoLabels.entrySet().iterator();
            KeyValueAdapter.DataList dataList = new KeyValueAdapter.DataList(activity);

            while (iterator.hasNext()) {
                String key = iterator.next().getKey();
                dataList.add(ipInfoLabels.get(key), body.getString(key));
            }
            // Posting to the UI thread keeps the adapter update there whatever thread called this
            // method.
            runOnUiThread(() -> showResultGrid(dataList));
        } catch (JSONException e) {
            e.printStackTrace();
            error(e.toString());
        }
    }

    /**
     * 执行IP查询
     */
    public void queryIp(String ip) {
        if (ip == null) {
            fetchPublicIp();
            return;
        }

        ApiRequest request = ApiRequest.create(activity);
        // The request carries the id "20-1" and the address as its only parameter.
        request.setApiId("20-1");
        request.addParam("ip", ip);
        request.setCallback(new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // Parsing and grid setup are moved onto the UI thread before they touch any views.
                activity.runOnUiThread(() -> handleResult(response));
            }

            @Override
            public void onError(String message) {
                error(message);
            }

            private void handleResult(JSONObject response) {
                parseIpResult(response);
            }
        });
        request.execute();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUI() {
    }
}
