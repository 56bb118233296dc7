package ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local store of the ad unit ids that Splash copies from Firebase Remote Config.
 */
public class RemoteConfig {
    private static RemoteConfig instance;
    private final SharedPreferences preferences;

    public RemoteConfig(Context context) {
        preferences = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
        // getInstance returns null until one is constructed, and each new construction replaces
        // it.
        instance = this;
    }

    public static RemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        // A missing key gives an empty string, never null.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply saves in the background.
        preferences.edit().putString(key, value).apply();
    }
}
