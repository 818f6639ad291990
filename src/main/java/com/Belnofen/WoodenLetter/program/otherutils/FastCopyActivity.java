/*
 * Receives text shared from other apps, copies it to the clipboard and reports the outcome in a
 * message bar. The content view is a full-screen CoordinatorLayout with a transparent background,
 * so the bar has a parent but the screen shows nothing else. The bar gets a callback and an OK
 * action before it is shown.
 */
package com.Belnofen.WoodenLetter.program.otherutils;

import app.dispatch.BaseActivity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ActionClickListener;
import com.Belnofen.WoodenLetter.program.dailyutils.tran.TranslateActionTask;
import com.Belnofen.WoodenLetter.util.ClipboardUtil;

import java.util.WeakHashMap;

import accessibility.AccessibilityUtils;

import messagebar.MessageBar;

public class FastCopyActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(this, null);
        WeakHashMap map = AccessibilityUtils.viewMap;
        // A ColorDrawable of 0 is fully transparent (alpha 0), so whatever lies behind the
        // activity stays visible.
        coordinatorLayout.setBackground(new ColorDrawable(0));
        setContentView(coordinatorLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only ACTION_SEND with a declared MIME type goes further; any other launch leaves the
        // empty transparent layout and shows no message.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            // Only an exact "text/plain" type is handled; other types such as images show no
            // message.
            if ("text/plain".equals(type)) {
                int msg;
                String str = intent.getStringExtra(Intent.EXTRA_TEXT);
                // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty
                // one both skip the copy and show the empty prompt.
                if (!TextUtils.isEmpty(str)) {
                    ClipboardUtil.copyText(str);

                    msg = R.string.message_copy_success;
                } else {
                    msg = R.string.empty_prompt;
                }

                int[] styleAttrs = MessageBar.buttonStyleAttrs;
                MessageBar messageBar = MessageBar.make(coordinatorLayout, coordinatorLayout.getResources().getText(msg), -1);
                messageBar.addCallback(new TranslateActionTask(2, this));
                messageBar.setAction(android.R.string.ok, new ActionClickListener(4));
                messageBar.show();
            }
        }
    }

}
