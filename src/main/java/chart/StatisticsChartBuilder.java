/*
 * Builds a time chart of measurements. Each Measurement becomes a DatePoint holding its date's
 * time value and its value, and the resulting array goes to the inherited addDataSet, so several
 * series can be added in turn. The renderer from the base class is reused with its vertical axis
 * pinned to 0–100.
 */
package chart;

import gct.chart.builder.DatePoint;
import gct.chart.builder.TimeChartViewBuilder;

import java.util.List;

import m2m.bcf.model.entities.Measurement;

import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class StatisticsChartBuilder extends TimeChartViewBuilder {

    public StatisticsChartBuilder() {
    }

    public StatisticsChartBuilder(String dataSetTitle, List<Measurement> measurements, int color, PointStyle pointStyle) {
        this();

        addDataSet(dataSetTitle, measurements, color, pointStyle);
    }

    public void addDataSet(String dataSetTitle, List<Measurement> measurements, int color, PointStyle pointStyle) {
        super.addDataSet(dataSetTitle, convertToDatePoints(measurements), color, pointStyle);
    }

    /**
     * Keeps the list's order in the array; an empty list gives an empty array.
     */
    private static DatePoint[] convertToDatePoints(List<Measurement> measurements) {
        DatePoint[] points = new DatePoint[measurements.size()];

        int index = 0;
        for (Measurement measurement : measurements) {
            points[index] = convertToDatePoint(measurement);
            ++index;
        }

        return points;
    }

    private static DatePoint convertToDatePoint(Measurement measurement) {
        return new DatePoint(measurement.getDateOfMeasurement().getTime(), measurement.getValue());
    }

    @Override
    protected XYMultipleSeriesRenderer getRenderer() {
        XYMultipleSeriesRenderer renderer = super.getRenderer();

        // Fixed bounds give every series the same vertical scale, whatever values the series hold.
        renderer.setYAxisMax(100);
        renderer.setYAxisMin(0);

        return renderer;
    }
}
