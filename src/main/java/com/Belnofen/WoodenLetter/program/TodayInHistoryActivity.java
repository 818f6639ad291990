/*
 * Lists historical events for a month and day, fetched through an ApiRequest. onCreate formats
 * today's date as MMdd and queries it straight away. The switch-date menu item opens an input
 * dialog whose text is queried as typed. A response is shown only when both the outer
 * showapi_res_code and the body's ret_code are 0; otherwise a toast reports the failure. Each
 * successful query replaces the list's adapter with a new one built from the returned list.
 */
package com.Belnofen.WoodenLetter.program;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.BaseRecyclerAdapter;
import com.Belnofen.WoodenLetter.ui.dialog.InputDialog;
import com.Belnofen.WoodenLetter.util.api.ApiCallback;
import com.Belnofen.WoodenLetter.util.api.ApiRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayInHistoryActivity extends BaseActivity {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_in_history);
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        // The first load uses today's date, so the list fills without any user action.
        queryHistory(todayDateString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.today_in_history, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The typed text is passed on unchanged; no format check happens before the request.
        if (id == R.id.action_switch_date) {
            InputDialog inputDialog = new InputDialog(activity);
            inputDialog.setInputTitle(R.string.switch_date);
            inputDialog.setInputHint(R.string.today_in_history_go_hint);
            inputDialog.setPositiveButton(R.string.go, new InputDialog.OnInputListener() {
                @Override
                public void onInput(String text) {
                    queryHistory(text);
                }
            });
            inputDialog.show();
        }


        return super.onOptionsItemSelected(item);
    }

    private String todayDateString() {
        String date = null;
        // MMdd yields four digits, e.g. 5 March becomes 0305; the fixed locale keeps the output
        // the same whatever the device's locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMdd", Locale.CHINA);
        try {
            date = simpleDateFormat.format(new Date());
            System.out.println(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null if formatting threw, and queryHistory then sends null as the date.
        return date;
    }

    private void queryHistory(String date) {
        ApiRequest request = ApiRequest.create(activity);
        request.setApi("119-42");
        request.setCallback(new ApiCallback() {
            @Override
            public void onError(String error) {
                TodayInHistoryActivity.this.error(error);
            }

            @Override
            public void onSuccess(JSONObject result) {
                handleResponse(result);
            }
        });
        request.addParam("date", date);
        request.execute();
    }

    private void handleResponse(JSONObject result) {
        // Parsing and the adapter swap both run on the UI thread, because showHistoryList changes
        // the RecyclerView.
        activity.runOnUiThread(() -> {
            try {
                // Both status codes must be 0. A non-zero code at either level falls through to
                // the toast, while a missing key throws JSONException, which is only logged, so no
                // toast appears.
                int retCode = result.getInt("showapi_res_code");
                if (retCode == 0) {
                    JSONObject body = result.getJSONObject("showapi_res_body");
                    int bodyRetCode = body.getInt("ret_code");
                    if (bodyRetCode == 0) {
                        JSONArray dataArray = body.getJSONArray("list");
                        showHistoryList(dataArray);
                        return;
                    }
                }
                toast(R.string.query_error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private void showHistoryList(JSONArray dataArray) {
        List<JSONObject> dataList = new ArrayList<>();
        // Entries that are not JSON objects are logged and skipped, so the list can be shorter
        // than the array.
        for (int i = 0; i < dataArray.length(); i++) {
            try {
                JSONObject data = dataArray.getJSONObject(i);
                dataList.add(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        BaseRecyclerAdapter<JSONObject> adapter = new BaseRecyclerAdapter<JSONObject>(activity, dataList, R.layout.list_item_today_in_history) {
            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.getView(R.id.header_ivw);
                JSONObject data = this.data.get(position);
                try {
                    // The image is optional per entry. Rows without one reset the view to white
                    // and hide it, so a reused row does not keep an earlier entry's picture.
                    if (data.has("img")) {
                        RequestOptions options = new RequestOptions()
                                .a(new ColorDrawable(Color.WHITE));

                        Glide.with(TodayInHistoryActivity.this.activity)
                                .load(data.getString("img"))
                                .apply(options)
                                .into(imageView);

                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setImageDrawable(new ColorDrawable(Color.WHITE));
                        imageView.setVisibility(View.GONE);
                    }

                    // A missing title or year throws after the image step, leaving that row's text
                    // as it was.
                    holder.setText(R.id.title_tvw, data.getString("title"));
                    holder.setText(R.id.year_tvw, data.getString("year"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // An existing adapter is cleared and detached before the new one is attached, so rows from
        // earlier queries are dropped.
        if (recyclerView.getAdapter() != null) {
            BaseRecyclerAdapter<?> oldAdapter = (BaseRecyclerAdapter<?>) recyclerView.getAdapter();
            oldAdapter.clear();
            recyclerView.setAdapter(null);
        }
        // The view cache is sized to the row count, so rows scrolled off screen keep their bound
        // views instead of being rebound.
        recyclerView.setItemViewCacheSize(dataList.size());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }
}
