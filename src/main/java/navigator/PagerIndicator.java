package navigator;

import android.graphics.Rect;

import java.util.List;

/**
 * The indicator view of a TabNavigator. It learns where the titles are and follows the pages; the
 * methods do nothing unless the indicator needs them.
 */
public interface PagerIndicator {
    /** The bounds of every title, in the navigator's coordinates. */
    default void onPositionDataProvide(List<Rect> positions) {
    }

    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    default void onPageSelected(int position) {
    }

    default void onPageScrollStateChanged(int state) {
    }
}
