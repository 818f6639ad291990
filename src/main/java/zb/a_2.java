package zb;

/**
 * The navigator that a MagicIndicator shows: a receives page scrolls (position, offset, pixels), b the
 * selected page, c scroll-state changes; h is called when it is attached, i when it is detached.
 */
public interface a_2 {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int position);

    void c(int state);

    void h();

    void i();
}
