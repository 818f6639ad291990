/*
 * Switches a ColorTextView's text between two fixed colors at a threshold ratio instead of
 * blending them, with one rule for each direction.
 */
package app.ui;

import android.content.Context;

import widget.ColorTextView;

public final class ColorChangeTextView extends ColorTextView {
    // 颜色切换的临界比例
    public float changePercent = 0.5f;

    public ColorChangeTextView(Context context) {
    	super(context);
	}

    /**
     * At or above changePercent the normal color shows, and below it the selected color; with 0.5,
     * a ratio of 0.6 gives normalColor.
     */
    @Override
    public final void applyNormalColor(float ratio)
	{
		if (ratio >= changePercent)
		{
			setTextColor(normalColor);
		}
		else
		{
			setTextColor(selectedColor);
		}
	}

	@Override
	public final void applyReverseColor(float ratio)
	{
		if (ratio >= changePercent)
		{
			setTextColor(selectedColor);
		}
		else
		{
			setTextColor(normalColor);
		}
	}

	@Override
	public final void onExpandStart()
	{
	}

	@Override public final void onExpandEnd()
	{
	}

    public float getChangePercent() {
		return changePercent;
	}

	public void setChangePercent(float changePercent) {
		this.changePercent = changePercent;
	}
}
