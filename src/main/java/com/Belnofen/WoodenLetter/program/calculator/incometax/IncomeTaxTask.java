/*
 * Runs one of several deferred jobs chosen by kind, using four untyped slots and an int whose
 * meaning changes with the job. Mode 0 builds a single-choice dialog whose item taps go through
 * DialogConfirmListener in mode 1. Mode 1 reapplies focus, a scroll offset and an accessibility
 * action to keyed views inside a NestedScrollView, and mode 3 renders a wheel into a bitmap and
 * posts the result to the main handler. Each constructor fills the slots in its own order, so the
 * casts in run only hold when the constructor and the mode agree.
 */
package com.Belnofen.WoodenLetter.program.calculator.incometax;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.Belnofen.WoodenLetter.program.dailyutils.schulte.SchulteController;
import com.Belnofen.WoodenLetter.program.efficiency.print.PrintDispatcher;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

import app.ui.dialog.StateHolder;
import app.ui.wheel.SpinWheelView;
import app.ui.wheel.WheelConfig;

import app.pdf.layout.SourceImage;
import app.pdf.layout.PrintRequest;
import app.pdf.layout.PrintListItem;


import app.compat.AndroidCompatHelper;
import dialog.AlertDialogBuilder;

public final class IncomeTaxTask implements Runnable {
    public final int kind;
    /**
     * Generic slots that run reads back as first through fourth; only the mode fixes their types.
     */
    public final Object target, activityRef, extra, extra2;
    public final int index;

    /**
     * Stores source in activityRef, laborRate in extra and loanDeductionInfo in extra2. For mode 0
     * these must be the title, a String[] of items and the listener, and index is the preselected
     * item.
     */
    public IncomeTaxTask(Object target, Object source, int index, Serializable laborRate, Object loanDeductionInfo, int mode) {
        this.kind = mode;
        this.target = target;
        this.activityRef = source;
        this.index = index;
        this.extra = laborRate;
        this.extra2 = loanDeductionInfo;
    }

    public IncomeTaxTask(StateHolder holder, Activity activity, ArrayList order, ArrayList tiles, int size) {
        this.kind = 4;
        this.target = holder;
        this.activityRef = activity;
        this.extra = order;
        this.extra2 = tiles;
        this.index = size;
    }

    /**
     * The slot order differs from the parameter order: the fourth argument lands in index and the
     * fifth in extra2, which mode 1 reads as the scroll offset and the view-lookup controller.
     */
    public IncomeTaxTask(Object target, Object title, Object contentHtml, int friendSchedules, Object url, int mode) {
        this.kind = mode;
        this.target = target;
        this.activityRef = title;
        this.extra = contentHtml;
        this.index = friendSchedules;
        this.extra2 = url;
    }

    /**
     * Any kind other than 0, 1 and 3 reaches the default branch and is cast as a
     * StateHolder/Activity/ArrayList set, so a wrong mode fails with a ClassCastException.
     */
    @Override
    public final void run() {
        int mode = this.kind;
        int position = this.index;
        Object fourth = this.extra2;
        Object third = this.extra;
        Object second = this.activityRef;
        Object first = this.target;
        switch (mode) {
            case 0: {
                IncomeTaxActivity activity = (IncomeTaxActivity) first;
                String title = (String) second;
                String[] entries = (String[]) third;
                DialogInterface.OnClickListener finalListener = (DialogInterface.OnClickListener) fourth;
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.params.title = title;
                builder.setSingleChoiceItems(entries, position, new DialogConfirmListener(activity, finalListener, 1));
                builder.setPositiveButton(17039360, null);
                builder.show();
                return;
            }
            case 1: {
                NestedScrollView scrollView = (NestedScrollView) first;
                String str = (String) second;
                String str1 = (String) third;
                SchulteController schulteController = (SchulteController) fourth;

                // The task can run after the view has left the window, and then nothing is focused
                // or scrolled.
                if (!scrollView.isAttachedToWindow()) return;
                if (str != null) {
                    View focus = schulteController.getViewsByKey().get(str);
                    if (focus != null) {
                        // A keyed view that is absent or not shown is skipped without error.
                        if (!focus.isShown()) focus = null;
                        if (focus != null) focus.requestFocus();
                    }
                }
                // Scrolling after requestFocus keeps the stored offset even if the focus request
                // moved the scroll view.
                scrollView.scrollTo(0, position);
                if (str1 != null) {
                    View focus = schulteController.getViewsByKey().get(str1);
                    if (focus != null) {
                        if (!focus.isShown()) focus = null;
                        if (focus != null) focus.performAccessibilityAction(64, null);
                    }
                }
                return;
            }
            case 3: {
                // Renders the wheel into a bitmap off the main thread and hands the result back on the main handler.
                WheelConfig spin = (WheelConfig) first;
                WeakReference viewRef = (WeakReference) second;
                AtomicLong renderCount = (AtomicLong) third;
                AtomicLong drawToken = (AtomicLong) fourth;

                long t0 = SystemClock.elapsedRealtimeNanos();
                Bitmap bmp = null;
                try {
                    // An interrupt seen before drawing returns without counting a render or
                    // posting a result.
                    if (Thread.currentThread().isInterrupted()) return;
                    renderCount.incrementAndGet();
                    bmp = Bitmap.createBitmap(spin.width, spin.height, Bitmap.Config.ARGB_8888);
                    bmp.setDensity(Bitmap.DENSITY_NONE);
                    spin.draw(new Canvas(bmp), drawToken, true);
                    // An interrupt during drawing becomes a CancellationException, so the
                    // half-drawn bitmap is recycled and nothing is posted.
                    if (Thread.currentThread().isInterrupted()) throw new CancellationException();
                } catch (CancellationException e) {
                    if (bmp != null) bmp.recycle();
                    return;
                } catch (OutOfMemoryError oom) {
                    if (bmp != null) bmp.recycle();
                    bmp = null;
                }
                final long t1 = SystemClock.elapsedRealtimeNanos() - t0;
                final Bitmap rendered = bmp;
                // On the main thread, publishRaster receives the weak view reference, the index,
                // the config, the bitmap or null, and the elapsed nanoseconds.
                SpinWheelView.mainHandler.post(() -> SpinWheelView.publishRaster(viewRef, position, spin, rendered, t1));
                return;
            }
            default: {
                StateHolder holder = (StateHolder) first;
                Activity activity = (Activity) second;
                ArrayList order = (ArrayList) third;
                ArrayList tiles = (ArrayList) fourth;
                return;
            }
        }
    }
}
