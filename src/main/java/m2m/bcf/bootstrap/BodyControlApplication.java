/*
 * Keeps the application object in a static field and builds one Dagger object graph from
 * RootModule. Other code reaches the graph through getInstance to have its @Inject fields filled.
 */
package m2m.bcf.bootstrap;

import android.app.Application;

import dagger.ObjectGraph;

/**
 * Application of the app: builds the Dagger graph once and injects every screen through it.
 */
public class BodyControlApplication extends Application {

    private static BodyControlApplication instance;

    private ObjectGraph objectGraph;

    public static BodyControlApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line runs, so nothing can inject before the
        // application is created.
        instance = this;
        objectGraph = ObjectGraph.create(new RootModule(this));
    }

    public void inject(Object object) {
        objectGraph.inject(object);
    }
}
