/*
 * Lists stored photo files by name and opens a dialog with the tapped photo loaded at display
 * size. The list is rebuilt from storage on each resume. The dialog is shown only when the image
 * loads, so a failed load shows nothing.
 */
package m2m.bcf.photo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.StorageProvider;

public class PhotoListFragment extends Fragment implements AdapterView.OnItemClickListener {
    @Inject ILoginService loginService;

    ListView photoList;
    View rootView;

    PhotoService photoService;
    File selectedPhoto;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BodyControlApplication.getInstance().inject(this);
        photoService = new PhotoService(loginService.getLoggedInUser().getName());
        rootView = inflater.inflate(R.layout.photo_list, null);
        photoList = (ListView) rootView.findViewById(R.id.listViewPhotos);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without storage the list keeps its last adapter, or has none on first display.
        if (StorageProvider.isStorageAvailable()) {
            updateList();
        }
    }

    private void updateList() {
        // A new adapter on every resume picks up photos added since, such as ones just taken with
        // the camera.
        List<File> photos = photoService.getPhotos();

        PhotoListAdapter adapter = new PhotoListAdapter(getActivity(), photos);
        photoList.setAdapter(adapter);
        photoList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The tapped file is kept in a field because createDialog reads it from there.
        selectedPhoto = (File) photoList.getAdapter().getItem(position);
        showDialog();
    }

    private void showDialog() {
        Dialog dialog = createDialog();
        // A null dialog means the bitmap could not be set, and the tap is then silently ignored.
        if (dialog != null) {
            dialog.show();
        }
    }

    private Dialog createDialog() {
        Dialog dialog;

        // Reuses the photo_display layout that PhotoOfADayFragment shows, for its photoImage view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.photo_display, null);

        ImageView photoView = (ImageView) view.findViewById(R.id.photoImage);

        // The photo is loaded into the dialog's ImageView before the dialog is built, and only a
        // successful load builds it.
        if (PhotoService.setFullScreenPhoto(photoView, selectedPhoto.getPath(), getActivity())) {
            dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(selectedPhoto.getName())
                    .setView(view)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        } else {
            dialog = null;
        }

        return dialog;
    }
}
