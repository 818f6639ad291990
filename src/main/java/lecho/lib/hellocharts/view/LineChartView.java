/*
 * Android view that draws LineChartData through a LineChartRenderer and reports point selection to
 * a listener. The constructor installs the renderer and then sets default data. setLineChartData
 * swaps in data and notifies the base view. checkSelection asks the renderer what is selected,
 * looks the point up in the current data and calls the listener.
 */
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;

import listener.NoOpValueTouchListener;
import listener.ValueTouchListener;

import model.ChartData;
import model.LineChartData;
import model.LineDataSeries;
import model.PointValue;
import model.SelectedValue;

import chart.LineChartDataProvider;

import renderer.LineChartRenderer;

import view.BaseChartView;

public class LineChartView extends BaseChartView implements LineChartDataProvider {
    protected LineChartData data;
    /**
     * The default no-op instance lets checkSelection call the listener without a null check.
     */
    protected ValueTouchListener touchListener = new NoOpValueTouchListener();

    public LineChartView(Context context, AttributeSet attrs) {
        // Passes a defStyle of 0 to the three-argument constructor.
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The renderer is installed before the first setLineChartData, and it receives this view
        // twice.
        setChartRenderer(new LineChartRenderer(context, this, this));

        setLineChartData(LineChartData.defaultData());
    }

    @Override
    public void checkSelection() {
        // The first index picks the series and the second picks the point within it. For example,
        // (1, 3) is the fourth point of the second series.
        final SelectedValue value = chartRenderer.getSelectedValue();
        if (value.isSet()) {
            // Requires both selected indices to exist in the current data, or the list lookups
            // throw.
            final LineDataSeries series = (LineDataSeries) data.getSeries().get(value.getFirstIndex());
            final PointValue pointValue = (PointValue) series.getValues().get(value.getSecondIndex());

            touchListener.onValueClicked(value.getFirstIndex(), value.getSecondIndex(), pointValue);
        } else {
            touchListener.onValueDeselected();
        }
    }

    @Override
    public ChartData getChartData() {
        // Both getters return the same field, which is never null once constructed, because null
        // input is replaced with default data.
        return data;
    }

    @Override
    public LineChartData getLineChartData() {
        return data;
    }

    /**
     * Returns the current listener; never null.
     */
    public ValueTouchListener getOnValueTouchListener() {
        return touchListener;
    }

    public void setLineChartData(LineChartData data) {
        if (data == null) {
            this.data = LineChartData.defaultData();
        } else {
            this.data = data;
        }
        // Notifies the base view after every assignment, including the case where null was
        // replaced by default data.
        super.notifyDataChanged();
    }

    /**
     * Set callback to fire when a point is selected or deselected. Null is ignored.
     */
    public void setOnValueTouchListener(ValueTouchListener touchListener) {
        if (null != touchListener) {
            this.touchListener = touchListener;
        }
    }


}
