/*
 * Keeps one lazily created instance that reports whether the active network is connected.
 */
package harry.libs.network.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectionDetector {
    private static ConnectionDetector instance;

    public static ConnectionDetector getInstance(Context context) {
        if (instance == null)
            instance = new ConnectionDetector();
        return instance;
    }

    public boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network (null) counts as not connected.
        return info != null && info.isConnected();
    }
}
