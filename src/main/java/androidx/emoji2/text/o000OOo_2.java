package androidx.emoji2.text;

import android.text.Spannable;

/** Wraps the text of an emoji scan; spans set on it go to the wrapped text. */
public class o000OOo_2 {
    public final Spannable text;

    public o000OOo_2(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
