/*
 * Holds immutable screen state whose defaults are false flags, zero times and theme, empty strings
 * and route list, and null polyline, comment and dialog.
 */
package my

import com.google.android.gms.maps.model.LatLng
import app.ui.components.RoutePointItem
import app.mvi.HasProgress
import ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation.ScreenError

/**
 * Implements HasProgress through the overridden progress flag; since every property is a read-only
 * val, updates go through copy.
 */
data class ScreenState(
    override val progress: Boolean = false,
    val pickupTime: Long = 0L,
    val cost: String = "",
    val distance: String = "",
    val routePoints: List<RoutePointItem> = emptyList(),
    val polyline: List<LatLng>? = null,
    val confirmationTimeoutAt: Long = 0L,
    val isTimeIsUp: Boolean = false,
    val isRefusing: Boolean = false,
    val comment: String? = null,
    val theme: Int = 0,
    val dialogState: ScreenError? = null,
) : HasProgress
