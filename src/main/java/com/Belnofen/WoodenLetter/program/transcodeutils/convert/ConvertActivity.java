/*
 * Hosts one text conversion screen whose behaviour comes from a Converter chosen by an int type
 * passed in the launching Intent. onCreate finds the source and result fields and the two buttons,
 * installs the toolbar, then asks ConverterFactory for the converter and lets bindConverter copy
 * its texts, hints and click listeners onto those views. The converter reads and writes the screen
 * through the public getters, getSourceText and setResultText. It is refreshed on every resume,
 * including the first one after onCreate, and released on destroy.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.convert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cn.lanrofen.view.PerfectButton;

import com.Belnofen.WoodenLetter.BaseActivity;

import app.util4.AppContext;

import converters.ConvertItem;
import converters.Converter;
import converters.ConverterFactory;

public class ConvertActivity extends BaseActivity {

    private EditText sourceInput;
    private PerfectButton convertButton;
    private PerfectButton copyButton;
    private EditText resultInput;
    private Converter converter;

    /**
     * The extra key must match the one read in onCreate; an Intent built without it makes onCreate
     * ask the factory for type -1.
     */
    public static Intent createIntent(Activity from, int type) {
        return new Intent(from, ConvertActivity.class)
                .putExtra("arg_convert_type", type);
    }

    /**
     * Needs the views and the support action bar to be set up first, so it only runs at the end of
     * onCreate. Both button listeners come from the converter, so what the buttons do is decided
     * entirely there.
     */
    private void bindConverter(ConvertItem converter) {
        getCopyButton().setText(converter.getCopyButtonText());
        getConvertButton().setText(converter.getConvertButtonText());
        getSupportActionBar().setTitle(converter.getTitle());
        getSourceInput().setHint(converter.getSourceHint());
        getResultInput().setHint(converter.getResultHint());
        getConvertButton().setOnClickListener(converter.getConvertListener());
        getCopyButton().setOnClickListener(converter.getCopyListener());
    }

    /**
     * Wired in onCreate to a separate view, not to the copy button, whose listener comes from the
     * converter instead.
     */
    private void onCopyClicked(View v) {
        AppContext.copyText(getResultInput().getText().toString());
        showToastRes(2131952226);
    }


    public PerfectButton getCopyButton() {
        return copyButton;
    }

    public EditText getSourceInput() {
        return sourceInput;
    }

    public String getSourceText() {
        return getSourceInput().getText().toString();
    }

    public EditText getResultInput() {
        return resultInput;
    }

    public PerfectButton getConvertButton() {
        return convertButton;
    }

    public void setResultText(CharSequence text) {
        getResultInput().setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492903);
        sourceInput = findViewById(2131296818);
        convertButton = findViewById(2131297308);
        copyButton = findViewById(2131297596);
        resultInput = findViewById(2131297210);

        setSupportActionBar(((Toolbar) findViewById(2131297599)));

        findViewById(2131296702).setOnClickListener(this::onCopyClicked);

        converter = ConverterFactory.create(this, getIntent().getIntExtra("arg_convert_type", -1));
        bindConverter(converter);
    }

    @Override
    protected void onDestroy() {
        converter.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (converter != null) {
            converter.refresh();
        }
    }
}
