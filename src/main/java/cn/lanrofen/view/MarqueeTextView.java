/*
 * Draws its text as a single unwrapped block that scrolls sideways. It paints two copies, one text
 * width plus spacing apart, so the text repeats. buildLayout sizes a StaticLayout to the widest
 * line and runs after any change to text, size, boldness or spacing, and onDraw shifts both copies
 * by scrollPosition. startScroll moves the view out of the idle state and posts the first scroll
 * step to a main-thread handler, either at once or after a delay. Detaching clears that handler
 * and remembers whether to restart on the next attach.
 */
package cn.lanrofen.view;

import app.dispatch.TaskRunnable;
import app.ui.MarqueeRunnable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.ThemeStyleables;

@SuppressLint("AppCompatCustomView")
public class MarqueeTextView extends TextView {

    /**
     * Rebuilt from the current text and paint; onDraw builds it lazily if it is still null.
     */
    public StaticLayout layout;
    public float speed = 80f;
    public int scrollFirstDelay = 1000;
    public int scrollMode = 100;
    public float scrollPosition = 0;
    public int textWidth = 0;
    /**
     * True while no scroll is scheduled or running; startScroll proceeds only from this state.
     */
    public boolean idle = true;
    public boolean delayFirstScroll = true;
    /**
     * Set on detach when a scroll was active, and consumed by the next attach.
     */
    private boolean resumeScroll;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable scrollRunnable = new TaskRunnable(25,this);

    public int spacing = 80;
    public boolean bold = false;

    public MarqueeTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        var a = context.obtainStyledAttributes(attrs, ThemeStyleables.MARQUEE_TEXT_VIEW);
        speed = a.getFloat(3, 80f);
        scrollMode = a.getInt(2, 100);
        scrollFirstDelay = a.getInt(1, 1000);
        spacing = a.getDimensionPixelSize(4, 80);
        bold = a.getBoolean(0, false);
        a.recycle();
        // Ellipsizing is turned off because the text is laid out at its full width and clipped
        // while drawing.
        setEllipsize(null);
    }

    public final void buildLayout() {
        // Null text is treated as empty.
        String raw = getText() == null ? "" : getText().toString();
        TextPaint textPaint = getPaint();
        // Bold is applied before measuring, so the widths match what onDraw paints with the same
        // setting.
        textPaint.setFakeBoldText(bold);
        int maxWidth = 0;
        // The -1 limit keeps trailing empty strings, so each newline still yields a line to
        // measure.
        String[] lines = raw.split("\n", -1);
        for (String line : lines) {
            int lineWidth = (int) Math.ceil(textPaint.measureText(line));
            if (lineWidth > maxWidth) {
                maxWidth = lineWidth;
            }
        }
        // The width is at least 1 px, since StaticLayout needs a positive width, so empty text
        // gives 1. Using the widest line as the layout width means no line wraps.
        textWidth = Math.max(maxWidth, 1);

        StaticLayout.Builder builder = StaticLayout.Builder.obtain(raw, 0, raw.length(), textPaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            builder.setBreakStrategy(StaticLayout.BREAK_STRATEGY_SIMPLE);
            builder.setHyphenationFrequency(StaticLayout.HYPHENATION_FREQUENCY_NONE);
        }
        else{
                    builder.setBreakStrategy(StaticLayout.BREAK_STRATEGY_SIMPLE);
            builder.setHyphenationFrequency(StaticLayout.HYPHENATION_FREQUENCY_NONE);

        }
        layout = builder.build();
    }

    public final void startScroll() {
        if (!idle) {
            return;
        }
        buildLayout();
        // Before the view has a width, the start is deferred to a posted runnable. idle stays true
        // so that a later call can still proceed.
        if (getWidth() == 0) {
            post(new MarqueeRunnable(this,0));
            return;
        }
        // Cleared before posting, so repeat calls are ignored until detach sets it back.
        idle = false;
        if (delayFirstScroll) {
            // The first step waits scrollFirstDelay milliseconds, 1000 by default.
            handler.postDelayed(new MarqueeRunnable(this,1), scrollFirstDelay);
        } else {
            handler.post(scrollRunnable);
        }
    }

    public int getScrollFirstDelay() {
        return scrollFirstDelay;
    }

    public int getScrollMode() {
        return scrollMode;
    }

    public int getSpacing() {
        return spacing;
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * 视图被移除
     * <p>
     * 销毁定时器
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every callback and message on this handler, including a pending
        // first step or scroll step.
        handler.removeCallbacksAndMessages(null);
        // A scroll that was running starts again when the view is attached again.
        resumeScroll = !idle;
        idle = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeScroll) {
            resumeScroll = false;
            startScroll();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (getWidth() == 0) {
            return;
        }
        if (layout == null) {
            buildLayout();
        }
        TextPaint textPaint = getPaint();
        textPaint.setFakeBoldText(bold);
        textPaint.setColor(this.getCurrentTextColor());

        // The second copy starts one text width plus spacing to the right: with textWidth 200,
        // spacing 80 and scrollPosition 50, the copies are drawn at x = -50 and x = 230.
        float copySpace = (float) (textWidth + spacing);
        final float startX = -scrollPosition;
        final float secondX = startX + copySpace;
        final int textHeight = layout != null ? layout.getHeight()
                : this.getHeight();
        final int viewHeight = this.getHeight();
        // Centres the text vertically, pinned to the top when the text is taller than the view.
        final int drawTop = Math.max((viewHeight - textHeight) / 2, 0);

        canvas.save();
        // Each copy is clipped to the view bounds and drawn between save and restore, so one
        // translation does not carry over to the next copy.
        canvas.clipRect(0, 0, getWidth(), viewHeight);
        canvas.translate(startX, drawTop);
        layout.draw(canvas);
        canvas.restore();

        canvas.save();
        canvas.clipRect(0, 0, getWidth(), viewHeight);
        canvas.translate(secondX, drawTop);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes straight from the spec size, whatever the text width; only the height
        // follows the text, resolved against the spec.
        buildLayout();
        final int textHeight = layout != null ? layout.getHeight() : 0;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(textHeight, heightMeasureSpec));
    }

    /**
     * 尺寸发生变化时调用
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size rebuilds the layout and starts scrolling; if a scroll is already active,
        // startScroll returns at once.
        buildLayout();
        startScroll();
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        // Bold changes the measured widths, so the layout is rebuilt.
        buildLayout();
        invalidate();
    }

    public void setScrollFirstDelay(int scrollFirstDelay) {
        this.scrollFirstDelay = scrollFirstDelay;
    }

    public void setScrollMode(int mode) {
        scrollMode = mode;
    }

    public void setSpacing(int spacing) {
        // Spacing only sets the offset of the second copy in onDraw.
        this.spacing = spacing;
        buildLayout();
        invalidate();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * 设置文本内容
     *
     * @param text       文本
     * @param bufferType 类型
     */
    @Override
    public final void setText(CharSequence text, BufferType bufferType) {
        super.setText(text, bufferType);
        buildLayout();
        // New text can change the height, so a new measure is requested as well as a redraw.
        requestLayout();
        invalidate();
        if (!idle) {
            startScroll();
        }
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // onDraw reads the current text colour each time, so a redraw is enough and the layout is
        // not rebuilt.
        invalidate();
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // A new text size changes both width and height, so the layout is rebuilt and remeasured.
        buildLayout();
        requestLayout();
        invalidate();
        if (!idle) {
            startScroll();
        }
    }
}
