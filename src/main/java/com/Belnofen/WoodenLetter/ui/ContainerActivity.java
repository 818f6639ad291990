/*
 * Activity that sets the activity_normal layout as its content and then calls showProgramFragment,
 * after the host's own onCreate.
 */
package com.Belnofen.WoodenLetter.ui;

import android.os.Bundle;

import com.Belnofen.WoodenLetter.R;

import app.host.ProgramHostActivity;

public final class ContainerActivity extends ProgramHostActivity {

    public static final int defaultMode = 0x0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);
        showProgramFragment();
    }
}
