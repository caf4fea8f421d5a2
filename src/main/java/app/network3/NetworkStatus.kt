/*
 * Reads the active network's carrier, connection type and transport from Android system services
 * on every call, with no cached state.
 */
package app.network3

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/** The network that analytics events are tracked on. */
interface NetworkStatus {
    fun getCarrierName(): String?
    /** The active network's type, or its mobile subtype (such as LTE) on a cellular network. */
    fun getConnectionType(): String?
    fun getTransport(): String?
}

class NetworkStatusImpl(private val context: Context) : NetworkStatus {

    /**
     * A getter, so the service is looked up again on each use rather than held in a field.
     */
    private val connectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The safe cast gives null when the telephony service is missing or of another type.
     */
    override fun getCarrierName(): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName

    /**
     * An empty or missing subtype name falls back to the type name.
     */
    @Suppress("DEPRECATION")
    override fun getConnectionType(): String? =
        connectivityManager.activeNetworkInfo?.run { subtypeName?.ifEmpty { null } ?: typeName }

    override fun getTransport(): String? {
        val capabilities = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) } ?: return null
        // Map order breaks ties, so a VPN running over Wi-Fi reports "vpn"; a network with none of
        // these transports gives null.
        return TRANSPORTS.entries.firstOrNull { capabilities.hasTransport(it.value) }?.key
    }

    private companion object {
        val TRANSPORTS = linkedMapOf(
            "vpn" to NetworkCapabilities.TRANSPORT_VPN,
            "wifi" to NetworkCapabilities.TRANSPORT_WIFI,
            "cellular" to NetworkCapabilities.TRANSPORT_CELLULAR,
            "ethernet" to NetworkCapabilities.TRANSPORT_ETHERNET,
        )
    }
}
