/*
 * Plots a growing series of readings on a hellocharts line chart, one point per addPoint call, and
 * keeps the viewport scrolled to the newest points. init must run first, since it creates the
 * lists and axes that addPoint and createChartData use. Each addPoint rebuilds a single line from
 * every point so far and replaces the chart data. Both viewport builders share maxRange, which
 * only ever grows.
 */
package com.Belnofen.WoodenLetter.program.devicetools.metaldetector;

import androidx.core.content.ContextCompat;

import calibration.CalibrationHelper;

import com.Belnofen.WoodenLetter.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import app.install.ColorUtils;

public class MetalDetectChart {
    private List<PointValue> points;
    private int pointCount = 0;
    /**
     * Starts at 150 and is raised to any larger y passed to a viewport builder, so the top stays
     * at the highest value seen plus 150.
     */
    float maxRange = 150;
    private List<Line> lines;
    private List<PointValue> pendingPoints;
    private Axis xAxis, yAxis;
    private LineChartData lineChartData;

    protected void init(LineChartView chart) {

        points = new ArrayList<>();
        lines = new ArrayList<>();

        xAxis = new Axis();

        yAxis = new Axis();

        lineChartData = createChartData(null);

        chart.setLineChartData(lineChartData);
        // With y of 150 and maxRange of 150, the else branch runs and the top becomes 300.
        chart.setCurrentViewportWithAnimation(buildViewport(0, 50, 150));

        chart.setInteractive(false);
        chart.setScrollEnabled(true);
        chart.setValueTouchEnabled(true);
        chart.setFocusableInTouchMode(true);
        chart.setViewportCalculationEnabled(false);
        chart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        chart.g();

        pendingPoints = new ArrayList<>();
    }

    /**
     * The second argument is used as the right edge and the third as the candidate top value.
     */
    protected Viewport buildViewport(float lastX, float currentdb, float y) {
        Viewport v = new Viewport();
        // the top keeps 150 units of headroom above the highest value seen so far
        if (maxRange > y) {
            v.top = maxRange + 150;
        } else {
            maxRange = y;
            v.top = y + 150;
        }

        v.bottom = 0;
        v.left = lastX;
        v.right = currentdb;
        return v;
    }

    /**
     * Follows the same headroom rule, but spans from zero to 500 units past the newest point.
     */
    protected Viewport buildMaxViewport(float lastX, float db) {
        Viewport v = new Viewport();
        float y = db;
        if (maxRange > y) {
            v.top = maxRange + 150;
        } else {
            maxRange = y;
            v.top = y + 150;
        }

        v.bottom = 0;
        v.left = 0;
        v.right = lastX + 500;
        return v;
    }


    protected LineChartData createChartData(List<Line> lines) {
        LineChartData data = new LineChartData(lines);

        data.n(xAxis);
        data.m(yAxis);

        return data;
    }

    protected void addPoint(LineChartView chart, float db) {
        final int pointIdx = pointCount;
        // Points are 5 units apart, so the fourth call (index 3) lands at x = 15.
        float xPos = pointIdx * 5;


        PointValue p = new PointValue(xPos, db);
        p.setLabel("00:00");
        points.add(p);
        float lastX = p.c();
        Line line = new Line(points);

        double warningValue = CalibrationHelper.threshold;
        int color = ContextCompat.getColor(chart.getContext(), R.color.status_danger);
        // The whole line takes the colour chosen from the latest reading: full strength at or
        // above the threshold, half alpha below it.
        line.s(db >= warningValue ? color : ColorUtils.withAlpha(color, 0.5f));
        line.setShape(ValueShape.CIRCLE);
        line.t(true);
        line.u(false);
        // Clearing first keeps exactly one line, built from all points.
        lines.clear();
        lines.add(line);

        lineChartData = createChartData(lines);
        chart.setLineChartData(lineChartData);
        // For lastX 600 the window shows 100 to 600; until lastX passes 500 it stays at 0 to 500.
        chart.setCurrentViewport(lastX > 500 ? buildViewport(lastX - 500, lastX, db) : buildViewport(0, 500, db));
        chart.setMaximumViewport(buildMaxViewport(lastX, db));

        // Incremented last so the first point sits at x = 0.
        ++pointCount;
    }
}
