package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells whether a network is up; an instance checks at once and tells the user when none is.
 */
public class NetworkUtils {
    private final Context context;

    /**
     * Constructing one checks at once and may show a toast.
     */
    public NetworkUtils(Context context) {
        this.context = context;
        checkConnection();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected also counts as unavailable.
        return info != null && info.isConnected();
    }

    public void checkConnection() {
        if (!isNetworkAvailable(context)) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
