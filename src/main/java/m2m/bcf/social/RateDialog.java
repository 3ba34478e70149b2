/*
 * Dialog fragment that asks for a rating and, on the positive button, sends the user to the store
 * through SocialHelper.
 */
package m2m.bcf.social;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import m2m.bcf.R;

/**
 * Asks the user to rate the app. Rate opens the store page; cancel just dismisses.
 */
public class RateDialog extends DialogFragment implements DialogInterface.OnClickListener {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder adb = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.rate_dialog_title)
				.setMessage(R.string.rate_dialog_message)
				.setPositiveButton(R.string.rate, this)
				.setNegativeButton(android.R.string.cancel, null);
		return adb.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is not checked, because only the rate button has this listener.
		new SocialHelper(getActivity()).rate();
	}
}
