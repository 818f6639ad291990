/*
 * Builds a screen with an input field, an output field, an action icon and a copy icon, and
 * attaches click and touch handlers according to a mode read from the launching intent. Only
 * MODE_MD5 is handled here: it sets the toolbar title, the output hint and the action icon's click
 * handler. The copy click handler and the action touch handler are attached whatever the mode.
 */
package com.Belnofen.WoodenLetter.program.otherutils.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.dailyutils.relative.TouchDispatcher;

import exchange.ui.ExchangeClickListener;

public class ExchangeActivity extends BaseActivity {

    public static final int MODE_MD5 = 0;

    public EditText inputEditText;

    public ImageView actionImageView;
    public ImageView copyResultImageView;

    public EditText outputEditText;

    public int mode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        activity = this;

        Intent intent = getIntent();
        // A launch without a "mode" extra falls back to MODE_MD5, so a plain launch still gets the
        // MD5 setup.
        mode = intent.getIntExtra("mode", MODE_MD5);

        Toolbar toolbar = findViewById(R.id.toolbar);
        inputEditText = findViewById(R.id.exchangeInputEdtTxt);
        outputEditText = findViewById(R.id.exchangeOutputEdtTxt);
        actionImageView = findViewById(R.id.exchangeIvw);

        // For any other mode value the action icon gets no click listener, and the toolbar and
        // hint stay as the layout defines them.
        if (mode == MODE_MD5) {
            toolbar.setTitle(R.string.tool_md5);
            actionImageView.setOnClickListener(new ExchangeClickListener(this, 0x1));
            outputEditText.setHint(R.string.ciphertext_hint);
        }
        setSupportActionBar(toolbar);
        copyResultImageView = findViewById(R.id.exchangeCopyRstIvw);
        copyResultImageView.setOnClickListener(new ExchangeClickListener(this, 0x0));
        actionImageView.setOnTouchListener(new TouchDispatcher(0x5, this));
    }
}
