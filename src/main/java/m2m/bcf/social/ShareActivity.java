/*
 * Screen with two buttons. Share logs a Flurry event and hands off to SocialHelper, and Rate goes
 * to SocialHelper with no event. A Flurry session is started in onStart and stopped in onStop.
 */
package m2m.bcf.social;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import com.flurry.android.FlurryAgent;

import m2m.bcf.R;
import m2m.bcf.flurry.FlurryManager;

public class ShareActivity extends ActionBarActivity implements View.OnClickListener {
	private FlurryManager flurryManager;
	private SocialHelper socialHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_page);
		// Both helpers are created here, before onStart first uses flurryManager.
		flurryManager = new FlurryManager(this);
		socialHelper = new SocialHelper(this);				
		// The activity itself listens to both buttons, and onClick tells them apart by view id.
		subscribeButton(R.id.buttonShare);
		subscribeButton(R.id.buttonRate);
	}

	private void subscribeButton(int buttonId) {
		findViewById(buttonId).setOnClickListener(this);
	}
	
	@Override
	public void onStart() {
		super.onStart();	
		flurryManager.startFlurry();
	}

	@Override
	public void onStop() {
		super.onStop();
		flurryManager.stop();
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view id fall through and do nothing.
		switch (v.getId()) {
		case R.id.buttonShare:
			shareWith();
			break;
		case R.id.buttonRate:
			rate();
			break;
		}		
	}
	


	private void shareWith() {
		FlurryAgent.logEvent("share_with");
		socialHelper.shareWith();
	}

	private void rate() {		
		socialHelper.rate();
	}

}
