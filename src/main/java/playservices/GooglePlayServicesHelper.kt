package playservices

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

/** Whether Google Play services can be used on this device; 0 means available. */
class GooglePlayServicesHelper private constructor() {

    fun getAvailabilityStatus(context: Context): Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)

    companion object {
        private val shared = GooglePlayServicesHelper()

        @JvmStatic
        fun getInstance(): GooglePlayServicesHelper = shared
    }
}
