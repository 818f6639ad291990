package androidx.emoji2.text;

/** The span that marks where a matched emoji glyph stands in the text. */
public class oo0o0Oo_2 {
    public final o0OO00O_2 glyph;

    public oo0o0Oo_2(o0OO00O_2 glyph) {
        this.glyph = glyph;
    }
}
