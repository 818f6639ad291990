package pdf;

/**
 * The document that a print adapter lays out: its layout computes the page for a paper size and
 * margins (in millimetres), and render turns that page into the laid-out document.
 */
public abstract class ColorSource {
    /** Computes the printable page for paper width, height and the left, top, right, bottom margins. */
    public interface PageLayout {
        Object computePage(double width, double height, double left, double top, double right, double bottom);
    }

    public final PageLayout layout;

    protected ColorSource(PageLayout layout) {
        this.layout = layout;
    }

    public abstract Object render(Object page, boolean enabled);
}
