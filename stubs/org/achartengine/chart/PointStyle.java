// Stand-in for AChartEngine's org.achartengine.chart.PointStyle (the library is not served to
// this build): only the styles the app picks from.
package org.achartengine.chart;

/**
 * Lacks AChartEngine's name lookup methods.
 */
public enum PointStyle {
    X, SQUARE, DIAMOND, CIRCLE, TRIANGLE, POINT
}
