/*
 * ArrayAdapter over photo files that shows each file's name in the text1 view of the given row
 * layout, with refresh to replace its whole contents.
 */
package m2m.bcf.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class PhotoListAdapter extends ArrayAdapter<File> {

    /**
     * Kept because getView inflates rows itself and must use the same layout given to the
     * superclass.
     */
    int layoutId;

    public PhotoListAdapter(Context context, List<File> objects) {
        // Defaults to the platform's plain one-line list item.
        this(context, android.R.layout.simple_list_item_1, objects);
    }

    public PhotoListAdapter(Context context, int layoutId , List<File> objects) {
        super(context, layoutId, objects);
        this.layoutId = layoutId;
    }

    public final void refresh(List<File> objects) {
        super.clear();
        // addAll exists only from HONEYCOMB on, so older releases add the files one at a time.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            super.addAll(objects);
        } else {
            for (File object : objects) {
                super.add(object);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Recycled rows are reused as they are, and new rows are inflated without a parent.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(layoutId, null);
        }

        File file = getItem(position);

        // The row layout must contain a TextView with id android.R.id.text1; both platform layouts
        // used with this adapter do.
        TextView textView = (TextView) v.findViewById(android.R.id.text1);

        textView.setText(file.getName());

        return v;
    }
}
