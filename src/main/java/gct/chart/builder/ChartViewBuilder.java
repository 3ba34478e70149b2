/*
 * Empty abstract base that marks chart builders as IChartViewBuilder implementations.
 */
package gct.chart.builder;

public abstract class ChartViewBuilder implements IChartViewBuilder {
}
