/*
 * Shows two photos whose file paths arrive as intent extras under the two key constants, each
 * loaded through PhotoService for the display. Tapping the root layout finishes the activity.
 */
package m2m.bcf.photo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import m2m.bcf.R;

public class CompareViewActivity extends Activity implements View.OnClickListener {
    /**
     * These are the intent extra keys that PhotoComparisonFragment fills with File paths.
     */
    public static final String FirstPhotoPathKey = "first_photo_path";
    public static final String SecondPhotoPathKey = "second_photo_path";
    private String firstPhoto;
    private String secondPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_comparison_view);

        firstPhoto = getIntent().getStringExtra(FirstPhotoPathKey);
        secondPhoto = getIntent().getStringExtra(SecondPhotoPathKey);

        initPhotos();
    }

    private void initPhotos() {
        // The listener on the whole layout makes any tap reach onClick and close the screen.
        findViewById(R.id.fullCompareLayout).setOnClickListener(this);

        ImageView firstImage = (ImageView) findViewById(R.id.imageViewFirst);
        ImageView secondImage = (ImageView) findViewById(R.id.imageViewSecond);

        // A missing extra leaves that ImageView as the layout defines it, so one photo can still
        // be shown.
        if (firstPhoto != null) {
            PhotoService.setFullScreenPhoto(firstImage, firstPhoto, this);
        }
        if (secondPhoto != null) {
            PhotoService.setFullScreenPhoto(secondImage, secondPhoto, this);
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
