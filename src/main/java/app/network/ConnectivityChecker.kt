package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.platform.BooleanSupplier

/**
 * Checks internet connection by looking at the transports of the active network.
 *
 * If connection is available, then the function returns `true`,
 * otherwise the function returns `false`.
 */
class ConnectivityChecker(
    private val context: Context
) : BooleanSupplier {

    override fun invoke(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = when {
            // activeNetwork and getNetworkCapabilities need API 23 (M). Older devices use
            // NetworkInfo, which also counts a connecting network as connected.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> connectivityManager.activeNetworkInfo?.isConnectedOrConnecting
            else -> connectivityManager.activeNetwork?.let {
                connectivityManager.getNetworkCapabilities(it)?.run {
                    // Only cellular, Wi-Fi and VPN transports count; any other transport yields
                    // false.
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }
            }
        }
        // No active network or no capabilities gives null, reported as false.
        return connected ?: false
    }
}
