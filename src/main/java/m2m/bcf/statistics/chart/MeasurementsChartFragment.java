/*
 * Charts the measurements the user picked, one series per checked type. Each chart build rereads
 * the saved selection, so tapping the button opens a selection dialog, and once that dialog saves
 * and calls update, the chart is rebuilt from scratch with the new choice.
 */
package m2m.bcf.statistics.chart;

import android.util.Log;
import android.view.View;

import chart.StatisticsChartBuilder;

import java.util.List;

import m2m.bcf.R;
import m2m.bcf.model.infrastructure.IObserver;
import m2m.bcf.statistics.dialogs.MeasurementsSelectDialog;

/**
 *         fragment that shows
 *         the selected measurements
 *         on a chart
 */

public class MeasurementsChartFragment extends ChartFragment implements View.OnClickListener, IObserver {
	
	List<MeasurementChartDisplaySettings> measurementsToDisplay;
	
	@Override
	protected int getLayoutId(){
		return R.layout.measurements_chart;
	}
	
	@Override
	protected void initViews(View rootView){
		rootView.findViewById(R.id.buttonSelectMeasurements).setOnClickListener(this);
	}

	@Override
	public void onClick(View v){		
		// The fragment registers itself as the dialog's single observer, so its update runs after
		// the choice is saved.
		MeasurementsSelectDialog measurementsSelectDialog = new MeasurementsSelectDialog();
		measurementsSelectDialog.show(getFragmentManager(), "select_dialog");
		
		measurementsSelectDialog.attach(this);
	}

	@Override
	public void update() {
		initChart(getView());
	}

	@Override
	protected void addMeasurements(StatisticsChartBuilder chartBuilder) {	
		// Refills measurementsToDisplay from the saved preferences before the loop below reads it.
		getSelectedMeasurements();		
		for (MeasurementChartDisplaySettings measurementToDisplay : measurementsToDisplay) {
			tryToAddDataSet(chartBuilder, measurementToDisplay);
		}
	}

	private void tryToAddDataSet(StatisticsChartBuilder chartBuilder,
			MeasurementChartDisplaySettings measurementToDisplay) {
		// Failures are logged and skipped per series, so one type whose data cannot be added does
		// not stop the remaining series from being drawn.
		try{
			chartBuilder.addDataSet(measurementToDisplay.getDisplayName(), 
					getAll(measurementToDisplay.getType()), 
					measurementToDisplay.getColor(), 
					measurementToDisplay.getPointStyle());
		}
		catch(Exception e){
			Log.d("data set add error", String.valueOf(e.getMessage()));
		}
	}
	
	private void getSelectedMeasurements(){		
		MeasurementsSelection measurementsSelection = new MeasurementsSelection(getActivity());
		measurementsToDisplay = measurementsSelection.getSelectedMeasurements();
	}
}
