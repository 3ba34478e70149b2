/*
 * Base fragment that joins its host UpdatingPager's observer list while its view exists and can
 * ask that pager to notify every registered page. Registration happens in onViewCreated and
 * removal in onDestroyView, so only pages with live views receive notifyMe. When the host activity
 * is not an UpdatingPager, subscribing, unsubscribing and notifying do nothing.
 */
package m2m.bcf.pager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public abstract class UpdateObservingPage extends Fragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering after the view exists means notifyMe implementations may touch their views.
        subscribeForUpdates();
    }

    private void subscribeForUpdates() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof UpdatingPager) {
            ((UpdatingPager) activity).registerObserver(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // getActivity still returns the host here, so the page can be removed from the same list
        // it joined.
        unsubscribeForUpdates();
    }

    private void unsubscribeForUpdates() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof UpdatingPager) {
            ((UpdatingPager) activity).unregisterObserver(this);
        }
    }

    protected void notifyOthersForUpdate() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof UpdatingPager) {
            ((UpdatingPager) activity).notifyObserversForUpdate();
        }
    }


    /**
     * The pager calls this on each registered page, including the page that called
     * notifyOthersForUpdate.
     */
    public abstract void notifyMe();
}
