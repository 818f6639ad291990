/*
 * Lets the user type or paste a tracking number and shows its history in a list. On opening it
 * offers to query a number-like clipboard text, unless that text is the last number queried, and a
 * stored last number can be re-queried from its own row. Every query clears the list, shows the
 * progress bar and runs the shared CourierQuery with this activity as callback; a non-empty result
 * is remembered as the last query.
 */
package com.Belnofen.WoodenLetter.program.courier;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.view.ListDividerDecoration;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KuaidiLiteActivity extends BaseActivity implements QueryCallback {
    private EditText queryEdit;
    private View progressBar, queryIcon;
    private RecyclerView recyclerView;
    private DetailsAdapter adapter;
    private String queryNumber;
    private LinearLayout lastCourierLayout;

    /**
     * Offers the clipboard text only when it holds a run of more than 8 digits and is under 20
     * characters; for example a 12-character text containing 10 digits in a row qualifies.
     */
    private void checkClipboardNumber() {
        final String clipboard = AppUtil.getClipboardText();
        // A clipboard equal to the stored last query is not offered again.
        if (clipboard.equals(getShareData("last_query_courier", (String) null))) {
            return;
        }
        String query = extractNumber(clipboard);
        if (query.length() > 8 && clipboard.length() < 20) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinator), R.string.courier_number_has_been_copied, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.query, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole clipboard text is queried, not only the digit run found by
                    // extractNumber.
                    queryCourier(clipboard);
                }
            });
            snackbar.l();
        }
    }

    /**
     * The carrier becomes the list header, and the number is stored as the last query only when
     * events came back; an empty result shows a toast instead.
     */
    @Override
    public void onSuccess(final String company, final JSONArray data) {
        activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            adapter.setHeader(company);
            if (data.length() > 0) {
                setShareData("last_query_courier", queryNumber);
            } else activity.toast(R.string.not_courier_info);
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
        activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            toast(R.string.query_error);
        });
    }

    /**
     * Returns the first run of digits, or an empty string when there is none; "AB12CD345" gives
     * "12".
     */
    public String extractNumber(String input) {
        Pattern pattern = Pattern.compile("(\\d+)");
        Matcher matcher = pattern.matcher(input);
        return matcher.find() ? matcher.group(0) : "";
    }

    /**
     * The last-number row is hidden and old rows cleared before the new query starts.
     */
    public void queryCourier(String express) {
        if (lastCourierLayout.getVisibility() == View.VISIBLE) {
            lastCourierLayout.setVisibility(View.GONE);
        }
        adapter.clear();
        progressBar.setVisibility(View.VISIBLE);
        final CourierQuery courierQuery = CourierQuery.getInstance();
        courierQuery.setNumber(express);
        courierQuery.setCallback(this);
        courierQuery.execute();
        // Kept for onSuccess, which stores it as the last query.
        queryNumber = express;
    }

    //设置布局
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_kuaidi_lite);
        queryIcon = findViewById(R.id.query_ivw);
        queryEdit = findViewById(R.id.query_edit);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new DetailsAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ListDividerDecoration(this,
                LinearLayoutManager.VERTICAL, R.drawable.list_divider, 0));
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.a(500);
        itemAnimator.b(500);
        recyclerView.setItemAnimator(itemAnimator);
        lastCourierLayout = findViewById(R.id.query_last_courier_lly);
        // Child 0 of the row shows the stored number and child 1 re-queries it.
        String last = getShareData("last_query_courier", (String) null);
        if (last != null) {
            lastCourierLayout.setVisibility(View.VISIBLE);
            ((TextView) lastCourierLayout.getChildAt(0)).setText(last);
            lastCourierLayout.getChildAt(1).setOnClickListener(v -> queryCourier(last));
        } else lastCourierLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkClipboardNumber();
        // An empty entry is ignored; any other text is queried as typed.
        queryIcon.setOnClickListener(v -> {
            String express = queryEdit.getText().toString();
            if (express.length() == 0) {
                return;
            }
            queryCourier(express);
        });
    }
}
