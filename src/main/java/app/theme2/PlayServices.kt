package app.theme2

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import playservices.GooglePlayServicesHelper

/** Whether the map screens can use Google Play services on this device. */
object PlayServices {
    fun isAvailable(context: Context): Boolean =
        GooglePlayServicesHelper.getInstance().getAvailabilityStatus(context) == ConnectionResult.SUCCESS
}
