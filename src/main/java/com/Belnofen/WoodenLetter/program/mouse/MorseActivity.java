/*
 * Converts text typed by the user to Morse code and back with MorseCode.encode and
 * MorseCode.decode, and copies the output to the clipboard. Both actions read the same input field
 * and write to the same output field.
 */
package com.Belnofen.WoodenLetter.program.mouse;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.view.PerfectButton;

public class MorseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is activity_bid, and the toolbar title is set here from a string resource.
        setContentView(R.layout.activity_bid);
        EditText text_edtTxt = findViewById(R.id.textEdtTxt);
        PerfectButton to_btn = findViewById(R.id.toBtn);
        PerfectButton reduction_btn = findViewById(R.id.reductionBtn);
        EditText out_edtTxt = findViewById(R.id.outEdtTxt);
        Toolbar title_toolbar = findViewById(R.id.toolbar);
        title_toolbar.setTitle(R.string.摩斯电码);
        ImageView copy_ivw = findViewById(R.id.copy_ivw);
        copy_ivw.setOnClickListener(v -> {
            // Copies whatever the output field holds, even when it is empty, and confirms with a
            // toast.
            AppUtil.copyToClipboard(out_edtTxt.getText().toString());
            toast(R.string.copy_completed);
        });
        to_btn.setOnClickListener(v -> {
            String inputStr = text_edtTxt.getText().toString();
            // Empty input shows a snackbar, and the output is left unchanged.
            if (inputStr.isEmpty()) {
                snackBar(R.string.please_input_text);
                return;
            }
            out_edtTxt.setText(MorseCode.encode(inputStr));
        });
        reduction_btn.setOnClickListener(v -> {
            // Decoding reads the input field, not the output, so to reverse a result the user must
            // put it in the input field.
            String inputStr = text_edtTxt.getText().toString();
            if (inputStr.isEmpty()) {
                snackBar(R.string.please_input_text);
                return;
            }
            out_edtTxt.setText(MorseCode.decode(inputStr));
        });
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }
}
