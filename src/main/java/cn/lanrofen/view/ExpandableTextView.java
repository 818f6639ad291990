/*
 * A vertical layout that shows a text child either clipped to a set number of lines or at full
 * height, with a toggle child that switches between the two by animating the layout's own height.
 * setText marks the view for measuring. The next onMeasure lays the text out unlimited and records
 * the full text height. Only if the text exceeds the line limit does it show the toggle and, when
 * the flag is set, clamp the text and record the clipped height. onClick then flips the flag,
 * updates the indicator and animates towards one of those recorded heights, blocking touches to
 * children while the animation runs. onFinishInflate must run before setText or onClick, since
 * both use the children it looks up.
 */
package cn.lanrofen.view;

import app.camera.task.AttributeReader;
import app.dispatch.TaskRunnable;
import app.ui.ExpandCollapseAnimation;
import app.ui.SearchMarker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.Belnofen.WoodenLetter.R;
import com.Belnofen.WoodenLetter.ThemeStyleables;


public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    /**
     * Line limit applied while expanded is true; read from styled attribute index 8, with a
     * default of 8.
     */
    public final int maxCollapsedLines;
    public final int animationDuration;
    public final float collapseRatio;
    public final boolean clickToExpand;
    /**
     * Built in the constructor from the toggle-type attribute: kind 24 holds two drawables and
     * kind 25 two strings. onFinishInflate gives it the toggle view to update.
     */
    public final @NonNull AttributeReader indicator;
    public View toggleView;
    public TextView textView;
    public int textViewId = R.id.expandable_text;
    public int toggleViewId = R.id.expand_collapse;
    /**
     * Starts true, and onMeasure clamps the text to maxCollapsedLines while it is true; onClick
     * inverts it on each accepted click.
     */
    public boolean expanded = true;
    public boolean animating = false;
    /**
     * Set by setText. While false, onMeasure falls through to a plain measure, so the recorded
     * heights keep their last values.
     */
    public boolean needsMeasure;
    /**
     * Text height with no line limit: the top of the line past the last one, plus the compound top
     * and bottom padding.
     */
    public int fullTextHeight;
    /**
     * Measured height of this layout with the text clamped, used as the animation target when
     * onClick sets expanded back to true.
     */
    public int expandedHeight;
    /** Height of the view below its text, kept while the text is laid out expanded. */
    public int marginBetweenTextAndBottom;
    public ExpandableTextView (Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeStyleables.EXPANDABLE_TEXT_VIEW);
        maxCollapsedLines = a.getInt(8, 8);
        animationDuration = a.getInt(1, 300);
        collapseRatio = a.getFloat(0, 0.7F);
        textViewId = a.getResourceId(7, R.id.expandable_text);
        toggleViewId = a.getResourceId(3, R.id.expand_collapse);
        clickToExpand = a.getBoolean(5, true);
        @NonNull Context resContext = getContext();
        // Attribute 6 selects the indicator form; any value other than 0 or 1 makes construction
        // throw.
        indicator = switch (a.getInt(6, 0)) {
            case 0 -> {
                Drawable expandDrawable = a.getDrawable(4);
                Drawable collapseDrawable = a.getDrawable(2);
                // Missing drawables fall back to the built-in expand-more and expand-less icons,
                // resolved against the current theme.
                if (expandDrawable == null)
                    expandDrawable = resContext.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp, resContext.getTheme());
                if (collapseDrawable == null)
                    collapseDrawable = resContext.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp, resContext.getTheme());
                yield new AttributeReader(expandDrawable, 24, collapseDrawable);
            }
            case 1 -> {
                String expandText = a.getString(4);
                String collapseText = a.getString(2);
                // Strings get no fallback, so a missing attribute passes null to the reader.
                yield new AttributeReader(expandText, 25,
                        collapseText);
            }
            default ->
                    throw new IllegalStateException("Must be of enum: ExpandableTextView_expandToggleType, one of EXPAND_INDICATOR_IMAGE_BUTTON or EXPAND_INDICATOR_TEXT_VIEW.");
        };
        a.recycle();
        setOrientation(VERTICAL);
        // Hidden until setText receives non-empty text.
        setVisibility(GONE);
    }
    /**
     * 从文本控件中获取的文本
     *
     * @return the text CharSequence.
     */
    public CharSequence getText () { return textView == null ? "" : textView.getText(); }
    @Override
    public final void onClick (View view) {
        // Clicks are ignored while the toggle is hidden, which is the case when the last two-pass
        // measure found the text within the line limit.
        if (toggleView.getVisibility() != VISIBLE)
            return;
        indicator.setExpanded(expanded = !expanded);
        animating = true;
        Animation animation;
        // The start is always the current height, so a click during an animation continues from
        // where the view is. Growing adds the hidden part of the text: with a height of 300, a
        // text view 200 high and a full text height of 500, the target is 300 + 500 - 200 = 600.
        if (expanded) animation = new ExpandCollapseAnimation(this, this, getHeight(),
                expandedHeight);
        else animation = new ExpandCollapseAnimation(this, this, getHeight(), getHeight() + fullTextHeight - textView.getHeight());
        // Keeps the final height once the animation ends instead of snapping back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                clearAnimation();
                // Lets touches reach the children again; see onInterceptTouchEvent.
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        // Any running animation is cleared first, so rapid clicks replace it rather than stack on
        // it.
        clearAnimation();
        startAnimation(animation);
    }
    @Override
    public final void onFinishInflate () {
        super.onFinishInflate();
        textView = (TextView) findViewById(textViewId);
        // The text toggles on tap only when attribute 5 is true; otherwise its listener is cleared
        // explicitly.
        if (clickToExpand)
            textView.setOnClickListener(this);
        else
            textView.setOnClickListener(null);
        toggleView = findViewById(toggleViewId);
        // kind 24 toggles with an image, every other kind with text
        switch (indicator.kind) {
            default:
                indicator.target = (TextView) toggleView;
                break;
            case 24:
                indicator.target = (ImageView) toggleView;
                break;
        }
        // Brings the toggle's image or text in line with the initial flag.
        indicator.setExpanded(expanded);
        toggleView.setOnClickListener(this);
    }
    @Override
    public final boolean onInterceptTouchEvent (MotionEvent ev) {
        // While an animation is taking place, intercept all the touch events
        return animating;
    }
    @Override
    public final void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        // Without a pending text change, or while the view is hidden, the normal measure is
        // enough.
        if (!needsMeasure || this.getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;
        // The toggle is hidden and the line limit lifted, so the first pass measures the whole
        // text.
        toggleView.setVisibility(View.GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the text fits within the limit, the toggle stays hidden and this full-size measure
        // stands; fullTextHeight is not updated in that case.
        if (textView.getLineCount() <= maxCollapsedLines)
            return;
        var layout = textView.getLayout();
        // getLineTop with the line count gives the bottom of the last line; for example, 10 lines
        // of 40 px with no spacing give 400.
        int lastLine = layout.getLineTop(this.textView.getLineCount());
        final int padding = this.textView.getCompoundPaddingTop() + this.textView.getCompoundPaddingBottom();
        fullTextHeight = padding + lastLine;
        if (expanded) textView.setMaxLines(maxCollapsedLines);
        toggleView.setVisibility(View.VISIBLE);
        // The second pass runs with the clamp and the visible toggle, so the measured height
        // reflects the clipped layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (expanded) {
            textView.post(new TaskRunnable(24, this));
            // Read after the second pass, so it holds the height of the clamped state.
            expandedHeight = getMeasuredHeight();
        }
    }
    public void setOnExpandStateChangeListener (SearchMarker searchMarker) {}
    @Override
    public void setOrientation (int orientation) {
        // Only horizontal is refused; the constructor itself passes VERTICAL through here.
        if (orientation == HORIZONTAL)
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        super.setOrientation(orientation);
    }
    /**
     * Sets the full text on the TextView control.
     *
     * @param text the text to reveal upon expansion
     */
    public void setText (@Nullable CharSequence text) {
        // Forces the two-pass measure on the next layout.
        needsMeasure = true;
        textView.setText(text);
        // Null or empty text hides the whole view, which also makes onMeasure skip the two-pass
        // work.
        this.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        clearAnimation();
        // Drops any fixed height so the next measure sizes from content. The view must already
        // have layout parameters, because getLayoutParams is dereferenced here.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }
}
