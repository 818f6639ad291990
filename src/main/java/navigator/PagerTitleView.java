package navigator;

/**
 * A title view of a TabNavigator. It hears when its page gets or loses the selection, and how far
 * the pager has moved towards (enter) or away from (leave) it; the methods do nothing unless the view
 * needs them.
 */
public interface PagerTitleView {
    default void onSelected(int index, int totalCount) {
    }

    default void onDeselected(int index, int totalCount) {
    }

    default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
