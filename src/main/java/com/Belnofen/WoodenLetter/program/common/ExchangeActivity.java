/*
 * Single screen with two modes, chosen by the integer intent extra "mode": 0 turns the input into
 * an MD5 hex digest, and 1 sends the input as a phone number in a request whose reply goes to
 * TelSegmentCallback. onCreate looks up the views before calling either setup method, because both
 * attach listeners to those fields. The action icon's click behavior comes from the mode setup,
 * while its touch listener only recolors the surrounding layout. The copy icon copies whatever the
 * output field currently holds.
 */
package com.Belnofen.WoodenLetter.program.common;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.util.AppUtil;
import com.google.android.material.snackbar.Snackbar;
import com.litesuits.common.utils.HexUtil;
import com.litesuits.common.utils.MD5Util;

import g.d0;
import g.g0;
import g.h0;

public class ExchangeActivity extends BaseActivity {
    private ImageView actionImageView, copyImageView;
    private int mode;
    private EditText inputEditText;

    EditText outputEditText;

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Clicks with an empty input do nothing; otherwise the input string is digested and the digest
     * bytes are hex-encoded, so a 16-byte MD5 gives 32 characters in the output field.
     */
    public void setupMd5Mode() {
        actionImageView.setOnClickListener(v -> {
            if (!inputEditText.getText().toString().isEmpty())
                outputEditText.setText(HexUtil.encodeHexStr(
                        MD5Util.md5(inputEditText.getText().toString())));
        });
        outputEditText.setHint(R.string.ciphertext_hint);
    }

    /**
     * Limits the keyboard to digits, then on each click builds a GET request with no body whose
     * address ends in the raw input text, and hands the result to TelSegmentCallback along with
     * this activity.
     */
    public void setupTelMode() {
        inputEditText.setHint(R.string.input_tel_hint);
        inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        actionImageView.setOnClickListener(v -> {
            d0 client = new d0();
            g0.a_2 builder = new g0.a_2();
            builder.b("https://tcc.taobao.com/cc/json/mobile_tel_segment.htm?tel=" + inputEditText.getText().toString());
            builder.a("GET", (h0) null);
            client.a(builder.a()).a(new TelSegmentCallback(this));
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // A missing extra defaults to 0, the MD5 mode; any other value besides 0 or 1 leaves the
        // title unset and the action icon without a click listener.
        mode = getIntent().getIntExtra("mode", 0);

        Toolbar toolbar = findViewById(R.id.exchangeToolbar);
        inputEditText = findViewById(R.id.exchangeInputEdtTxt);
        outputEditText = findViewById(R.id.exchangeOutputEdtTxt);
        actionImageView = findViewById(R.id.exchangeIvw);

        switch (mode) {
            case 0:
                toolbar.setTitle(R.string.MD5加密);
                setupMd5Mode();
                break;
            case 1:
                setupTelMode();
                toolbar.setTitle(R.string.归属地查询);
                break;
            default:
                break;
        }
        setSupportActionBar(toolbar);
        copyImageView = findViewById(R.id.exchangeCopyRstIvw);
        copyImageView.setOnClickListener(v -> {
            AppUtil.copyToClipboard(outputEditText.getText().toString());
            // The third argument is a custom duration in milliseconds, so one second here.
            Snackbar.make(copyImageView, "复制完成", 1000).show();
        });
        // Press feedback: on down, each plain View and AppCompatImageView child of the icon's
        // grandparent layout takes the color of the icon's FrameLayout background, which must be a
        // ColorDrawable for the cast to work; up or cancel resets them to grey 0xFFBDBDBD.
        actionImageView.setOnTouchListener((v, ev) -> {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                LinearLayout allLayout = (LinearLayout) actionImageView.getParent().getParent();
                FrameLayout frameLayout = (FrameLayout) actionImageView.getParent();
                int primaryColor = ((ColorDrawable) frameLayout.getBackground()).getColor();
                for (int i = 0; i < allLayout.getChildCount(); i++) {
                    View view = allLayout.getChildAt(i);
                    // Matching on the simple class name picks only those exact classes, not their
                    // subclasses.
                    if (view.getClass().getSimpleName().equals("View"))
                        view.setBackground(new ColorDrawable(primaryColor));
                    else if (view.getClass().getSimpleName().equals("AppCompatImageView")) {
                        ImageView imageView = (ImageView) view;
                        imageView.setColorFilter(primaryColor);
                    }
                }
            } else if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                LinearLayout allLayout = (LinearLayout) actionImageView.getParent().getParent();
                for (int i = 0; i < allLayout.getChildCount(); i++) {
                    View view = allLayout.getChildAt(i);
                    if (view.getClass().getSimpleName().equals("View"))
                        view.setBackground(new ColorDrawable(0xFFBDBDBD));
                    else if (view.getClass().getSimpleName().equals("AppCompatImageView")) {
                        ImageView imageView = (ImageView) view;
                        imageView.setColorFilter(0xFFBDBDBD);
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the click listener set by the mode
            // still fires.
            return false;
        });
    }
}
