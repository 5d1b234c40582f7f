/*
 * Checks that ConnectivityReceiver, on each connectivity broadcast, tells every listener whether
 * ConnectivityManager has a connected active network. Robolectric's shadow switches that network
 * between broadcasts.
 */
package c.g.connectivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    @Test
    public void eachListenerHearsTheStateConnectivityManagerReports() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Boolean> first = new ArrayList<>();
        List<Boolean> second = new ArrayList<>();
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        // Each listener appends what it is told to its own list.
        receiver.listeners.add(first::add);
        receiver.listeners.add(second::add);
        // One intent serves all three broadcasts, so the outcome comes from the shadowed manager
        // and not from the intent.
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        receiver.onReceive(context, change);
        // No active network must read as false.
        shadowOf(manager).setActiveNetworkInfo(null);
        receiver.onReceive(context, change);
        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        receiver.onReceive(context, change);

        // Wifi, none and mobile must give true, false, true in that order, and both listeners must
        // get the same sequence.
        assertEquals(Arrays.asList(true, false, true), first);
        assertEquals(first, second);
    }

    /**
     * Builds a connected, available NetworkInfo of the given type for the shadow to report.
     */
    private static NetworkInfo network(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }
}
