package androidx.emoji2.text;

/**
 * Receives each emoji that a text scan matches: OooO0O0 gets the text, the span's range and the
 * glyph and returns whether to go on; OooO00o gives what the scan produced.
 */
public interface EmojiScanCallback {
    Object OooO00o();

    boolean OooO0O0(CharSequence text, int start, int end, EmojiGlyph glyph);
}
