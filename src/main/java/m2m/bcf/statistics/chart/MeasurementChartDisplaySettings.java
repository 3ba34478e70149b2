/*
 * Pairs a measurement type with its localized name, line color and point marker for one chart
 * series. The constructor resolves all four values at once, the name through the string provider
 * and the color and marker from the type, so every getter afterwards returns fixed values.
 */
package m2m.bcf.statistics.chart;

import android.graphics.Color;

import m2m.bcf.dal.measurements.IMeasurementStringProvider;
import m2m.bcf.model.measurements.MeasurementType;

import org.achartengine.chart.PointStyle;

/**
 * Aggregates information about how and what to display on chart
 * for particular measurement.
 */
public class MeasurementChartDisplaySettings {
	private MeasurementType type; 
	private String displayName;
	private int color;			
	private PointStyle pointStyle;

	public MeasurementChartDisplaySettings(MeasurementType type, IMeasurementStringProvider stringProvider) {
		this.type = type;
		// The provider's string for the type is what the chart fragment passes as the series name
		// to addDataSet.
		this.displayName = stringProvider.getString(type);
		
		// Color and marker are derived only after the type is assigned, since both switches read
		// that field.
		color = retrieveColor();
		pointStyle = retrievePointStyle();
	}
	
	private int retrieveColor(){
		// Types with no case here, such as Bmi, keep white.
		int color = Color.WHITE;
		switch(type){
			case BodyFat:				
				color = Color.GREEN;
				break;
			case Weight:				
				color = Color.CYAN;
				break;
			case LeanWeight:				
				color = Color.RED;
				break;
			case SkeletalMuscleMass:
				color = Color.BLUE;
				break;
			case Neck:				
				color = Color.argb(255, 255, 100, 0);
				break;
			case Chest:				
				color = Color.argb(255, 255, 0, 100);
				break;
			case Biceps:				
				color = Color.argb(255, 255, 150, 150);
				break;
			case Forearm:
				color = Color.argb(255, 150, 200, 0);
				break;
			case Waist:				
				color = Color.argb(255, 0, 255, 100);
				break;
			case Buttocks:
				color = Color.argb(255, 150, 255, 100);
				break;
			case Thigh:				
				color = Color.argb(255, 100, 0, 255);
				break;
			case Calf:				
				color = Color.argb(255, 0, 250, 255);
				break;			
		}
		return color;
	}
	
	private PointStyle retrievePointStyle(){
		// Only five types get a distinct marker; every other type, for example Neck, falls back to
		// a plain point.
		PointStyle pointStyle = PointStyle.POINT;
		switch(type){
			case BodyFat:				
				pointStyle = PointStyle.X;
				break;
			case Weight:				
				pointStyle = PointStyle.SQUARE;
				break;
			case Bmi:				
				pointStyle = PointStyle.DIAMOND;
				break;
			case LeanWeight:				
				pointStyle = PointStyle.CIRCLE;
				break;
			case SkeletalMuscleMass:
				pointStyle = PointStyle.TRIANGLE;
				break;
		}
		return pointStyle;
	}
	
	public MeasurementType getType() {
		return type;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public int getColor() {
		return color;
	}
	
	public PointStyle getPointStyle() {
		return pointStyle;
	}	
}
