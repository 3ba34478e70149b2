/*
 * Screen for creating a user or editing an existing one, chosen by the launch request read from
 * the starting Intent. onCreate injects dependencies, inflates the layout, reads the extras and
 * then wires the views, prefilling them from the stored user when editing. The Done button builds
 * a User from the widgets and rejects an empty name. It then either updates the stored row and
 * renames the photo folder or adds a new user, and closes the screen. The measurement-system
 * spinner keeps the height unit label in step with its selection.
 */
package m2m.bcf.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.dal.singleop.UsersTableSingleOperation;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.entities.users.UserAgent;
import m2m.bcf.model.types.Gender;
import m2m.bcf.model.types.MeasurementUnit;
import m2m.bcf.photo.PhotoService;
import m2m.bcf.user.request.LaunchRequest;
import m2m.bcf.utils.WidgetHelper;

public class UserEditActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    public static final String ExtraFieldId = "id";

    /**
     * Id of the user being edited; it is read only on the ForEdit path, by the prefill and by
     * completeEditing.
     */
    protected int elementIdForEdit;

    protected LaunchRequest launchRequest;
    @Inject
    UserAgent userAgent;
    /**
     * Created only in initViewsForEditing, so it is set on exactly the path where completeEditing
     * uses it.
     */
    PhotoService photoService;
    UserEditActivityHelper helper;

    EditText userName;
    DatePicker dateOfBirth;
    RadioButton genderMale;
    RadioButton genderFemale;
    EditText height;
    Spinner measurementSystemSpinner;
    TextView heightMeasurementUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first so userAgent is set before the edit prefill or completeCreation
        // uses it.
        BodyControlApplication.getInstance().inject(this);

        setContentView(R.layout.user_edit);

        // helper must exist before getExtraData, which reads the Intent through it.
        helper = new UserEditActivityHelper(this);

        // Extras are read before initViews because both the button label and the edit prefill
        // branch on launchRequest.
        getExtraData();

        initViews();
    }

    protected void getExtraData() {
        Intent intent = getIntent();
        elementIdForEdit = helper.getElementForEditId(intent);
        launchRequest = helper.getLaunchRequest(intent);
    }

    private void initViews() {
        initButtons();

        getViews();

        if (launchRequest == LaunchRequest.ForEdit)
            initViewsForEditing();
    }

    private void getViews() {
        userName = (EditText) findViewById(R.id.editTextUserName);
        dateOfBirth = (DatePicker) findViewById(R.id.datePickerDof);
        genderMale = (RadioButton) findViewById(R.id.radioMale);
        genderFemale = (RadioButton) findViewById(R.id.radioFemale);
        height = (EditText) findViewById(R.id.editTextHeight);
        heightMeasurementUnit = (TextView) findViewById(R.id.textViewHeightMeasurement);
        measurementSystemSpinner = (Spinner) findViewById(R.id.spinnerMeasurementUnit);
        // The adapter is filled from helper.getMeasurementSystemStrings(), and onItemSelected and
        // setMeasurementSystemSelected index that same array, so spinner positions line up with
        // it.
        setSpinner(measurementSystemSpinner, helper.getMeasurementSystemStrings());

        measurementSystemSpinner.setOnItemSelectedListener(this);
    }

    private void setSpinner(Spinner spinner, String[] spinnerContent) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinnerContent);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void initViewsForEditing() {
        User userForEdit = userAgent.findById(elementIdForEdit);

        userName.setText(userForEdit.getName());
        // PhotoService gets the name from before editing; completeEditing later passes it the new
        // name for the folder rename.
        photoService = new PhotoService(userForEdit.getName());
        Calendar dof = userForEdit.getDateOfBirth();
        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so no offset is applied.
        dateOfBirth.updateDate(dof.get(Calendar.YEAR), dof.get(Calendar.MONTH), dof.get(Calendar.DAY_OF_MONTH));
        setGenderRadio(userForEdit.getGender());
        // Concatenation prints the double as is, e.g. a height of 180 shows as "180.0".
        height.setText("" + userForEdit.getHeight());

        setMeasurementSystem(userForEdit.getPreferredMeasurementUnit());
    }

    private void initButtons() {
        Button add = (Button) findViewById(R.id.buttonUserEditDone);
        // Only creation relabels the Done button; editing keeps the layout's text.
        if (launchRequest == LaunchRequest.ForCreate)
            add.setText(getString(R.string.user_creation_done));
        add.setOnClickListener(this);

        Button cancel = (Button) findViewById(R.id.buttonUserEditCancel);
        cancel.setOnClickListener(this);
    }

    private void setGenderRadio(Gender gender) {
        // Any gender other than Male checks the female button.
        setGenderRadio(gender ==  Gender.Male);
    }

    private void setGenderRadio(boolean isMan) {
        // Both buttons are set so that exactly one ends up checked.
        genderMale.setChecked(isMan);
        genderFemale.setChecked(!isMan);
    }

    @Override
    public void onClick(View v) {
        // Clicks from views other than the two buttons are ignored.
        switch (v.getId()) {
            case R.id.buttonUserEditCancel:
                finish();
                break;
            case R.id.buttonUserEditDone:
                tryDone();
                break;
            default:
                break;
        }
    }

    private void tryDone() {
        // Any exception from validation, building or saving the user is shown through
        // helper.showError, and the screen stays open because finish is reached only after a
        // successful save.
        try {
            done();
        } catch (Exception ex) {
            helper.showError(ex.getMessage());
        }
    }

    private void done() {
        User user = getUserFromViews();

        // Only an exactly empty name is rejected; the resource error text reaches the user through
        // tryDone.
        if(user.getName().equals("")) {
            throw new IllegalArgumentException(getString(R.string.user_edit_error));
        }
        done(user);
    }

    private void done(User user) {
        // Any request other than ForEdit, including ForCreate, adds a new user.
        if (launchRequest == LaunchRequest.ForEdit)
            completeEditing(user);
        else
            completeCreation(user);

        finish();
    }

    private void completeEditing(User userToUpdate) {
        // The row is updated before the folder rename; if the update throws, the rename is skipped
        // and tryDone shows the error.
        UsersTableSingleOperation.getInstance().updateSingleItem(elementIdForEdit, userToUpdate, this);
        photoService.renameUserPhotoFolder(userToUpdate.getName());
    }

    private void completeCreation(User userToAdd) {
        userAgent.addUser(userToAdd);
    }

    private User getUserFromViews() {
        String userName = this.userName.getText().toString();

        // The User carries no id; when editing, elementIdForEdit is passed separately to the
        // update.
        return new User(userName, getGender(), getDateOfBirth(),
                getHeight(), getMeasurementSystem());
    }

    private Gender getGender() {
        // Female whenever the male button is unchecked.
        return (genderMale.isChecked()) ? Gender.Male : Gender.Female;
    }

    private Calendar getDateOfBirth() {
        return WidgetHelper.getDate(dateOfBirth);
    }

    private double getHeight() {
        return helper.getDouble(height);
    }

    private MeasurementUnit getMeasurementSystem() {
        String measurementSystem = (String) measurementSystemSpinner.getSelectedItem();
        return helper.getMeasurementSystem(measurementSystem);
    }

    private void setMeasurementSystem(MeasurementUnit unit) {
        // Any unit other than Metric selects the imperial entry.
        if(unit == MeasurementUnit.Metric)
            setMeasurementSystemSelected(helper.getMetricSystemString());
        else
            setMeasurementSystemSelected(helper.getImperialSystemString());
    }

    private void setMeasurementSystemSelected(String toSelect) {
        // Looks up the label's position in the same array that fills the adapter.
        int position = helper.getIndexInArray(helper.getMeasurementSystemStrings(), toSelect);
        measurementSystemSpinner.setSelection(position);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's array, so it maps back to the label and then to a
        // MeasurementUnit; choosing the imperial entry, for example, shows the inches label.
        String measurementSystem = helper.getMeasurementSystemStrings()[position];
        MeasurementUnit measurementUnit = helper.getMeasurementSystem(measurementSystem);
        setHeightMeasurementUnit(measurementUnit);
    }

    private void setHeightMeasurementUnit(MeasurementUnit measurementUnit) {
        // Any unit other than Imperial shows centimeters.
        if(measurementUnit == MeasurementUnit.Imperial)
            heightMeasurementUnit.setText(helper.getInchesString());
        else
            heightMeasurementUnit.setText(helper.getCentimetersString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
