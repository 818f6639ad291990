/*
 * Click handler holding a SheetDialog; each click hands the clicked view to
 * ClickDispatcher.dispatch together with a value obtained by passing this listener to _0o00O00oo.
 */
package com.Belnofen.WoodenLetter.activitys.user.util;

import android.view.View;

import com.Belnofen.WoodenLetter.app.dialog.SheetDialog;
import com.haozhang.lib._0o00O00oo;

import ui.ClickDispatcher;

public final class DialogClickListener2 implements View.OnClickListener {
       public final SheetDialog dialog;

       public DialogClickListener2(SheetDialog dialog) {
           this.dialog = dialog;
       }
       @Override
       public final void onClick(View v) {
           ClickDispatcher.dispatch(_0o00O00oo._000O00000Oo0o0O00ooo(this), v);
       }
   }
