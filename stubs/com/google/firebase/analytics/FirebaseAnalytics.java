// Stand-in for Firebase Analytics: records each logged event locally in the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final Recorder a = new Recorder();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** The event recorder behind logEvent. */
    public static class Recorder {

        public void e(String origin, String name, Bundle params, boolean fromApp, boolean checkName, Long timestamp) {
            Log.i("FirebaseAnalytics", "Logging event: name=" + name + ", params=" + params);
        }
    }
}
