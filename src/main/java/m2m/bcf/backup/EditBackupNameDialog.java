/*
 * Dialog fragment that inflates a one-field layout, wraps it in an alert dialog and, on the
 * positive button, passes the field's text to the listener given at construction. The field
 * reference is captured in onCreateDialog, so onClick relies on that having run first.
 */
package m2m.bcf.backup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import m2m.bcf.R;

/**
 * Asks for the backup file name. OK hands the typed name to the listener; cancel just dismisses.
 */
public class EditBackupNameDialog extends DialogFragment implements DialogInterface.OnClickListener
{
    public interface Listener
    {
        void onOkay(String fileName);
    }

    private final Listener listener;

    /**
     * Set in onCreateDialog; null until the dialog has been created.
     */
    private EditText name;

    public EditBackupNameDialog(Listener listener)
    {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.edit_backup_name_dialog, null);
        name = (EditText) view.findViewById(R.id.edit_name);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.backup_title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The text goes out exactly as typed, even if empty or padded with spaces; any checking of
        // the file name is up to the listener.
        listener.onOkay(name.getText().toString());
    }
}
