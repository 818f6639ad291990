/*
 * Morse code screen on the shared two-button layout. The first button encodes the input through
 * MorseCoder.encode, the second decodes it through MorseCoder.decode, and the copy icon copies
 * whatever the output field shows.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils.mouse;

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
    protected void initData() {

    }

    @Override
    protected void initUI() {

    }

    /**
     * Unlike the other screens on this layout, no button labels or input hints are set here.
     * initData and initUI are left empty, so all setup happens in onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid);

        EditText inputView = findViewById(R.id.textEdtTxt);
        PerfectButton toBtn = findViewById(R.id.toBtn);
        PerfectButton reductionBtn = findViewById(R.id.reductionBtn);
        EditText outputView = findViewById(R.id.outEdtTxt);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.摩斯电码);

        ImageView copyIv = findViewById(R.id.copy_ivw);
        copyIv.setOnClickListener(view -> {
            AppUtil.copyText(outputView.getText().toString());
            toast(R.string.copy_completed);
        });

        toBtn.setOnClickListener(view -> {
            String inputText = inputView.getText().toString();
            // Empty input is stopped with a snackbar before it reaches the coder. Any other text,
            // even spaces alone, is passed on and replaces the output.
            if (inputText.isEmpty()) {
                snackBar(R.string.please_input_text);
                return;
            }

            String outputText = MorseCoder.encode(inputText);
            outputView.setText(outputText);
        });

        reductionBtn.setOnClickListener(view -> {
            String inputText = inputView.getText().toString();
            // This is the same guard as for encoding, so decode never receives an empty string
            // from this screen.
            if (inputText.isEmpty()) {
                snackBar(R.string.please_input_text);
                return;
            }

            String outputText = MorseCoder.decode(inputText);
            outputView.setText(outputText);
        });
    }
}
