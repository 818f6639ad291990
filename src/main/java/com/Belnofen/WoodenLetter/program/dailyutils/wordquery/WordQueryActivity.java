/*
 * Looks up synonyms or antonyms of a typed word through a ShowApiRequest and lists the words it
 * returns. Tapping the search icon and switching the radio choice both lead into query, which
 * clears the list, shows the progress bar and starts a request whose API id follows the checked
 * radio button. The JSON reply is parsed with Gson into WordBody and handed to the UI thread,
 * where the list is filled or a no-result toast appears. Failures show an error and hide the
 * progress bar. Long-pressing a listed word opens a dialog with its detail text.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.wordquery;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.adapter.BaseRecyclerAdapter;
import com.Belnofen.WoodenLetter.util.network.ResponseCallback;
import com.Belnofen.WoodenLetter.util.network.ShowApiRequest;
import com.Belnofen.WoodenLetter.view.DividerItemDecoration;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WordQueryActivity extends BaseActivity {

    /**
     * Starts as an empty list in setupAdapter; query clears it and showResults replaces its data.
     */
    private BaseRecyclerAdapter<WordBody.ShowapiResBodyBean.ResultBean> wordAdapter;
    private RadioGroup radioGroup;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_query);
        radioGroup = findViewById(R.id.radio_group);
        RadioButton rb = findViewById(R.id.synonyms_radio);
        progressBar = findViewById(R.id.progress_bar);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        EditText editText = findViewById(R.id.query_edit);
        ImageView imageView = findViewById(R.id.query_ivw);
        imageView.setOnClickListener(v -> onSearchClick(editText, v));
        // Switching between the two modes re-runs the search on the current text by simulating a
        // tap on the search icon, so an empty box gives the empty-input toast.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> imageView.performClick());
        // Must run before setAdapter below, because wordAdapter is only assigned inside
        // setupAdapter.
        setupAdapter();
        recyclerView.setAdapter(wordAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1,
                R.drawable.list_divider_pd_16, 0));
    }

    private void setupAdapter() {
        List<WordBody.ShowapiResBodyBean.ResultBean> wordBodyList = new ArrayList<>();
        (wordAdapter = new BaseRecyclerAdapter<WordBody.ShowapiResBodyBean.ResultBean>(activity, wordBodyList,
                R.layout.list_item_idiom) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // Each row shows only the word; its detail text is reserved for the long-press
                // dialog.
                holder.setText(R.id.text, getData().get(position).getWords());
            }
        }).setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, List list, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseRecyclerAdapter adapter, List list, View view, int position) {
                // Casts the raw list entry back to ResultBean so its detail text can become the
                // dialog body.
                WordBody.ShowapiResBodyBean.ResultBean resultBean = (WordBody.ShowapiResBodyBean.ResultBean) list.get(position);
                String detail = resultBean.getWordsDetail();
                dialog(getResources().getString(R.string.word_details_msg), detail);
            }
        });
    }

    private void onSearchClick(EditText editText, View v) {
        query(editText.getText().toString());
    }

    private void query(String words) {
        // Only an exactly empty string is rejected; whitespace-only input is still sent as the
        // keyword.
        if (words.isEmpty()) {
            toast(R.string.input_content_empty);
            return;
        }
        // Old results are cleared before the request, so stale words are not shown while the
        // progress bar spins.
        wordAdapter.clear();
        progressBar.setVisibility(View.VISIBLE);
        ShowApiRequest request = ShowApiRequest.newInstance(activity);
        request.setCallback(new ResponseCallback() {
            private void handleResult(List<WordBody.ShowapiResBodyBean.ResultBean> resultBeans) {
                progressBar.setVisibility(View.GONE);
                // A reply without a result list is reported as no result instead of being shown as
                // an empty list.
                if (resultBeans == null) {
                    toast(R.string.no_result);
                } else {
                    showResults(resultBeans);
                }
            }

            private void handleError(String error) {
                error(error);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(JSONObject response) {
                // Turning the JSONObject back into a string lets Gson map it onto the WordBody
                // bean tree.
                String jsonString = response.toString();
                List<WordBody.ShowapiResBodyBean.ResultBean> resultBeans =
                        new Gson()
                                .fromJson(jsonString, WordBody.class).getShowapi_res_body().getResult();
                // Views may only be touched on the UI thread, so the parsed list is posted there
                // before the progress bar and adapter are updated.
                activity.runOnUiThread(() -> handleResult(resultBeans));
            }

            @Override
            public void onFailure(String errorMsg) {
                activity.runOnUiThread(() -> handleError(errorMsg));
            }
        });
        request.addParam("keyWords", words);
        // API id depends on the checked radio button: antonyms or synonyms
        String api_code = radioGroup.getCheckedRadioButtonId() == R.id.antonym_radio ?
                "1624-2" : "1624-1";
        // The callback, keyword and API id are all set before start is called.
        request.setApiId(api_code);
        request.start();
    }


    private void showResults(List<WordBody.ShowapiResBodyBean.ResultBean> list) {
        // Replaces the adapter contents with the new list.
        wordAdapter.setData(list);
    }


}
