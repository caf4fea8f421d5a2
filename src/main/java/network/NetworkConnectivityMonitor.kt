/*
 * Reports whether any network has internet access. Registration happens in init, so the listener
 * can be called as soon as construction ends. On each available or lost event it rechecks every
 * known network and passes the combined result to the listener. isConnected answers the same
 * question on demand. shutdown must be called to stop the callbacks.
 */
package network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
internal class NetworkConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: ConnectivityMonitor.ConnectivityListener,
) : ConnectivityMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            notifyListener(network, true)
        }

        override fun onLost(network: Network) {
            notifyListener(network, false)
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )
    }

    private fun hasInternetCapability(network: Network): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // A network whose capabilities come back null counts as offline.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    // The changed network may not report its new state yet, so the callback's value is used for it.
    private fun notifyListener(network: Network, connected: Boolean) {
        val isConnected = connectivityManager.allNetworks.any {
            // Example: Wi-Fi is lost while mobile still has internet, so Wi-Fi gives false but
            // mobile gives true, and the listener still receives true.
            if (it == network) connected else hasInternetCapability(it)
        }
        listener.onConnectivityChange(isConnected)
    }

    override fun isConnected(): Boolean {
        return connectivityManager.allNetworks.any { hasInternetCapability(it) }
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
