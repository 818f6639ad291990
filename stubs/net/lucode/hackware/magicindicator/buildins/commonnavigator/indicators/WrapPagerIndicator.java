// Stand-in for MagicIndicator's WrapPagerIndicator (net.lucode.hackware.magicindicator, not served
// here): a filled rounded box behind the selected title that slides to the next one as the pager
// scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float inset;
    private List<Rect> titles = new ArrayList<>();

    public WrapPagerIndicator(Context context) {
        super(context);
        inset = 6 * getResources().getDisplayMetrics().density;
        paint.setColor(0x55EEEEEE);
    }

    public int getFillColor() {
        return paint.getColor();
    }

    public void setFillColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private void moveTo(int position, float offset) {
        if (titles.isEmpty()) {
            return;
        }
        Rect from = titles.get(Math.max(0, Math.min(position, titles.size() - 1)));
        Rect to = titles.get(Math.max(0, Math.min(position + 1, titles.size() - 1)));
        // MagicIndicator's WrapPagerIndicator pads outward from each title's text content by
        // separate horizontal and vertical paddings. This stub instead shrinks each title's whole
        // bounds inward by one density-scaled inset on every side.
        box.set(from.left + (to.left - from.left) * offset + inset,
                from.top + inset,
                from.right + (to.right - from.right) * offset - inset,
                from.bottom - inset);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = box.height() / 2f;
        canvas.drawRoundRect(box, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        moveTo(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        moveTo(position, 0f);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        titles = titleBounds;
    }
}
