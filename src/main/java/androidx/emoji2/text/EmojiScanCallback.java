package androidx.emoji2.text;

/**
 * Receives each emoji that a text scan matches: handleEmoji gets the text, the span's range and the
 * glyph and returns whether to go on; getResult gives what the scan produced.
 */
public interface EmojiScanCallback {
    Object getResult();

    boolean handleEmoji(CharSequence text, int start, int end, EmojiGlyph glyph);
}
