/*
 * Asks PhotoService to load the photo for the current date at display size and shows it, or a
 * not-found text if no bitmap was set. The check runs on every resume, so a photo taken while the
 * fragment was paused appears on return.
 */
package m2m.bcf.photo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.StorageProvider;

public class PhotoOfADayFragment extends Fragment {
    @Inject ILoginService loginService;
    View rootView;

    PhotoService photoService;
    ImageView photoView;
    TextView photoNotFoundText;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BodyControlApplication.getInstance().inject(this);
        photoService = new PhotoService(loginService.getLoggedInUser().getName());
        rootView = inflater.inflate(R.layout.photo_display, null);
        photoView = (ImageView) rootView.findViewById(R.id.photoImage);
        photoNotFoundText = (TextView) rootView.findViewById(R.id.photoText);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without storage both views keep their previous visibility.
        if (StorageProvider.isStorageAvailable()) {
            // Afterwards exactly one of the image and the not-found text is visible, chosen by
            // whether a bitmap was set.
            if (!photoService.setFullScreenPhoto(photoView, Calendar.getInstance(), getActivity())) {
                photoView.setVisibility(View.GONE);
                photoNotFoundText.setVisibility(View.VISIBLE);
            } else {
                photoView.setVisibility(View.VISIBLE);
                photoNotFoundText.setVisibility(View.GONE);
            }
        }
    }
}
