package dalrero

import com.google.android.gms.maps.model.LatLng

/**
 * The manual-location screen's user actions, passed to the screen as one value.
 */
data class DalreRoCallbacks(
    val onChangeLocationClicked: (LatLng) -> Unit,
    val onMapCameraMoved: () -> Unit,
    val onDalreRoOnboardingCloseClicked: () -> Unit,
    val onBackPressed: () -> Unit,
)
