package androidx.emoji2.text;

/** One emoji glyph of a scan and its flags (bit 4 marks a glyph that gets no span). */
public class EmojiGlyph {
    public int flags;
}
