/*
 * Lets the user pick two photos from two single-choice lists holding the same files, then opens
 * CompareViewActivity with their paths. The views and the user's PhotoService are set up in
 * onCreateView. The lists are refilled from storage on each resume, which also resets the
 * preselected pair. The compare button reads the checked positions, checks them against the list
 * size and passes both paths as intent extras.
 */
package m2m.bcf.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import m2m.bcf.R;
import m2m.bcf.bootstrap.BodyControlApplication;
import m2m.bcf.model.ILoginService;
import m2m.bcf.model.StorageProvider;

public class PhotoComparisonFragment extends Fragment implements View.OnClickListener {
    @Inject ILoginService loginService;

    ListView firstList;
    ListView secondList;
    View rootView;

    PhotoService photoService;

    /**
     * Set from the checked rows on a valid compare click, and firstPhoto is also set by the
     * selection listener, so they hold the last pair chosen.
     */
    File firstPhoto;
    File secondPhoto;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run first because the PhotoService is built from the logged-in user's
        // name.
        BodyControlApplication.getInstance().inject(this);
        photoService = new PhotoService(loginService.getLoggedInUser().getName());

        // Inflating without a parent means the container's layout parameters are not applied to
        // the root view.
        rootView = inflater.inflate(R.layout.photo_comparison, null);
        firstList = (ListView) rootView.findViewById(R.id.listViewFirstPhoto);
        secondList = (ListView) rootView.findViewById(R.id.listViewSecondPhoto);

        rootView.findViewById(R.id.buttonComparePhotos).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lists are rebuilt on every resume so that newly taken photos appear. Without storage
        // they keep their previous content, or have no adapter yet.
        if (StorageProvider.isStorageAvailable()) {
            initViews();
        }
    }

    private void initViews() {
        // One fetch feeds both adapters, so the two lists show the same files in the same order.
        List<File> photos = photoService.getPhotos();

        initList(firstList, photos);
        // Preselects the first row; this works because initList has already set
        // CHOICE_MODE_SINGLE, without which setItemChecked has no effect.
        firstList.setItemChecked(0, true);
        // The selection listener only stores firstPhoto, and onClick replaces that value from the
        // checked position, so the checked state decides the comparison.
        firstList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                firstPhoto = (File) parentView.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        initList(secondList, photos);
        // Preselects the second row, so the default pair is the first two files; onClick's range
        // check rejects this position when only one photo exists.
        secondList.setItemChecked(1, true);
    }

    private void initList(ListView listView, List<File> photos) {
        PhotoListAdapter adapter = new PhotoListAdapter(getActivity(),
                android.R.layout.simple_list_item_single_choice, photos);
        // Single choice mode gives each list one checked row, which getCheckedItemPosition reports
        // in onClick.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // An empty list, or one never filled because storage was missing, shows a message instead
        // of opening the comparison.
        if (firstList.getAdapter() == null || firstList.getAdapter().getCount() <= 0) {
            Toast.makeText(getActivity(), R.string.no_photos, Toast.LENGTH_LONG).show();
        } else {
            // getCheckedItemPosition returns -1 when no row is checked, which the range check
            // below catches.
            int firstChecked = firstList.getCheckedItemPosition();
            int secondChecked = secondList.getCheckedItemPosition();
            // Both adapters wrap the same list, so the first list's count bounds both positions.
            int listSize = firstList.getAdapter().getCount();

            if (firstChecked < 0 || firstChecked >= listSize
                    || secondChecked < 0 || secondChecked >= listSize) {
                Toast.makeText(getActivity(), R.string.photos_not_selected, Toast.LENGTH_LONG).show();
            } else {
                firstPhoto = (File) firstList.getAdapter().getItem(firstChecked);
                secondPhoto = (File) secondList.getAdapter().getItem(secondChecked);

                Intent intent = new Intent(getActivity(), CompareViewActivity.class);
                // Paths go in as strings, matching the getStringExtra calls in
                // CompareViewActivity.
                intent.putExtra(CompareViewActivity.FirstPhotoPathKey, firstPhoto.getPath());
                intent.putExtra(CompareViewActivity.SecondPhotoPathKey, secondPhoto.getPath());
                startActivity(intent);
            }
        }
    }
}
