package widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import navigator.PagerTitleView;

/**
 * A tab title of a TabNavigator: its text shows normalColor, and selectedColor while its page is
 * selected. While the pager moves, applyNormalColor (leaving) and applyReverseColor (entering) get
 * how far it has moved, and blend the two colours by it.
 */
public class ColorTextView extends TextView implements PagerTitleView, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
    public int normalColor;
    public int selectedColor;

    public ColorTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /** Leaving the selection: ratio 0 is selectedColor, 1 is normalColor. */
    public void applyNormalColor(float ratio) {
        setTextColor(blend(selectedColor, normalColor, ratio));
    }

    /** Entering the selection: ratio 0 is normalColor, 1 is selectedColor. */
    public void applyReverseColor(float ratio) {
        setTextColor(blend(normalColor, selectedColor, ratio));
    }

    public void onExpandStart() {
    }

    public void onExpandEnd() {
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        applyNormalColor(leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        applyReverseColor(enterPercent);
    }

    private static int blend(int from, int to, float ratio) {
        float r = Math.max(0f, Math.min(1f, ratio));
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * r);
        int red = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * r);
        int green = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * r);
        int blue = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * r);
        return (a << 24) | (red << 16) | (green << 8) | blue;
    }
}
