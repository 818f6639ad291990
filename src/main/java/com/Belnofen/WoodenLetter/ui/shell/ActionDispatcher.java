/*
 * Implements a zero-argument function whose result depends on an integer kind fixed at
 * construction. invoke casts the stored target to the type that kind expects. It then either
 * computes a value (a child index, a cache directory, a number formatter, an access state) or
 * performs a UI side effect and returns the shared UnitResult instance. A target of the wrong type
 * for its kind fails with ClassCastException when invoke runs, not at construction. Kinds outside
 * 0 to 7 return the target itself.
 */
package com.Belnofen.WoodenLetter.ui.shell;

import android.view.View;
import android.widget.LinearLayout;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.app.dialog.ProgressDialogHolder;
import com.Belnofen.WoodenLetter.program.calculator.metabolism.BmiMetabolismActivity;
import com.Belnofen.WoodenLetter.program.devicetools.MetalDetectActivity;
import com.Belnofen.WoodenLetter.program.imageutils.gif.GifActivity;
import com.Belnofen.WoodenLetter.ui.web.WoodBoxWebBridgeAndroid;
import com.Belnofen.WoodenLetter.util.ActivityHolder;
import com.Belnofen.WoodenLetter.util.ResultCallback;

import dialog.AlertDialogBuilder;
import app.camera.task.AttributeReader;
import app.crashes.AppUtils;
import app.dispatch.BaseActivity;
import app.dispatch.DialogParams;
import com.Belnofen.WoodenLetter.ui.shell.ZeroArgFunction;
import holder.TypedHolder;
import app.learning.LearningDraftViewModel;
import outcome.UnitResult;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/* Runs one of several small actions on the target, chosen by kind. */
public final class ActionDispatcher implements ZeroArgFunction {
    /**
     * Both fields are final, so one instance always runs the same branch on the same object.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitResult unitResult = UnitResult.INSTANCE;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Index of the container's last child: 5 children give 4, and an empty container
                // gives -1.
                return ((FavoriteDragController) obj).container.getChildCount() - 1;
            case 1:
                WoodBoxWebBridgeAndroid bridge = (WoodBoxWebBridgeAndroid) obj;
                // Calling mkdirs on every invoke does no harm when the directory already exists,
                // and the File is returned regardless of the boolean mkdirs returns.
                File file = new File(bridge.getActivity().getCacheDir(), "web-downloads");
                file.mkdirs();
                return file;
            case 2:
                ActivityHolder activityHolder = (ActivityHolder) obj;
                // A single exception instance is shared by every callback.
                Exception exc = new Exception("result is empty!");
                ArrayList entries = activityHolder.getEntries();
                // The size is read once before the loop, so entries added during onError are not
                // notified in this pass.
                int size = entries.size();
                for (int index = 0; index < size; index++) {
                    ((ResultCallback) entries.get(index)).onError(exc);
                }
                return unitResult;
            case 3:
                BaseActivity baseActivity = (BaseActivity) ((BmiMetabolismActivity) obj);
                // Uses the first locale of the current resource configuration and falls back to
                // the JVM default when that entry is null.
                Locale locale = AppUtils.getLocaleList(baseActivity.getResources().getConfiguration()).locales.get(0);
                if (locale == null) {
                    locale = Locale.getDefault();
                }
                NumberFormat numberInstance = NumberFormat.getNumberInstance(locale);
                // Exactly one decimal: 72 formats as "72.0" and 21.456 as "21.5" under the default
                // rounding.
                numberInstance.setMinimumFractionDigits(1);
                numberInstance.setMaximumFractionDigits(1);
                // Grouping is off, so 1234.5 prints as "1234.5" with no thousands separator.
                numberInstance.setGroupingUsed(false);
                return numberInstance;
            case 4:
                BaseActivity baseActivity2 = (BaseActivity) ((MetalDetectActivity) obj);
                Locale locale2 = AppUtils.getLocaleList(baseActivity2.getResources().getConfiguration()).locales.get(0);
                if (locale2 == null) {
                    locale2 = Locale.getDefault();
                }
                NumberFormat numberInstance2 = NumberFormat.getNumberInstance(locale2);
                // Only a maximum is set here, unlike the previous branch: 72 formats as "72" and
                // 45.67 as "45.7".
                numberInstance2.setMaximumFractionDigits(1);
                numberInstance2.setGroupingUsed(false);
                return numberInstance2;
            case 5:
                // The callback slot holds a TypedHolder pairing the progress dialog (source) with
                // the GIF activity (data); a null slot ends the branch with no UI change.
                TypedHolder typedHolder = (TypedHolder) ((AttributeReader) obj).callback;
                if (typedHolder == null) {
                    return unitResult;
                }
                ((ProgressDialogHolder) typedHolder.source).dismiss();
                // Once the progress dialog is dismissed, a completion dialog is built on the
                // activity, with "woodbox" passed as the message's format argument.
                GifActivity gifActivity = (GifActivity) typedHolder.data;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(gifActivity.activity, 0);
                alertDialogBuilder.setTitle(R.string.title_gif_splitting_completed);
                String string = gifActivity.getString(R.string.message_images_saved, "woodbox");
                alertDialogBuilder.params.message = string;
                alertDialogBuilder.setPositiveButton(R.string.ok, null);
                alertDialogBuilder.show();
                return unitResult;
            case 6:
                View view = (LinearLayout) obj;
                // Toggles between VISIBLE and GONE; a view that is INVISIBLE counts as not visible
                // and becomes VISIBLE.
                view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return unitResult;
            case 7:
                return ((LearningDraftViewModel) obj).buildAccessState();
            default:
                return obj;
        }
    }

    /**
     * Fixes kind to 5, the branch that closes the progress dialog and shows the finished GIF split
     * dialog.
     */
    public ActionDispatcher(AttributeReader attributeReader, ArrayList arrayList) {
        this.kind = 5;
        this.target = attributeReader;
    }
}
