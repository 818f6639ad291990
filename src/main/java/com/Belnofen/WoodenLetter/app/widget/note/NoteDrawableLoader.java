/*
 * Renders a note preview and reports back to a waiting thread through shared holders. run stores
 * the rendered result in resultHolder, or stores any Throwable in errorHolder. In either case it
 * counts down the latch once. After the latch is released, a waiter reads errorHolder and
 * resultHolder to learn the outcome.
 */
package com.Belnofen.WoodenLetter.app.widget.note;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.Belnofen.WoodenLetter.daily.DailyItem;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class NoteDrawableLoader implements Runnable {
    public final AtomicReference resultHolder;
    public final Context context;
    public final DailyItem item;
    public final int width;
    public final int height;
    public final Drawable drawable;
    public final AtomicReference errorHolder;
    public final CountDownLatch done;

    public NoteDrawableLoader(AtomicReference atomicReference, Context context, DailyItem dailyItem,
                              int width, int height, Drawable drawable, AtomicReference atomicReference2, CountDownLatch countDownLatch) {
        this.resultHolder = atomicReference;
        this.context = context;
        this.item = dailyItem;
        this.width = width;
        this.height = height;
        this.drawable = drawable;
        this.errorHolder = atomicReference2;
        this.done = countDownLatch;
    }

    @Override
    public final void run() {
        try {
            // On success, only resultHolder is written.
            resultHolder.set(NotePreviewRenderer.renderPreview(context, item, width, height, drawable));
        } catch (Throwable th) {
            // Catches Throwable, not just Exception, so even an Error reaches the waiter instead
            // of escaping on this thread.
            errorHolder.set(th);
        } finally {
            // In finally, so a thread awaiting the latch is released even when rendering throws.
            done.countDown();
        }
    }
}
