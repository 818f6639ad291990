/*
 * Draws a random integer between two typed bounds when the button is pressed, shows it, and
 * relabels the button for the next draw.
 */
package com.Belnofen.WoodenLetter.program;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.google.android.material.snackbar.Snackbar;
import com.litesuits.common.utils.RandomUtil;

import java.math.BigInteger;

/**
 * 随机数生成
 */

public class RandomNumberActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random);
        AppCompatButton randomBtn = findViewById(R.id.randomBtn);
        AppCompatEditText randomMinEdtTxt = findViewById(R.id.randomMinEdtTxt);
        AppCompatEditText randomMaxEdtTxt = findViewById(R.id.randomMaxEdtTxt);
        AppCompatTextView randomRstTvw = findViewById(R.id.randomRstTvw);
        randomBtn.setOnClickListener(view -> {
            // An empty field, a value that is not a whole number, or a bound outside int range all
            // show the same hint and draw nothing.
            if (randomMinEdtTxt.getText().toString().isEmpty() | randomMaxEdtTxt.getText().toString().isEmpty()) {
                Snackbar.make(randomMaxEdtTxt, R.string.value_empty_hint, 1500).show();
                return;
            }
            BigInteger aInteger;
            BigInteger bInteger;
            try {
                aInteger = BigInteger.valueOf(Long.parseLong(randomMinEdtTxt.getText().toString()));
                // The maximum is passed to RandomUtil.getRandom plus one, so entering 1 and 6
                // passes 1 and 7.
                bInteger = BigInteger.valueOf(1 + Long.parseLong(randomMaxEdtTxt.getText().toString()));
            } catch (NumberFormatException e) {
                Snackbar.make(randomMaxEdtTxt, R.string.value_empty_hint, 1500).show();
                return;
            }
            // bitLength ignores the sign, so a value passes only if it fits in an int, from
            // -2147483648 to 2147483647. A maximum of 2147483647 becomes 2147483648 after the plus
            // one, has bitLength 32, and is rejected.
            if (aInteger.bitLength() > 31 || bInteger.bitLength() > 31) {
                Snackbar.make(randomMaxEdtTxt, R.string.value_empty_hint, 1500).show();
                return;
            }
            randomRstTvw.setText(String.valueOf(RandomUtil.getRandom(aInteger.intValue(), bInteger.intValue())));
            randomBtn.setText(R.string.rand_next);
        });
    }
}
