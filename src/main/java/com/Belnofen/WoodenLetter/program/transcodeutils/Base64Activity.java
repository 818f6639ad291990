/*
 * Encodes the input field's text to Base64 or decodes Base64 from it, writing the result into the
 * output field; a copy icon sends that output to the clipboard.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.view.PerfectButton;
import com.litesuits.common.assist.Base64;

public class Base64Activity extends BaseActivity {
    private EditText inputText;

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
        toBtn.setText(R.string.encode);
        reductionBtn.setText(R.string.decode);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.Base64编码转换);
        inputText.setHint(R.string.input_content_hint);
        outEdt.setHint(R.string.conversion_output);
        toBtn.setOnClickListener(view -> {
            String writeSource = inputText.getText().toString();
            // getBytes and new String both use the platform default charset, so non-ASCII text
            // round-trips only when encoding and decoding run under the same charset.
            outEdt.setText(new String(Base64.encode(writeSource.getBytes(), 0)));
        });

        reductionBtn.setOnClickListener(view -> {
            String unWriteSource = inputText.getText().toString();
            byte[] decoded;
            // A decoding failure arrives as IllegalArgumentException and is turned into null so
            // that the fallback below can try again.
            try {
                decoded = Base64.decode(unWriteSource, 0);
            } catch (IllegalArgumentException e) {
                decoded = null;
            }
            // When the input starts with "/" and cannot be decoded as it is, every "/" is removed
            // before decoding, not only the leading one.
            if (decoded == null && unWriteSource.startsWith("/")) {
                try {
                    decoded = Base64.decode(unWriteSource.replace("/", ""), 0);
                } catch (IllegalArgumentException e) {
                    decoded = null;
                }
            }
            // If both attempts fail, the output keeps its previous text and no message is shown.
            // Decoded bytes that are not valid text in the default charset appear as replacement
            // characters.
            if (decoded != null) {
                outEdt.setText(new String(decoded));
            }
        });
    }
}
