package app.theme2

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import playservices.GooglePlayServicesHelper

/** The map needs Google Play services; without them the main screen runs without a map. */
object MapSupport {
    fun isSupported(context: Context): Boolean =
        GooglePlayServicesHelper.getInstance().getAvailabilityStatus(context) == ConnectionResult.SUCCESS
}
