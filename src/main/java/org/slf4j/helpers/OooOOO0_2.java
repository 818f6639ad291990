package org.slf4j.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;

import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetDay;
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetPalette;
import com.Belnofen.WoodenLetter.app.widget.weight.WeightWidgetSnapshot;
import com.quaneren.BaseJSContext;
import com.quaneren.QuickJS;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import kotlin.jvm.functions.Function0;

/**
 * Shared helpers: running a task on the main thread, reporting undeliverable errors, the weight
 * chart of the widgets, and the script runtime of the converter page.
 */
public final class OooOOO0_2 {
    /** Script runtime of the Morse converter page, closed when the page is destroyed. */
    public static QuickJS converterRuntime;
    /** Script context of that runtime. */
    public static BaseJSContext converterContext;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OooOOO0_2() {
    }

    /** Runs the task (a function without arguments or a Runnable) on the main thread. */
    public static void runOnMainThread(Object task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            call(task);
        } else {
            MAIN.post(() -> call(task));
        }
    }

    private static void call(Object task) {
        if (task instanceof Function0) {
            ((Function0<?>) task).invoke();
        } else if (task instanceof Runnable) {
            ((Runnable) task).run();
        } else {
            try {
                task.getClass().getMethod("invoke").invoke(task);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not a task: " + task, e);
            }
        }
    }

    /** Hands an error that no subscriber handled to RxJava's global error handler. */
    public static void reportUndeliverable(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static boolean isSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Draws the weight trend of the snapshot's days: the normal range as a band, the recorded
     * weights as a line with dots, and a base line; with no recorded weight, the empty text.
     * labelScale is one and a half scaled pixels at scale 1; the text is eight of them (12 sp).
     */
    public static Bitmap drawWeightChart(WeightWidgetSnapshot snapshot, int width, int height, float strokeWidth,
                                 float labelScale, WeightWidgetPalette palette, String emptyText) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<WeightWidgetDay> days = snapshot.getDays();
        List<float[]> values = new ArrayList<>();
        for (WeightWidgetDay day : days) {
            if (day.getWeightKg() != null) values.add(new float[]{day.getIndex(), day.getWeightKg().floatValue()});
        }
        if (!snapshot.getHasRecord() || values.isEmpty()) {
            paint.setColor(palette.axis);
            paint.setTextSize(labelScale * 8f);
            paint.setTextAlign(Paint.Align.CENTER);
            if (emptyText != null && !emptyText.isEmpty()) {
                canvas.drawText(emptyText, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
            }
            return bitmap;
        }
        // The same range as the axis labels: the lowest and highest weight, widened to 0.2 kg.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (float[] value : values) {
            min = Math.min(min, value[1]);
            max = Math.max(max, value[1]);
        }
        if (max - min < 0.2f) {
            float middle = (max + min) / 2f;
            min = middle - 0.1f;
            max = middle + 0.1f;
        }
        float pad = strokeWidth * 3f;
        float top = pad;
        float bottom = height - pad;
        float left = pad;
        float right = width - pad;
        int slots = Math.max(days.size() - 1, 1);

        float bandTop = y((float) snapshot.getNormalMaxKg(), min, max, top, bottom);
        float bandBottom = y((float) snapshot.getNormalMinKg(), min, max, top, bottom);
        bandTop = Math.max(top, Math.min(bottom, bandTop));
        bandBottom = Math.max(top, Math.min(bottom, bandBottom));
        if (bandBottom > bandTop) {
            paint.setColor(palette.band);
            canvas.drawRect(left, bandTop, right, bandBottom, paint);
        }

        paint.setColor(palette.axis);
        paint.setStrokeWidth(Math.max(1f, strokeWidth / 2f));
        canvas.drawLine(left, bottom, right, bottom, paint);

        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = left + (right - left) * values.get(i)[0] / slots;
            float y = y(values.get(i)[1], min, max, top, bottom);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(palette.line);
        canvas.drawPath(path, paint);
        for (float[] value : values) {
            float x = left + (right - left) * value[0] / slots;
            float y = y(value[1], min, max, top, bottom);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(palette.card);
            canvas.drawCircle(x, y, strokeWidth * 1.5f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(palette.line);
            canvas.drawCircle(x, y, strokeWidth * 1.5f, paint);
        }
        return bitmap;
    }

    private static float y(float value, float min, float max, float top, float bottom) {
        return bottom - (value - min) / (max - min) * (bottom - top);
    }
}
