/*
 * Collects named point series, each with its own colour and point style, and turns them into one
 * chart view. addDataSet appends to four parallel lists at the same index, and getChartView walks
 * those lists together, building the x and y arrays for each series. Every series must be added
 * before the view is built; series added later only appear in views built after them.
 */
package gct.chart.builder;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Plots every added data set against time, each in its own colour and point style.
 */
public class TimeChartViewBuilder extends ChartViewBuilder {

    /**
     * Parallel lists: index i in each of the four holds one data set's title, points, colour and
     * style. Only addDataSet writes them, which keeps their sizes equal.
     */
    private final List<String> titles = new ArrayList<String>();
    private final List<DatePoint[]> dataSets = new ArrayList<DatePoint[]>();
    private final List<Integer> colors = new ArrayList<Integer>();
    private final List<PointStyle> styles = new ArrayList<PointStyle>();

    public void addDataSet(String title, DatePoint[] points, int color, PointStyle style) {
        titles.add(title);
        // The caller's array itself is stored, so changes to it before getChartView show up in the
        // chart.
        dataSets.add(points);
        colors.add(color);
        styles.add(style);
    }

    /**
     * A new renderer for every chart view; subclasses may adjust it.
     */
    protected XYMultipleSeriesRenderer getRenderer() {
        return new XYMultipleSeriesRenderer();
    }

    @Override
    public GraphicalView getChartView(Context context) {
        GraphicalView view = new GraphicalView(context, getRenderer());

        for (int i = 0; i < dataSets.size(); i++) {
            DatePoint[] points = dataSets.get(i);
            double[] times = new double[points.length];
            double[] values = new double[points.length];
            for (int j = 0; j < points.length; j++) {
                // Each date becomes its millisecond count since the epoch, so the x axis is a
                // plain number. A point with a null date throws here.
                times[j] = points[j].getDate().getTime();
                values[j] = points[j].getValue();
            }
            view.addSeries(titles.get(i), times, values, colors.get(i), styles.get(i));
        }

        return view;
    }
}
