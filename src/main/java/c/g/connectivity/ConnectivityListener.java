package c.g.connectivity;

public interface ConnectivityListener {
    /**
     * Called when the device gains or loses network connectivity.
     * @param isConnected whether a wifi or mobile network is connected
     */
    void onConnectivityChanged(boolean isConnected);

}
