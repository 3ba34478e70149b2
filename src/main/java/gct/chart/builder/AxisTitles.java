/*
 * Plain holder for the chart's X and Y axis title strings.
 */
package gct.chart.builder;

public class AxisTitles {

    public String TitleX;
    public String TitleY;
}
