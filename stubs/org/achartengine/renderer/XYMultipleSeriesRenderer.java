// Stand-in for AChartEngine's org.achartengine.renderer.XYMultipleSeriesRenderer (the library is
// not served to this build): it only holds the Y axis range. An unset end is NaN and then follows
// the data.
package org.achartengine.renderer;

public class XYMultipleSeriesRenderer {

    private double yAxisMin = Double.NaN;
    private double yAxisMax = Double.NaN;

    public void setYAxisMin(double min) {
        yAxisMin = min;
    }

    public void setYAxisMax(double max) {
        yAxisMax = max;
    }

    public double getYAxisMin() {
        return yAxisMin;
    }

    public double getYAxisMax() {
        return yAxisMax;
    }
}
