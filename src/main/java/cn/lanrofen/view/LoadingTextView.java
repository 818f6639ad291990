/*
 * A text view that creates a handler on the main looper and a worker thread bound to itself. It
 * starts that thread during construction only when its first boolean style attribute is true;
 * otherwise the thread is created but not started here.
 */
package cn.lanrofen.view;

import app.dispatch.DispatchHandler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.Belnofen.WoodenLetter.ThemeStyleables;
import com.Belnofen.WoodenLetter.program.dailyutils.WorkerThread;

public class LoadingTextView extends AppCompatTextView {
    public final DispatchHandler handler;

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        handler = new DispatchHandler(this, context.getMainLooper(), 2);
        Thread tread = new WorkerThread(3, this);
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeStyleables.LOADING_TEXT_VIEW);
        if (a.getBoolean(0, false)) {
            tread.start();
        }
        a.recycle();
    }

    public String getStringText() {
        return getText().toString();
    }
}
