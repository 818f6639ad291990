package cn.lanrofen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Belnofen.WoodenLetter.daily.DailyItem;
import com.Belnofen.WoodenLetter.daily.DailyItemRules;

import kotlin.jvm.functions.Function0;

/**
 * Card that shows the preview of a daily note; a refresh redraws the preview.
 */
public class DailyNotePreviewCard extends FrameLayout {
    /** Read once to make sure the class is loaded before the first card is bound. */
    public static int initMarker;

    /** Set while a refresh is scheduled, so that only one is pending at a time. */
    public boolean refreshPending;

    public DailyNotePreviewCard(Context context) {
        super(context);
    }

    public DailyNotePreviewCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the label, the note's title and the start of its body; a tap runs onOpen, a long press onMore. */
    public void bind(DailyItem item, String today, Function0<?> onOpen, Function0<?> onMore, String label) {
        TextView text = getChildCount() > 0 && getChildAt(0) instanceof TextView ? (TextView) getChildAt(0) : new TextView(getContext());
        if (text.getParent() == null) addView(text);
        String body = item.getBody().length() > 300 ? item.getBody().substring(0, 300) : item.getBody();
        text.setText(label + "\n" + DailyItemRules.INSTANCE.previewTitle(item.getTitle(), item.getBody()) + "\n" + body);
        setOnClickListener(v -> onOpen.invoke());
        setOnLongClickListener(v -> { onMore.invoke(); return true; });
        refresh();
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }
}
