package com.Belnofen.WoodenLetter.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The app's rounded button, {@link cn.lanrofen.view.PerfectButton}, under the name of the older screens. */
public class PerfectButton extends cn.lanrofen.view.PerfectButton {
    public PerfectButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
