/*
 * A deprecated helper keeps the activity it is given and shows one alert dialog with a fixed title
 * resource, a fixed notice message, and an OK button that only closes it.
 */
package com.Belnofen.WoodenLetter.routers;

import androidx.appcompat.app.AlertDialog;

import com.Belnofen.WoodenLetter.BaseActivity;

@Deprecated
class DeprecatedNoticeDialog {
    private final BaseActivity activity;

    DeprecatedNoticeDialog(BaseActivity activity) {
        this.activity = activity;
    }

    public void showNotice() {
        new AlertDialog.Builder(activity)
                .setTitle(2131953324)
                .setMessage("由于示例工具箱的用户增长越来越快，影响力也越来越大。同时也由于此功能较为敏感，近期QQ音乐与本应用进行了交涉，要求我方下架此功能，本应用也配合其工作在所有版本中都下架了此敏感功能，十分抱歉。")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
