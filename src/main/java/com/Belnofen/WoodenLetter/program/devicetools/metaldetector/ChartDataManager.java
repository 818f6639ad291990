/*
 * Keeps a single scrolling line chart of readings on a hellocharts LineChartView. initChart must
 * run first, because it creates the point list, line list and axes that addPoint uses. Each
 * addPoint call rebuilds the line and chart data from every point collected so far. It then
 * recomputes a 500-wide visible window and a maximum viewport that starts at X 0. Both viewport
 * builders share maxRange, so their vertical bound is the largest value seen so far (at least 150)
 * plus 150.
 */
package com.Belnofen.WoodenLetter.program.devicetools.metaldetector;

import androidx.core.content.ContextCompat;

import com.Belnofen.WoodenLetter.R;

import colorutil.ColorUtils;

import chartoptions.ChartAxisDirection;

import chartmodel.Axis;
import chartmodel.LineChartData;
import chartmodel.Line;
import chartmodel.PointValue;
import chartmodel.Viewport;
import chartmodel.ValueShape;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;
import metal.MetalSettings;

public class ChartDataManager {
    /**
     * Each new point's X is pointCount * 5, so the 500-wide window holds 100 steps.
     */
    private int pointCount = 0; // 用于追踪数据点的数量，以便正确维持X轴的显示范围
    private List<PointValue> points;
    private List<Line> lines;
    private LineChartData chartData;
    private Axis axisX;
    private Axis axisY;
    private List<PointValue> pointHistory;
    /**
     * Raised by either viewport builder whenever a larger value arrives and never lowered, so the
     * vertical span does not shrink after a spike.
     */
    float maxRange=150;
    protected void initChart(LineChartView chartView) {
        points = new ArrayList<>();
        lines = new ArrayList<>();

        axisX = new Axis(); // X轴
        axisY = new Axis(); // Y轴

        chartData = createChartData(null);
        chartView.setLineChartData(chartData);
        // The first window spans X 0 to 50, and the first addPoint widens it to 0 to 500.
        Viewport viewport = createViewport(0, 50,150);
        chartView.setCurrentViewportWithAnimation(viewport);

        chartView.setInteractive(false);
        chartView.setScrollEnabled(true);
        chartView.setValueTouchEnabled(true);
        chartView.setFocusableInTouchMode(true);

        // Turned off so the chart keeps the viewports set in this class instead of fitting them to
        // the data.
        chartView.setViewportCalculationEnabled(false);
        chartView.f(true, ChartAxisDirection.HORIZONTAL);
        chartView.g();
        pointHistory = new ArrayList<>(); // 初始化历史数据点列表
    }
    /**
     * 创建LineChartData对象
     */
    protected LineChartData createChartData(List<Line> lines) {
        LineChartData data = new LineChartData(lines);
        data.n(axisX);
        data.m(axisY);
        return data;
    }

    /**
     * 创建Viewport对象
     */
    protected Viewport createViewport(float left, float right, float top) {
        Viewport viewport = new Viewport();
        // Example: with maxRange 150 and top 200, maxRange becomes 200 and the bound is 350; a
        // later top of 90 still gives 350.
        if (maxRange > top){
            viewport.f=maxRange + 150;
        }else {
            maxRange = top;
            viewport.f=top + 150;
        }
        viewport.h =0;
        viewport.e = left; // 设置X轴左边界
        viewport.g = right; // 设置X轴右边界
        return viewport;
    }
    protected Viewport createMaximumViewport(float left, float top) {
        Viewport viewport = new Viewport();
        if (maxRange > top){
            viewport.f=maxRange + 150;
        }else {
            maxRange = top;
            viewport.f=top + 150;
        }
        viewport.h =0;
        viewport.e = 0; // 设置X轴左边界
        // The maximum window runs from 0 to the newest X plus 500, so the chart can scroll back
        // over every earlier point.
        viewport.g = left+500; // 设置X轴余量
        return viewport;
    }

    /**
     * 添加新的数据点到图表
     */
    protected void addPoint(LineChartView chartView, float value) {
        // The point at pointCount 100 sits at X 500.
        PointValue newPoint = new PointValue(pointCount * 5, value);
        newPoint.f("00:00");
        points.add(newPoint);
        float sizeX=newPoint.c();
        // 创建或更新Line对象
        Line line = new Line(points);
        int lineColor = ContextCompat.getColor(chartView.getContext(), R.color.material_red_500);
        if (value>= MetalSettings.THRESHOLD) {
            line.s(lineColor);
        }else {
            // Below the threshold the same red is used at half alpha.
            line.s(ColorUtils.withAlpha(lineColor, 0.5f)); // 正常模式下线条颜色
        }
        line.v(ValueShape.CIRCLE); // 设置点的形状为圆形
        line.t(true); // 点之间是否绘制线段
        line.u(false); // 不显示点的数值

        // Clearing first keeps exactly one Line in the list; without it each call would stack
        // another line over the same points.
        lines.clear();
        lines.add(line);

        // 更新图表数据
        chartData = createChartData(lines);
        chartView.setLineChartData(chartData);

        // 更新X轴显示范围
        Viewport viewport;
        // Past X 500 the window slides to the last 500 units; before that it stays at 0 to 500.
        if (sizeX > 500){
            viewport = createViewport(sizeX - 500, sizeX,value);
        } else {
            viewport = createViewport(0, 500,value);
        }
        chartView.setCurrentViewport(viewport);
        chartView.setMaximumViewport(createMaximumViewport(sizeX, value));
        // Incremented last, so the first point lands at X 0.
        pointCount++;
    }
}
