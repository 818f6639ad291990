/*
 * Shows the tracking history of one record passed in under the "itemData" extra. The toolbar title
 * is the record's remark, or a generic title when the remark is missing or equals the placeholder
 * stored for blank remarks. The shared CourierQuery instance is given the order number and a
 * callback and then executed; the callback switches to the UI thread, hides the progress bar and
 * either sets the carrier subtitle and appends one row per event, or shows an error toast.
 */
package com.Belnofen.WoodenLetter.program.courier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.view.ListDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private DetailsAdapter adapter;
    private ProgressBar progressBar;

    //无需初始化数据
    @Override
    protected void initData() {}

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_details);
        recyclerView = findViewById(R.id.detailsRecVw);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.list_divider, 0));
        // Rows animate in and out over 500 ms.
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.a(500);
        itemAnimator.b(500);
        recyclerView.setItemAnimator(itemAnimator);
        setSupportActionBar(findViewById(R.id.toolbar));
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        LogisticsRecord record = (LogisticsRecord) bundle.getSerializable("itemData");
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The placeholder text saved for a blank remark is treated like no remark.
        if (record.getRemark() != null && !record.getRemark().equals(getString(R.string.not_remark))) {
            toolbar.setTitle(record.getRemark());
        } else toolbar.setTitle(R.string.logistics_info);
        adapter = new DetailsAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The instance is shared with KuaidiLiteActivity, so its number and callback are set here
        // right before execute.
        final CourierQuery courierQuery = CourierQuery.getInstance();
        courierQuery.setNumber(record.getOrderNumber());
        courierQuery.setCallback(new QueryCallback() {
            @Override
            public void onSuccess(final String company, final JSONArray data) {
                DetailsActivity.this.activity.runOnUiThread(() -> {
                    toolbar.setSubtitle(company);
                    progressBar.setVisibility(View.GONE);
                    // Each event needs "time" and "context"; an entry missing either throws, is
                    // skipped, and the later entries are still added. An empty array leaves the
                    // list empty.
                    for (int i = 0; i < data.length(); ++i) {
                        try {
                            JSONObject log = data.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("time", log.getString("time"));
                            map.put("context", log.getString("context"));
                            adapter.addItem(map);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError() {
                DetailsActivity.this.activity.runOnUiThread(() -> {
                    progressBar.setVisibility(View.GONE);
                    toast(R.string.query_error);
                });
            }
        });
        courierQuery.execute();
    }
}
