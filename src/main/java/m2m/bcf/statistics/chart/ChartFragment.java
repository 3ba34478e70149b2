package m2m.bcf.statistics.chart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import chart.StatisticsChartBuilder;

import java.util.List;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.measurements.IMeasurementService;
import m2m.bcf.model.measurements.MeasurementType;

import org.achartengine.GraphicalView;

/**
 *         base class of chart fragments,
 *         builds a StatisticsChartBuilder chart
 *         in its general initialization method
 */

public abstract class ChartFragment extends Fragment{

	@Inject
	IMeasurementService measurementService;
	@Inject
	ILoginService loginService;
	
	/**
	 * The order matters: initViews runs before initChart, so subclass widgets are wired before the
	 * chart is first built.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		View rootView = inflater.inflate(getLayoutId(), null);
		initViews(rootView);
        initChart(rootView);
        return rootView;
    }
	
	@Override
	public void onResume(){
		super.onResume();
		// The chart is rebuilt on every resume so data changed while the fragment was hidden is
		// shown. On first display it is built twice, once here and once in onCreateView.
		initChart(getView());
	}
	
	/**
	 * initializes StatisticsChartBuilder object
	 * to show data from measurementService
	 */	
	protected void initChart(View rootView){
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.chartLayout);
		// Clearing first keeps repeated initChart calls from stacking several charts in the
		// layout.
		layout.removeAllViews();
		StatisticsChartBuilder chartBuilder = new StatisticsChartBuilder();
		addMeasurements(chartBuilder);
		GraphicalView chartView = chartBuilder.getChartView(getActivity());     
        layout.addView(chartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection in onCreate runs before onCreateView, so both services are set by the time
		// initChart reads data.
		BodyControlApplication.getInstance().inject(this);
	}
	
	/**
	 * Returns only the logged-in user's measurements of the given type.
	 */
	protected List<Measurement> getAll(MeasurementType measurementType){
		return measurementService.getAllMeasurements(loginService.getLoggedInUser(), measurementType);
	}

	/**
	 * @param chartBuilder
	 * initialization of internal StatisticsChartBuilder chart
	 * (set of measurement graphs should be specified there)
	 */
	protected abstract void addMeasurements(StatisticsChartBuilder chartBuilder);
	/**
	 * @return id of required layout
	 */
	protected abstract int getLayoutId();
	/**
	 * initialization of all new resources
	 * used by derived classes
	 */
	protected abstract void initViews(View rootView);
}
