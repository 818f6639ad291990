package androidx.emoji2.text;

/** The span that marks where a matched emoji glyph stands in the text. */
public class oo0o0Oo_2 {
    public final EmojiGlyph glyph;

    public oo0o0Oo_2(EmojiGlyph glyph) {
        this.glyph = glyph;
    }
}
