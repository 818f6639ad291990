/*
 * Screen that converts links in both directions and writes the result into an output field. One
 * button sends each input line to a short-link task, and the other sends the whole input to a
 * long-URL task; both tasks get the output field captured in onCreate. inputText is kept as a
 * field because onResume also fills it from the clipboard when the clipboard holds a web address.
 * A copy icon puts the output text on the clipboard. UrlFetchTask does its network work through
 * HttpHelper's client inside doInBackground.
 */
package com.Belnofen.WoodenLetter.program.dailyutils.shortlink;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.helper.HttpHelper;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.view.PerfectButton;

import g.d0;
import g.g0;

import java.io.IOException;

public class ShortLinkActivity extends BaseActivity implements View.OnClickListener {
    private EditText inputText;

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {

    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid);
        inputText = findViewById(R.id.textEdtTxt);
        PerfectButton toBtn = findViewById(R.id.toBtn);
        PerfectButton reductionBtn = findViewById(R.id.reductionBtn);
        EditText outEdt = findViewById(R.id.outEdtTxt);
        ImageView copyIvw = findViewById(R.id.copy_ivw);
        copyIvw.setOnClickListener(view -> {
            AppUtil.copyText(outEdt.getText().toString());
            toast(R.string.copy_completed);
        });
        toBtn.setText(R.string.generate_short_url);
        reductionBtn.setText(R.string.reduction_long_url);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.短链生成与还原);
        inputText.setHint(R.string.short_link_generate_hint);
        outEdt.setHint(R.string.conversion_output);
        toBtn.setOnClickListener(view -> {
            String inputLink = inputText.getText().toString();

            // Only a fully empty field is rejected; whitespace or a lone newline passes this
            // check.
            if (inputLink.isEmpty()) {
                snackBar(R.string.please_input_text);
                return;
            }

            // Each line becomes its own task parameter, and split drops trailing empty strings:
            // "a\nb\n" gives ["a", "b"], and an input of just "\n" gives an empty array.
            new ShortLinkTask()
                    .setCallback(new ResultCallback(this, outEdt))
                    .execute(inputLink.split("\n"));
        });

        reductionBtn.setOnClickListener(view -> {
            String inputLink = inputText.getText().toString();

            if (inputLink.isEmpty()) {
                snackBar(R.string.please_input_text);
                return;
            }

            // Unlike the short-link path, the whole text, newlines included, goes to the task as a
            // single parameter.
            new LongUrlTask(this, outEdt)
                    .execute(inputLink);
        });
    }

    @SuppressLint("StaticFieldLeak")
    class UrlFetchTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Only the first parameter is read. An IOException is printed and turned into a null
            // result.
            String url = params[0];
            d0 httpClient = HttpHelper.getClient();
            g0.a_2 builder = new g0.a_2();
            builder.i(url);
            builder.c();
            g0 request = builder.b();

            try {
                return httpClient.s(request).c().K().h().toString();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onResume() {
        // Any failure here is thrown and swallowed, leaving the input as it was, such as when
        // there is no primary clip, the clip has no items or the item has no text.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            String clipText = clipboardManager
                    .getPrimaryClip()
                    .getItemAt(0)
                    .getText()
                    .toString();

            if ((clipText.startsWith("http://") || clipText.startsWith("https://"))
                    && inputText != null) inputText.setText(clipText);

        } catch (Exception ignored) {
        }
        super.onResume();
    }
}
