/*
 * Builds a screen with a main text field, a cipher field, a key field and two tappable panels.
 * initUI sets the layout and toolbar, paints the panels with mirrored gradients running from light
 * gray to the primary color, and wires the copy icon, the clear button and a text watcher.
 * onCreate then adds Rc4ClickListener codes 1 and 2 to the panels, so initUI must have assigned
 * both panels during super.onCreate.
 */
package com.Belnofen.WoodenLetter.program.transcodeutils;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.Belnofen.WoodenLetter.BaseActivity;
import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.program.calculator.currency.MultiTextWatcher;
import com.Belnofen.WoodenLetter.util.WoodUtils;

import app.transcode.Rc4ClickListener;

import app.dispatch.ViewActionListener;

public class Rc4Activity extends BaseActivity {
    public EditText cipherInput;
    public EditText keyInput;
    public FrameLayout keyFlyLayout;
    public FrameLayout lockFlyLayout;
    public EditText textInput;

    @Override
    public final void initData() {
    }

    @Override
    public final void initUI() {
        setContentView(R.layout.activity_encrypt);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        keyFlyLayout = findViewById(R.id.keyFly);
        // Light gray, opaque, at one end of each gradient.
        int[] colors = new int[]{0xFFF5F5F5, WoodUtils.getPrimaryColor(this)};
        GradientDrawable keyDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        // An alpha of 200 out of 255 leaves the key panel slightly see-through.
        keyDrawable.setAlpha(200);
        keyFlyLayout.setBackground(keyDrawable);
        lockFlyLayout = findViewById(R.id.lockFly);
        // Uses the same colors as the key panel in the opposite direction, so the two panels
        // mirror each other.
        GradientDrawable lockDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        lockDrawable.setAlpha(200);
        lockFlyLayout.setBackground(lockDrawable);
        textInput = findViewById(R.id.edit_text);
        cipherInput = findViewById(R.id.cipherEdtTxt);
        keyInput = findViewById(R.id.keyEdtTxt);
        ((ImageView) findViewById(R.id.copy_ivw)).setOnClickListener(new Rc4ClickListener(this, 0));
        View clearBtn = findViewById(R.id.clear_text);
        // The watcher receives the clear button with code 8, and the clear button's own listener
        // uses code 11.
        textInput.addTextChangedListener(new MultiTextWatcher(this, clearBtn, 8));
        clearBtn.setOnClickListener(new ViewActionListener(11, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getChildAt(0) returns null for an empty panel, which would throw here, so each panel
        // needs at least one child view.
        lockFlyLayout.getChildAt(0).setOnClickListener(new Rc4ClickListener(this, 1));
        keyFlyLayout.getChildAt(0).setOnClickListener(new Rc4ClickListener(this, 2));
    }
}
