/*
 * Tab pager activity that keeps a list of UpdateObservingPage fragments and calls notifyMe on each
 * when any page asks for an update.
 */
package m2m.bcf.pager;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class UpdatingPager extends TabPager {
    private List<UpdateObservingPage> observers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list exists only after onCreate, so pages must register after the activity is
        // created.
        observers = new ArrayList<UpdateObservingPage>();
    }

    public void registerObserver(UpdateObservingPage observer) {
        // An ArrayList allows duplicates, so a page registered twice is notified twice until it is
        // removed twice.
        observers.add(observer);
    }

    public void unregisterObserver(UpdateObservingPage observer) {
        observers.remove(observer);
    }

    public void notifyObserversForUpdate() {
        // A page that registers or unregisters from inside notifyMe changes the list during this
        // loop and causes ConcurrentModificationException.
        for(UpdateObservingPage observer : observers) {
            observer.notifyMe();
        }
    }
}
