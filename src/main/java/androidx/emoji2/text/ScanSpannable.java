package androidx.emoji2.text;

import android.text.Spannable;

/** Wraps the text of an emoji scan; spans set on it go to the wrapped text. */
public class ScanSpannable {
    public final Spannable text;

    public ScanSpannable(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
