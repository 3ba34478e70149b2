/*
 * Stores and reads which measurement types are checked, keyed in shared preferences by each type's
 * display string, and turns the checked ones into chart display settings. The provider's string
 * array fixes the order: index i of every boolean array here refers to measurementsStrings[i],
 * which is how the select dialog's checkbox positions map back to types.
 */
package m2m.bcf.statistics.chart;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import m2m.bcf.dal.measurements.IMeasurementStringProvider;
import m2m.bcf.dal.measurements.MeasurementTypeResolver;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.statistics.MeasurementStringProvider;

/**
 * Provides information about what
 * measurement to show and builds
 * MeasurementChartDisplaySettings.
 */
public class MeasurementsSelection {
	
	Context context;
	String[] measurementsStrings;
	IMeasurementStringProvider measurementStringProvider;
	
	public MeasurementsSelection(Context context){
		this.context = context;
		measurementStringProvider = new MeasurementStringProvider(context);
		measurementsStrings = measurementStringProvider.getStrings();
	}
	
	public String[] getMeasurementsStrings(){
		return measurementsStrings;
	}
	
	public boolean[] getCheckedMeasurements(){
		boolean[] selectedMeasurements = new boolean[measurementsStrings.length];
		loadCheckedItems(selectedMeasurements);
		return selectedMeasurements;
	}
	
	private void loadCheckedItems(boolean[] items){		 
		
		if (measurementsStrings.length == items.length){			 
			SharedPreferences preferences = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
			for(int i = 0; i < measurementsStrings.length; i++){
				// Types never saved default to true, so on first use every measurement is checked.
				items[i] = preferences.getBoolean(measurementsStrings[i], true);
			}
		}		
	}

	public void saveChecked(boolean[] checkedItems) {
		
		// An array of another length is ignored, with nothing saved and no error.
		if (checkedItems.length == measurementsStrings.length){			 
			SharedPreferences preferences = context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			
			for(int i = 0; i < checkedItems.length; i++){
				editor.putBoolean(measurementsStrings[i], checkedItems[i]);
			}
			
			// commit writes synchronously, so a chart rebuilt right after this reads the new
			// values.
			editor.commit();
		}
	}
	
	
	public List<MeasurementChartDisplaySettings> getSelectedMeasurements(){
		List<MeasurementChartDisplaySettings> result = new ArrayList<MeasurementChartDisplaySettings>();
		boolean[] selectedMeasurements = getCheckedMeasurements();
		MeasurementTypeResolver measurementTypeResolver = new MeasurementTypeResolver(); 
		for(int i = 0; i < selectedMeasurements.length; i++){
			if (selectedMeasurements[i]){
				// Each checked string is mapped back to its type; with two strings and flags
				// [false, true], only the second string yields settings.
				MeasurementType type = measurementTypeResolver.getMeasurementTypeByString(measurementsStrings[i], measurementStringProvider);
				result.add(new MeasurementChartDisplaySettings(type, measurementStringProvider));
			}
		}
		return result;
	}
}
