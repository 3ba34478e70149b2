/*
 * Home screen that, after the shared base setup, applies the stored language, wires six feature
 * buttons and makes sure a user is logged in, starting the login screen if not. Each button click
 * goes through onClick to a switch that opens the matching measurement, photo, statistics or
 * recommendations activity. While a user is logged in, the header shows that user's status text
 * and gender icon, refreshed on every resume. The back key may instead show a rating dialog.
 */
package m2m.bcf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.flurry.FlurryManager;
import m2m.bcf.measurements.bodyfat.BodyFatActivity;
import m2m.bcf.measurements.complex.ComplexMeasurementsActivity;
import m2m.bcf.measurements.muscle.MusclesActivity;
import m2m.bcf.measurements.recommendations.RecommendationsActivity;
import m2m.bcf.model.entities.User;
import m2m.bcf.model.measurements.IMeasurementService;
import m2m.bcf.photo.PhotoActivity;
import m2m.bcf.social.IRatingService;
import m2m.bcf.social.RateDialog;
import m2m.bcf.statistics.StatisticsActivity;
import m2m.bcf.user.UserIconFactory;
import m2m.bcf.user.UserStatus;

public class MainActivity extends ActivityWithCommonMenu implements View.OnClickListener {

    @Inject
    IMeasurementService measurementService;
    @Inject
    IRatingService ratingService;

    /**
     * Started in onStart and stopped in onStop, so it follows the visible lifetime of the screen.
     */
    private FlurryManager flurryManager;

    private UserIconFactory iconFactory = new UserIconFactory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        flurryManager = new FlurryManager(this);

        BodyControlApplication.getInstance().inject(this);

        // Runs before setContentView, so the layout is inflated after the stored language has been
        // applied.
        loadPreference();

        setContentView(R.layout.main_layout);

        initButtons();
        // Needs the layout in place, since a logged-in user's status is written straight into its
        // views.
        checkLogIn();
    }

    @Override
    protected void onStart() {
        super.onStart();

        flurryManager.startFlurry();
    }

    @Override
    protected void onStop() {
        super.onStop();
        flurryManager.stop();
    }

    @Override
    public void onBackPressed() {
        // A back press that shows the rating dialog is consumed; once the service no longer asks
        // for it, back works normally.
        if (!needToRate()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true when the dialog was shown, not when the user rated. The service is told right
     * away not to show it again.
     */
    protected boolean needToRate() {
        boolean rated;

        if (!ratingService.needToShowRateDialog()) {
            rated = false;
        } else {
            showRateDialog();
            ratingService.noNeedToRunAnyMore();
            rated = true;
        }
        return rated;
    }

    protected void showRateDialog() {
        RateDialog rateDialog = new RateDialog();
        rateDialog.show(getSupportFragmentManager(), "rate_dialog");
    }

    @Override
    protected void processLoginFail() {
        // Finishes only if no user is logged in at all, so cancelling a profile change keeps the
        // current user and this screen.
        if (!loginService.userLoggedIn()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the screen can resume before the first login has finished, when there is
        // no user to show.
        if (loginService.userLoggedIn()) {
            setCurrentUserStatus();
        }
    }

    protected void initButtons() {
        int[] buttons = {
                R.id.buttonBfMeasurement,
                R.id.buttonComplexMeasurement,
                R.id.buttonMuscles,
                R.id.buttonPhoto,
                R.id.buttonBfStatistics,
                R.id.buttonRecomendations
        };

        for (int button : buttons) {
            subscribeToButtonEvents(button);
        }
    }

    protected void subscribeToButtonEvents(int buttonId) {
        Button button = (Button) findViewById(buttonId);
        button.setOnClickListener(this);
    }

    protected void checkLogIn() {
        if (!loginService.userLoggedIn()) {
            launchLogInActivity();
        } else {
            setCurrentUserStatus();
        }
    }

    protected void setCurrentUserStatus() {
        TextView currentUser = (TextView) findViewById(R.id.textViewCurrentProfile);

        User user = loginService.getLoggedInUser();

        // UserStatus builds the text from the user together with the measurement service.
        UserStatus userStatus = new UserStatus(measurementService, this, user);
        String currentUserStr = userStatus.getUserStatus();

        currentUser.setText(currentUserStr);
        setIcon(user);
    }

    protected void setIcon(User user) {
        ImageView profileImage = (ImageView) findViewById(R.id.imageViewProfile);

        ViewGroup.LayoutParams params = profileImage.getLayoutParams();
        // The icon depends only on gender and is sized to the ImageView's layout params.
        Bitmap image = iconFactory.getIcon(user.getGender(), getResources(), params.width, params.height);
        profileImage.setImageBitmap(image);
    }

    @Override
    public void onClick(View button) {
        int buttonId = button.getId();
        startRequiredActivity(buttonId);
    }

    protected void startRequiredActivity(int buttonId) {
        // Ids not in the switch are ignored.
        switch (buttonId) {
            case R.id.buttonBfMeasurement:
                startActivity(new Intent(this, BodyFatActivity.class));
                break;

            case R.id.buttonComplexMeasurement:
                startActivity(new Intent(this, ComplexMeasurementsActivity.class));
                break;

            case R.id.buttonMuscles:
                startActivity(new Intent(this, MusclesActivity.class));
                break;

            case R.id.buttonPhoto:
                startActivity(new Intent(this, PhotoActivity.class));
                break;

            case R.id.buttonBfStatistics:
                startActivity(new Intent(this, StatisticsActivity.class));
                break;

            case R.id.buttonRecomendations:
                startActivity(new Intent(this, RecommendationsActivity.class));
                break;
        }
    }
}
