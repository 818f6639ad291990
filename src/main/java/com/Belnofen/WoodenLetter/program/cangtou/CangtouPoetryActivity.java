/*
 * Collects a poem type, a yayun type, a line length of 5 or 7 and an input text, sends them to API
 * "950-1" through ApiRequest, and lists the returned strings one per row. The type and yayun
 * choices are stored as list positions under shared-data keys and read back both by the dialogs
 * and by the request. A success response is parsed with Gson into ResultBody and shown on the UI
 * thread, while an error or empty input restores the list and hides the progress bar.
 */
package com.Belnofen.WoodenLetter.program.cangtou;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.BaseRecyclerAdapter;
import com.Belnofen.WoodenLetter.util.DensityUtil;
import com.Belnofen.WoodenLetter.util.net.ApiCallback;
import com.Belnofen.WoodenLetter.util.net.ApiRequest;
import com.Belnofen.WoodenLetter.view.ListDividerDecoration;

import java.util.List;

import org.json.JSONObject;

public class CangtouPoetryActivity extends BaseActivity {
    private LinearLayout typeLayout;
    private TextView typeText;
    private RadioGroup radioGroup;
    private LinearLayout yayunLayout;
    private TextView yayunText;
    private EditText inputEdit;
    private RecyclerView recyclerView;
    private ContentLoadingProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cangtou_poetry);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        //初始化诗词类型选择
        typeLayout = findViewById(R.id.type_ly);
        typeText = findViewById(R.id.type_tvw);
        typeLayout.setOnClickListener(v ->
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The dialog preselects the saved position; picking an item saves it, refreshes both
            // labels and closes the dialog.
            builder.setSingleChoiceItems(R.array.cangtou_type, getType(), ((dialog, which) ->
            {
                saveType(which);
                updateLabels();
                dialog.dismiss();
            }));
            builder.show();
        });
        //初始化押韵类别
        yayunLayout = findViewById(R.id.yayun_ly);
        yayunText = findViewById(R.id.yayun_tvw);
        yayunLayout.setOnClickListener(v ->
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // This follows the same flow as the type dialog, for the yayun setting.
            builder.setSingleChoiceItems(R.array.yayun_type, getYayunType(), ((dialog, which) ->
            {
                saveYayunType(which);
                updateLabels();
                dialog.dismiss();
            }));
            builder.show();
        });
        //初始化字数选择
        radioGroup = findViewById(R.id.radio_group);
        //初始化生成诗词提词器
        TextView textView = findViewById(R.id.generateTvw);
        textView.setOnClickListener(v ->
        {
            // The list is hidden and the progress bar shown before the request, so every way out
            // of requestPoetry has to undo both.
            recyclerView.setVisibility(View.GONE);
            progressBar.show();
            requestPoetry();
        });
        //初始化输入框
        inputEdit = findViewById(R.id.input_edttxt);
        //初始化诗词列表
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new ListDividerDecoration(this, DividerItemDecoration.VERTICAL,
                R.drawable.list_divider, DensityUtil.dp2px(activity, 16f)));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        progressBar = findViewById(R.id.progress_bar);
        // The progress bar starts hidden and appears only after a generate tap.
        progressBar.hide();
        initLabels();
    }


    private void showResult(ResultBody body) {
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.hide();
        List<String> results = body.getShowapi_res_body().getList();
        // Each response builds a new adapter, which replaces the previous list entirely.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(activity,
                results, R.layout.list_item_text) {
            @Override
            public void onBindViewHolder(BaseRecyclerAdapter.ItemViewHolder holder, int position) {
                holder.setText(R.id.text, results.get(position));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void saveType(int position) {
        setShareData("cangtou_type", position);
    }

    private void saveYayunType(int position) {
        setShareData("cangtou_yayun_type", position);
    }

    /**
     * Any state other than the five-word button being checked, including no button checked, yields
     * "7".
     */
    private String getWordCount() {
        if (radioGroup.getCheckedRadioButtonId() == R.id.five_words_radio) {
            return "5";
        } else {
            return "7";
        }
    }

    private void initLabels() {
        updateLabels();
    }

    /**
     * 获取选择的诗词类型
     *
     * @return 返回选择项在list中的位置
     */
    private int getType() {
        return getShareData("cangtou_type", 0);
    }

    /**
     * 获取押韵类型
     */
    private int getYayunType() {
        return getShareData("cangtou_yayun_type", 0);
    }

    private void requestPoetry() {
        // Empty input never reaches the API, and the view state set by the generate click is
        // restored here.
        if (inputEdit.getText().length() == 0) {
            toast(R.string.input_content_empty);
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.hide();
            return;
        }
        ApiRequest request = ApiRequest.with(activity);
        request.setApi("950-1");
        request.addParam("num", getWordCount());
        // Stored positions are zero-based and the API gets them one-based, so the first entry of
        // the type array is sent as "1".
        request.addParam("type", (getType() + 1) + "");
        request.addParam("key", inputEdit.getText().toString());
        request.addParam("yayuntype", (getYayunType() + 1) + "");
        request.setCallback(new ApiCallback() {
            @Override
            public void onError(String err) {
                // View changes are posted to the UI thread, just as in onSuccess.
                activity.runOnUiThread(() -> {
                    recyclerView.setVisibility(View.VISIBLE);
                    progressBar.hide();
                });
                uiError(err);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The response object is turned back into a JSON string so Gson can map it onto
                // ResultBody, whose field names match the response keys.
                String json = jsonObject.toString();
                Gson gson = new Gson();
                ResultBody result = gson.fromJson(json, ResultBody.class);
                activity.runOnUiThread(() -> showResult(result));
                Log.d("wtr", json);
            }
        });
        request.start();
    }

    private void updateLabels() {
        // The saved positions index straight into the string arrays, so a stored value must stay
        // within each array's length.
        String[] types = getStringArray(R.array.cangtou_type);
        typeText.setText(types[getType()]);
        String[] yayuns = getStringArray(R.array.yayun_type);
        yayunText.setText(yayuns[getYayunType()]);
    }

}
