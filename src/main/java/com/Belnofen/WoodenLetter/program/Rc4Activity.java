/*
 * An RC4 text screen with an input field, a key field and an output field. initUI binds the views,
 * gives the two action frames mirrored gradient backgrounds, and adds a copy button for the
 * output. onCreate then wires the first child of the lock frame to encrypt and the first child of
 * the key frame to decrypt, both through Rc4Util. Both actions do nothing while the input or the
 * key is empty.
 */
package com.Belnofen.WoodenLetter.program;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.crypto.Rc4Util;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.Belnofen.WoodenLetter.util.ColorUtil;

import java.io.UnsupportedEncodingException;

public class Rc4Activity extends BaseActivity {
    private FrameLayout keyLayout;
    private FrameLayout lockLayout;
    private EditText inputText;
    private EditText cipherText;
    private EditText keyText;

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_encrypt);
        keyLayout = findViewById(R.id.keyFly);
        int[] colors = {0xFFF5F5F5, ColorUtil.getColorPrimary(this)};//分别为开始颜色，结束颜色
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        // Alpha 200 of 255 leaves the gradient slightly see-through. The two frames use the same
        // colours in opposite directions: RIGHT_LEFT here and LEFT_RIGHT below.
        gradientDrawable.setAlpha(200);
        //noinspection deprecation
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            keyLayout.setBackgroundDrawable(gradientDrawable);
        } else {
            keyLayout.setBackground(gradientDrawable);
        }
        lockLayout = findViewById(R.id.lockFly);
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setAlpha(200);
        //noinspection deprecation
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            lockLayout.setBackgroundDrawable(gradientDrawable);
        } else {
            lockLayout.setBackground(gradientDrawable);
        }

        inputText = findViewById(R.id.textEdtTxt);
        cipherText = findViewById(R.id.cipherEdtTxt);
        keyText = findViewById(R.id.keyEdtTxt);
        ImageView imageView = findViewById(R.id.copy_ivw);
        imageView.setOnClickListener(view -> {
            AppUtil.copyText(cipherText.getText().toString());
            toast(R.string.copy_completed);
        });
    }

    /**
     * Depends on initUI having bound lockLayout, keyLayout and the text fields during
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lockLayout.getChildAt(0).setOnClickListener(view -> {
            String plainText = inputText.getText().toString();
            String key = keyText.getText().toString();
            if (plainText.isEmpty() || key.isEmpty()) return;
            try {
                // The plaintext and key are taken as UTF-8. An unsupported-encoding error only
                // prints a stack trace and leaves the output unchanged.
                cipherText.setText(Rc4Util.encrypt(plainText, key, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        });
        keyLayout.getChildAt(0).setOnClickListener(view -> {
            String plainText = inputText.getText().toString();
            String key = keyText.getText().toString();
            if (plainText.isEmpty() || key.isEmpty()) return;
            try {
                // Decrypts the text in the input field with the key and writes the result to the
                // output field. Any failure is swallowed, so the output keeps its old text.
                cipherText.setText(Rc4Util.decrypt(plainText, key));
            } catch (Exception ignored) {
            }
        });
    }
}
