// Stand-in for Firebase Remote Config (not served here): FirebaseRemoteConfig. There is no config server
// here: the realtime channel cannot connect, so addOnConfigUpdateListener reports onError, and
// fetchAndActivate reads key=value lines from the local file whose path is in the system property
// "remoteconfig.file" (no property or no file: no values).
package com.google.firebase.remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    /** System property holding the path of the key=value file that stands in for the config server. */
    static final String FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> activated = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Accepts the settings; their fetch interval spares a server, and the local file needs no sparing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored, unlike the library, which applies their fetch interval.
        return Tasks.forResult(null);
    }

    /** Reports onError after this call returns, unless the registration is removed first. */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(final ConfigUpdateListener listener) {
        final boolean[] removed = {false};
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!removed[0]) {
                    listener.onError(new FirebaseRemoteConfigException(
                            "The realtime config channel cannot connect: there is no config server here."));
                }
            }
        });
        return new ConfigUpdateListenerRegistration() {
            @Override
            public void remove() {
                removed[0] = true;
            }
        };
    }

    /**
     * After this call returns, makes the file's values the active ones (none when there is no property
     * or no file) and completes with true when values were activated from a file, false otherwise; an
     * unreadable file fails the task and leaves the active values as they were.
     */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String path = System.getProperty(FILE_PROPERTY);
                File file = path == null ? null : new File(path);
                if (file == null || !file.isFile()) {
                    // With no file, the active values are dropped and the result is false, whereas
                    // the library keeps them when a fetch fails.
                    activated.clear();
                    source.setResult(false);
                    return;
                }
                Properties values = new Properties();
                try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    values.load(reader);
                } catch (IOException e) {
                    source.setException(new FirebaseRemoteConfigException(
                            "Cannot read " + path + ": " + e.getMessage()));
                    return;
                }
                activated.clear();
                for (String key : values.stringPropertyNames()) {
                    activated.put(key, values.getProperty(key));
                }
                // True even when the file matches the active values; the library gives false when
                // nothing new was activated.
                source.setResult(true);
            }
        });
        return source.getTask();
    }

    /** The activated value, or "" when the key has none. */
    public String getString(String key) {
        String value = activated.get(key);
        return value == null ? "" : value;
    }
}
