package androidx.emoji2.text;

/** The span that marks where a matched emoji glyph stands in the text. */
public class EmojiGlyphSpan {
    public final EmojiGlyph glyph;

    public EmojiGlyphSpan(EmojiGlyph glyph) {
        this.glyph = glyph;
    }
}
