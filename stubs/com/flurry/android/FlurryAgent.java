// Stand-in for the Flurry analytics library's com.flurry.android.FlurryAgent (no analytics
// service is rebuilt here): each call only writes a log line.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

    private static final String Tag = "FlurryAgent";

    /**
     * Ignores the API key; unlike Flurry, these calls only log and send nothing.
     */
    public static void init(Context context, String apiKey) {
        Log.d(Tag, "init");
    }

    public static void onStartSession(Context context) {
        Log.d(Tag, "onStartSession");
    }

    public static void onEndSession(Context context) {
        Log.d(Tag, "onEndSession");
    }

    public static void logEvent(String eventId) {
        Log.d(Tag, "logEvent " + eventId);
    }
}
