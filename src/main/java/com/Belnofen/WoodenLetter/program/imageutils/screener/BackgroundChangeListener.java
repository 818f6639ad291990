/*
 * Takes a colour from the colour picker and writes it into the screener fragment's config as the
 * background. It then re-applies the whole config, so the change shows.
 */
package com.Belnofen.WoodenLetter.program.imageutils.screener;

import app.colorpicker.OnColorPickedListener;

public final class BackgroundChangeListener implements OnColorPickedListener {
    public final ScreenerFragment fragment;

    public BackgroundChangeListener(ScreenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.colorpicker.OnColorPickedListener
    public final void onColorPicked(int i) {
        ScreenerFragment screenerFragment = this.fragment;
        screenerFragment.getConfig().setBackground(i);
        screenerFragment.applyConfig(screenerFragment.getConfig());
    }
}
