/*
 * Turns each received broadcast into a connected or disconnected flag for listeners. It asks the
 * system ConnectivityManager for the active network and maps it to one of three status codes. Only
 * for connectivity-change broadcasts does it then call every entry in listeners: true for Wi-Fi or
 * mobile, false otherwise.
 */
package c.g.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * Broadcast receiver that captures any connectivity changes
 * and notifies all bound clients.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * Walked in insertion order on each broadcast; callers add or remove entries directly, and an
     * empty list means broadcasts are processed but nobody is notified.
     */
    public ArrayList<ConnectivityListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = manager.getActiveNetworkInfo();
        int status = TYPE_NOT_CONNECTED;
        // A null active network means no connection; any type other than Wi-Fi or mobile, such as
        // Ethernet, also maps to TYPE_NOT_CONNECTED, so listeners receive false.
        status = activeInfo != null ? activeInfo.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI :
                (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE ? TYPE_MOBILE : TYPE_NOT_CONNECTED)
                : TYPE_NOT_CONNECTED;
        switch (status) {
            case TYPE_NOT_CONNECTED:
                // Other intent actions reaching this receiver still query the manager but notify
                // no one.
                if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    for (ConnectivityListener listener : listeners) {
                        listener.onConnectivityChanged(false);
                    }
                }
                break;

            case TYPE_WIFI:
                if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    for (ConnectivityListener listener : listeners) {
                        listener.onConnectivityChanged(true);
                    }
                }
                break;
            case TYPE_MOBILE:
                if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    for (ConnectivityListener listener : listeners) {
                        listener.onConnectivityChanged(true);
                    }
                }
                break;
            default:
                break;
        }
    }

}
