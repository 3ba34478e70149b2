/*
 * Wraps two Android intents fired from the given activity: one shares text, the other opens the
 * store page.
 */
package m2m.bcf.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import m2m.bcf.R;

/**
 * Sends the share text to an app the user picks and opens the app's store page.
 */
public class SocialHelper {
	private final Activity activity;

	public SocialHelper(Activity activity) {
		this.activity = activity;
	}

	public void shareWith() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
		// The chooser shows the list of apps every time, even if the user has set a default for
		// text sharing.
		activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_with)));
	}

	public void rate() {
		// The package name makes the link point at this app's own store entry.
		Uri storePage = Uri.parse("market://details?id=" + activity.getPackageName());
		activity.startActivity(new Intent(Intent.ACTION_VIEW, storePage));
	}
}
