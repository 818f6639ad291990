/*
 * Click listener on a BaseActivity whose action code picks the outcome: 0 or 1 closes the host
 * activity, and any other value shows a dialog with the how-to-use title and description strings.
 */
package com.Belnofen.WoodenLetter;

import android.view.View;

public final class HelpClickListener implements View.OnClickListener {

    public final BaseActivity host;
    public final int action;

    public HelpClickListener(BaseActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                host.finish();
                break;
            case 1:
                host.finish();
                break;
            default:
                host.dialog(host.getString(R.string.how_to_use), host.getString(R.string.mini_english_use_description));
                break;
        }
    }
}
