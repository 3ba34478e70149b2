// Stand-in for AChartEngine's org.achartengine.GraphicalView (the library is not served to this
// build): a plain view that draws each series as points joined by lines in the series colour,
// scaled to the view, with the titles as a legend. Point styles are not drawn; every point is a dot.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {

    private static final float Margin = 20;

    private final XYMultipleSeriesRenderer renderer;
    private final List<String> titles = new ArrayList<String>();
    private final List<double[]> xValues = new ArrayList<double[]>();
    private final List<double[]> yValues = new ArrayList<double[]>();
    private final List<Integer> colors = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Takes the renderer directly, whereas AChartEngine's view is built around a chart object that
     * owns the dataset and renderer.
     */
    public GraphicalView(Context context, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.renderer = renderer;
    }

    public void addSeries(String title, double[] x, double[] y, int color, PointStyle style) {
        titles.add(title);
        xValues.add(x);
        yValues.add(y);
        colors.add(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The X range always follows the data, since only the Y range can be fixed by the renderer
        // here, and no axes, labels or grid are drawn, unlike AChartEngine's charts.
        double minX = bound(xValues, Double.NaN, true);
        double maxX = bound(xValues, Double.NaN, false);
        double minY = bound(yValues, renderer.getYAxisMin(), true);
        double maxY = bound(yValues, renderer.getYAxisMax(), false);
        float width = getWidth() - 2 * Margin;
        float height = getHeight() - 2 * Margin;

        for (int s = 0; s < xValues.size(); s++) {
            paint.setColor(colors.get(s));
            canvas.drawText(String.valueOf(titles.get(s)), Margin, Margin + s * paint.getTextSize(), paint);

            double[] x = xValues.get(s);
            double[] y = yValues.get(s);
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < x.length; i++) {
                float pointX = Margin + scale(x[i], minX, maxX) * width;
                float pointY = Margin + (1 - scale(y[i], minY, maxY)) * height;
                canvas.drawCircle(pointX, pointY, 3, paint);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, pointX, pointY, paint);
                }
                lastX = pointX;
                lastY = pointY;
            }
        }
    }

    /**
     * Position of value between min and max as 0..1; a single value sits in the middle.
     */
    private static float scale(double value, double min, double max) {
        return (max > min) ? (float) ((value - min) / (max - min)) : 0.5f;
    }

    /**
     * The renderer's fixed end when it has one, else the lowest or highest value of all series.
     */
    private static double bound(List<double[]> series, double fixed, boolean lower) {
        if (!Double.isNaN(fixed)) {
            return fixed;
        }
        double result = lower ? Double.MAX_VALUE : -Double.MAX_VALUE;
        for (double[] values : series) {
            for (double value : values) {
                result = lower ? Math.min(result, value) : Math.max(result, value);
            }
        }
        return result;
    }
}
