/*
 * A seek bar that works in values offset by minValue, mapping them to and from zero-based
 * progress: with a minimum of 10 and a maximum of 50, the bar's max becomes 40 and a value of 25
 * is stored as progress 15. Set the minimum first, since the other setters subtract it at the time
 * they are called.
 */
package cn.lanrofen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBar extends androidx.appcompat.widget.AppCompatSeekBar {
    public int minValue = 0;

    public SeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 获得值
     *
     * @return 值
     */
    public int getValue() { return super.getProgress() + minValue; }
    /**
     * 设置最大值
     *
     * @param max 最大
     */
    public void setMaxValue(int max) { setMax(max - minValue); }
    /**
     * 设置最小值
     *
     * @param minValue 最小值
     */
    public void setMinValue(int minValue) { this.minValue = minValue; }
    /**
     * 设置值
     *
     * @param value 价值
     */
    public void setValue(int value) { this.setProgress(value - minValue); }
}
