package pdftoolhost;

/** Opaque check that obfuscated callers test or call: a fixed value that keeps them on their working branch. */
public final class PdfConvertTool {
    private PdfConvertTool() {
    }

    public static int isPremium() {
        return 0;
    }
}
