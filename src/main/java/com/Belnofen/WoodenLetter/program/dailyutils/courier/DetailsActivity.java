/*
 * Shows the tracking history of one parcel, which is passed in as a serialized item. initViews
 * builds the views; onCreate then reads the item, titles the toolbar, attaches an empty
 * DetailsAdapter and starts a TrackRequest, whose callbacks are posted back to the UI thread. On
 * success the status text becomes the toolbar subtitle and each event row is appended to the list.
 * On failure a toast is shown instead, and the progress bar is hidden in both cases.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.courier;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import decoration.DividerDecoration;

/**
 * DetailsActivity 是快递物流详情查询Activity
 *
 */

//查快递
public class DetailsActivity extends BaseActivity {
    private DetailsAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_courier_details);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerDecoration(this, 1, R.drawable.recyclerview_divider, 0));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Each appended event animates in over 500 ms, because showResults inserts the rows one at
        // a time.
        animator.setAddDuration(500);
        animator.setRemoveDuration(500);
        recyclerView.setItemAnimator(animator);
        setSupportActionBar(findViewById(R.id.toolbar));
        progressBar = findViewById(R.id.progress);
    }

    //显示Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The code below uses recyclerView, which only initViews assigns, so initViews must have
        // run inside this super call.
        super.onCreate(savedInstanceState);

        //获取传入的信息。
        final CourierItem item = (CourierItem) getIntent().getExtras().getSerializable("itemData");

        Toolbar toolbar = findViewById(R.id.toolbar);
        // A missing remark and the placeholder "no remark" string both fall back to a generic
        // title; any other remark becomes the title.
        if (item.getRemark() == null || item.getRemark().equals(getString(R.string.text_remark_no))) {
            toolbar.setTitle(R.string.text_confirming_goods);
        } else {
            toolbar.setTitle(item.getRemark());
        }

        // The list starts empty; rows arrive only through addItem in showResults.
        adapter = new DetailsAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The item's company and order number go into the request. No phone is set, so no phone is
        // sent.
        TrackRequest.create(activity)//建立服务
                .setCompany(item.getCompany())//设置公司
                .setOrderNumber(item.getOrder())//设置单号
                .setCallback(new TrackCallback() {
                    @Override
                    public void onSuccess(String text, JSONArray data) {
                        // Posted to the UI thread because showResults touches views.
                        activity.runOnUiThread(() -> showResults(toolbar, text, data));
                    }

                    @Override
                    public void onFailure() {
                        activity.runOnUiThread(DetailsActivity.this::showError);
                    }
                })
                .execute();
    }

    //显示成功的结果
    private void showResults(Toolbar toolbar, String text, JSONArray data) {
        // The text is the mapped status label, or the error string when the reply carried status
        // -1.
        toolbar.setSubtitle(text);
        progressBar.setVisibility(View.GONE);
        for (int i = 0; i < data.length(); i++) {
            try {
                // An entry missing "time" or "context" throws JSONException and is skipped, but
                // the remaining entries are still added.
                JSONObject object = data.getJSONObject(i);
                HashMap<String, String> item = new HashMap<>();
                item.put("time", object.getString("time"));
                item.put("context", object.getString("context"));
                adapter.addItem(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //显示数据加载失败
    private void showError() {
        progressBar.setVisibility(View.GONE);
        // The subtitle and the list stay empty; only the toast tells the user the query failed.
        showToastRes(R.string.text_confirming_goods_err);
    }
}
