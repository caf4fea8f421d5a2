package app.map

import app.network.base.ScopedPresenter
import app.platform.LocationSource
import app.settings.SettingsStore
import app.theme2.MapUtil
import kotlinx.coroutines.CoroutineDispatcher
import mvp.Disposable

class MapOrderDetailsPresenter(
    mainDispatcher: CoroutineDispatcher,
    private val locationProvider: LocationSource,
    private val localDataProvider: SettingsStore
) : ScopedPresenter<MapOrderDetailsView, Disposable>(mainDispatcher) {

    /**
     * Styles the map with the stored theme and centres it on the last known position until a
     * route is drawn.
     */
    suspend fun onMapReady() {
        val themeCode = localDataProvider.getVersionCode()
        view?.showCityId(themeCode)
        locationProvider.lastLocation?.let { view?.showLocation(MapUtil.toLatLng(it)) }
    }
}
