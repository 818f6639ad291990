/*
 * Looks up location data for an IP address and shows it as a two-column grid. A click on the query
 * icon passes the typed address, and a click on the use-my-IP text passes null. queryIp runs
 * requestIpInfo on a new thread, which picks one of two endpoints, parses the JSON response body
 * and builds one grid item per entry of infoLabels, in its insertion order. Results and failures
 * go back to the UI thread through runOnUiThread, and infoLabels is filled in onCreate, then read
 * by the worker thread.
 */
package com.Belnofen.WoodenLetter.program;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.InfoGridAdapter;
import com.api.request.ApiRequest;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IPQueryActivity extends BaseActivity {

    private RecyclerView recyclerView;

    /**
     * Maps response field names to display labels; the LinkedHashMap keeps the insertion order
     * from onCreate, and that order becomes the grid order.
     */
    private LinkedHashMap<String, String> infoLabels;  //信息标题

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    private void onUseMyIpClick(View view) {
        queryIp(null);
    }

    private void onQueryClick(EditText editText, View view) {
        String ip = editText.getText().toString();
        // Only an empty string is refused; any other text, including spaces alone, is sent as
        // typed.
        if (ip.isEmpty()) {
            snackBar(R.string.hint_please_input_ip);
            return;
        }
        queryIp(ip);
    }

    private void showResults(InfoGridAdapter.InfoBuilder infoBuilder) {
        // A new adapter and layout manager are set for each result, replacing any earlier grid.
        InfoGridAdapter infoGridAdapter = new InfoGridAdapter(this, infoBuilder);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(infoGridAdapter);
    }

    private void requestIpInfo(String ip) {
        String url;
        ApiRequest showApi;
        // Without an IP the own address is queried
        if (ip == null) {
            url = "http://route.showapi.com/632-1";
            showApi = new ApiRequest(url, "YOUR_APP_ID", "YOUR_APP_SECRET");
        } else {
            url = "http://route.showapi.com/20-1";
            showApi = new ApiRequest(url, "YOUR_APP_ID", "YOUR_APP_SECRET").addParam("ip", ip);
        }
        // Runs on the worker thread started by queryIp; the response must be a JSON object that
        // holds showapi_res_body, or the catch below runs.
        String response = showApi.execute();
        try {
            JSONObject json = new JSONObject(response);
            JSONObject showapi_res_body = json.getJSONObject("showapi_res_body");
            Iterator<Map.Entry<String, String>> iterator = infoLabels.entrySet().iterator();
            InfoGridAdapter.InfoBuilder infoBuilder = new InfoGridAdapter.InfoBuilder(activity);
            while (iterator.hasNext()) {
                String key = iterator.next().getKey();
                // Every key in infoLabels must exist in the response body. A missing field throws
                // JSONException, which drops the whole result: the grid is cleared and the failure
                // told.
                infoBuilder.addItem(infoLabels.get(key), showapi_res_body.getString(key));
            }
            // The builder is handed to the UI thread, because the views may only be changed there.
            runOnUiThread(() -> showResults(infoBuilder));
        } catch (JSONException e) {
            Log.d("wtr", e.toString());
            e.printStackTrace();
            runOnUiThread(() -> {
                recyclerView.setAdapter(null);
                Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
            });
        }
    }

    public void queryIp(String ip) {
        // Each call starts its own thread, so repeated clicks can run at the same time, and
        // whichever finishes last sets the grid.
        new Thread(() -> requestIpInfo(ip)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_ip_query);
        ImageView imageView = (ImageView) findViewById(R.id.query_ivw);
        EditText editText = (EditText) findViewById(R.id.ipEdtTxt);
        TextView useMyIp = (TextView) findViewById(R.id.useMyIpTvw);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Filled before the click listeners are set, so no query can start while the map is still
        // empty.
        infoLabels = new LinkedHashMap<>();
        infoLabels.put("country", "国家");
        infoLabels.put("region", "地区");
        infoLabels.put("city", "城市");
        infoLabels.put("city_code", "城市代码");
        infoLabels.put("county", "区/县");
        infoLabels.put("isp", "运营商");
        infoLabels.put("ip", "IP地址");
        infoLabels.put("lnt", "经度");
        infoLabels.put("lat", "纬度");
        imageView.setOnClickListener(view -> onQueryClick(editText, view));
        useMyIp.setOnClickListener(this::onUseMyIpClick);
    }
}
