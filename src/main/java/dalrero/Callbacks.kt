/*
 * Groups four UI event handlers into one value: location change with a LatLng, camera moves,
 * onboarding close and back.
 */
package dalrero

import com.google.android.gms.maps.model.LatLng

data class Callbacks(
    val onChangeLocationClicked: (LatLng) -> Unit,
    val onMapCameraMoved: () -> Unit,
    val onDalreRoOnboardingCloseClicked: () -> Unit,
    val onBackPressed: () -> Unit
)
