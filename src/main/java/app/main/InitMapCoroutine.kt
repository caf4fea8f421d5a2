/*
 * Configures the given map through MapUtil for the fragment's activity, passing the settings
 * store's version code and the constant 210.
 */
package app.main

import app.theme2.MapUtil
import com.google.android.gms.maps.GoogleMap

internal suspend fun initMapCoroutine(
    googleMap: GoogleMap,
    target: MainFragment
) {
    // requireActivity throws if the fragment is not attached, so run this only while it is
    // attached.
    val activity = target.requireActivity()
    val onMapReadyCallback = MainFragment.settingsStoreOf(target).getVersionCode()

    with(MapUtil) { googleMap.configureMap(activity, onMapReadyCallback, 210) }
}
