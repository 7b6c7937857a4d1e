// Stand-in for firebase-config's FirebaseRemoteConfig (the served class is left out of the build;
// FirebaseRemoteConfigSettings and the rest are served): the real client fetches through Firebase
// Installations from Firebase's config server, which this machine lacks. This one fetches the
// values, a JSON object of strings, from the URL of the setting velvoro.remote.config.url (pom.xml
// points it at the stand-in server's /remote_config), on every call: the app's minimum fetch
// interval is 0. Without the setting, or with no answer, the fetch fails as the real one does
// offline. Only the members the app calls.
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig sInstance;

    /** The active values. */
    private final Map<String, String> mValues = new HashMap<>();
    private FirebaseRemoteConfigSettings mSettings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Fetches the values on a background thread and makes them the active ones. The task
     * completes on the main thread, with true, or fails when the fetch does (the active values
     * stay).
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        Handler main = new Handler(Looper.getMainLooper());
        String url = System.getProperty("velvoro.remote.config.url");
        int timeout = (int) (mSettings.getFetchTimeoutInSeconds() * 1000);
        new Thread(() -> {
            try {
                if (url == null) throw new IOException("no Remote Config server (velvoro.remote.config.url)");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                JSONObject values;
                try (InputStream in = connection.getInputStream()) {
                    values = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                }
                main.post(() -> {
                    mValues.clear();
                    for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        mValues.put(key, values.optString(key));
                    }
                    result.setResult(true);
                });
            } catch (Exception e) {
                main.post(() -> result.setException(new FirebaseRemoteConfigClientException("The fetch failed", e)));
            }
        }, "remote-config-fetch").start();
        return result.getTask();
    }

    /** The active value of the key, or "" when there is none. */
    public String getString(String key) {
        String value = mValues.get(key);
        return value == null ? "" : value;
    }
}
