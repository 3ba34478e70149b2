/*
 * Shows the logged-in user's measurements of one type as a list, newest first by the service's
 * order. The spinner switches the type and refreshes the list. Each refresh rebuilds the adapter
 * and a map from list position to measurement id. A long-press records the id that the
 * context-menu edit and delete actions then use. Create and edit both open a dialog made by
 * MeasurementFragmentDialogBuilder, and update() refreshes the list when it is called as an
 * observer.
 */
package m2m.bcf.statistics;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.List;

import javax.inject.Inject;

import m2m.bcf.FragmentWithContextMenu;
import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.measurements.MeasurementPresenter;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.entities.Measurement;
import m2m.bcf.model.infrastructure.IObserver;
import m2m.bcf.model.measurements.IMeasurementService;
import m2m.bcf.model.measurements.MeasurementType;
import m2m.bcf.statistics.dialogs.MeasurementEditDialog;
import m2m.bcf.user.request.LaunchRequest;

public class MeasurementListFragment extends FragmentWithContextMenu implements
		AdapterView.OnItemLongClickListener, View.OnClickListener, IObserver,
		AdapterView.OnItemSelectedListener {

	@Inject
	IMeasurementService measurementService;
	@Inject
	ILoginService loginService;
	MeasurementType measurementType;

	/**
	 * Holds -1 after every refresh, until a long-press sets a real id.
	 */
	int selectedElementId;

	MeasurementFragmentDialogBuilder dialogBuilder;
	/**
	 * Rebuilt by each refresh. Position i holds the id of the i-th row shown.
	 */
	SparseArray<Integer> positionToId;
	MeasurementSpinnerWrapper measurementSpinner;
	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Injection must run before any use of measurementService or loginService.
		BodyControlApplication.getInstance().inject(this);
		rootView = inflater.inflate(R.layout.measurement_list, null);
		rootView.findViewById(R.id.buttonAddNewValue).setOnClickListener(this);
		dialogBuilder = new MeasurementFragmentDialogBuilder(this);
		// Body fat is the type shown before the spinner picks one.
		initMeasurements(MeasurementType.BodyFat);
		initSpinner(rootView);

		return rootView;
	}

	private void initSpinner(View rootView) {

		Spinner spinner = (Spinner) rootView
				.findViewById(R.id.spinnerMeasurement);
		spinner.setOnItemSelectedListener(this);
		measurementSpinner = new MeasurementSpinnerWrapper(spinner,
				getActivity(), new MeasurementStringProvider(getActivity()));

	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes on every resume, so the list reflects changes made while the fragment was
		// away.
		tryToFillManageList();
	}

	@Override
	protected void delete() {
		// Removes whichever id the last long-press stored, then refreshes, which resets the id to
		// -1.
		measurementService.remove(selectedElementId);
		tryToFillManageList();
	}

	@Override
	protected void edit() {
		launchDialogForEditing();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Returning false leaves the long-press unconsumed, so the registered context menu still
		// opens.
		selectedElementId = positionToId.get(position);

		return false;
	}

	@Override
	public void update() {
		tryToFillManageList();
	}

	@Override
	public void onClick(View v) {
		launchDialogForCreation();
	}

	private void launchDialogForEditing() {
		MeasurementEditDialog measurementEditDialog = dialogBuilder
				.buildEditDialog(LaunchRequest.ForEdit, selectedElementId,
						measurementType);
		measurementEditDialog
				.show(getFragmentManager(), "edit dialog");
	}

	private void launchDialogForCreation() {
		MeasurementEditDialog measurementEditDialog = dialogBuilder
				.buildEditDialog(LaunchRequest.ForCreate, 0,
						measurementType);
		measurementEditDialog
				.show(getFragmentManager(), "edit dialog");
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// This local shadows the field. initMeasurements is what updates the field.
		MeasurementType measurementType = measurementSpinner
				.getSelectedTypeByPosition(position);
		initMeasurements(measurementType);
		tryToFillManageList();
	}

	private void initMeasurements(MeasurementType measurementType) {
		this.measurementType = measurementType;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// nothing by default

	}

	protected void tryToFillManageList() {
		// Any exception, for example from a null service result, is only logged at debug level,
		// and the old list stays on screen. String.valueOf keeps a null message from failing the
		// log call.
		try {
			fillManageList();
		} catch (Exception e) {
			Log.d("fill list error", String.valueOf(e.getMessage()));
		}

	}

	protected void fillManageList() {
		String[] allItems = getAllItems();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_list_item_1, allItems);

		ListView allItemsList = (ListView) rootView
				.findViewById(R.id.listViewMeasurements);
		allItemsList.setAdapter(adapter);
		allItemsList.setOnItemLongClickListener(this);
		// Registering on each refresh keeps the context menu tied to this list view.
		registerForContextMenu(allItemsList);
		selectedElementId = -1;
	}

	protected String[] getAllItems() {
		List<Measurement> result = measurementService
				.getAllMeasurementsInDescendingOrder(
						loginService.getLoggedInUser(), measurementType);
		return convertToValues(result);
	}

	protected String[] convertToValues(List<Measurement> values) {
		String[] result = new String[values.size()];
		// Example: three measurements with ids 7, 4 and 2 give rows 0, 1 and 2 mapped to 7, 4 and
		// 2.
		positionToId = new SparseArray<Integer>(values.size());
		for (int i = 0; i < values.size(); i++) {
			Measurement measurement = values.get(i);
			MeasurementPresenter presenter = new MeasurementPresenter(measurement);
			result[i] = presenter.getFullRepresentation();
			positionToId.put(i, measurement.getId());
		}

		return result;
	}
}
