/*
 * Loads a one-time snapshot of SOS details together with the device's last known location and
 * exposes it as LiveData. It also sends one-off UI events, such as placing a call, listing
 * installed navigators or launching one, through a shared flow. The snapshot is fetched only once
 * sosInfoLiveData is first observed. onNavigatorClicked relies on that cached value, while the
 * call and navigator-list actions work without it.
 */
package ua.com.evrivel.uklondriver.features.sos

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.driver2.DriverApi
import app.order5.RoutePoint
import app.order5.RoutePointType
import app.platform.LocationSource
import app.settings.SettingsStore
import app.sos.SosInfoState
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import navigator.usecase.GetInstalledNavigatorsUseCase
import ua.com.evrivel.uklondriver.base.presentation.utils.navigator.Navigator

class SosInfoViewModel(
    private val sosSection: DriverApi.OrderTypeApi,
    private val locationProvider: LocationSource,
    private val localDataProvider: SettingsStore,
    private val getInstalledNavigatorsUseCase: GetInstalledNavigatorsUseCase,
) : BaseViewModel() {
    /**
     * The block runs when the LiveData gains an active observer. It emits null when the API
     * returns no SOS data.
     */
    val sosInfoLiveData: LiveData<SosInfoState?> = liveData {
        emit(getSosInfoState())
    }

    /**
     * With default arguments there is no replay and no buffer, so an event emitted while nothing
     * collects effects is lost rather than delivered later.
     */
    private val mutableEffects = MutableSharedFlow<SosInfoEvent>()
    val effects: SharedFlow<SosInfoEvent> = mutableEffects

    private suspend fun getSosInfoState(): SosInfoState? {
        // Built in the view model scope so it is not tied to the LiveData's lifetime
        val sosInfoAsync = viewModelScope.async {
            val sos = sosSection.pollSosInfo() ?: return@async null

            // currentLocation stays null when the location source has no last fix, while
            // sosLocation is always set from the SOS data.
            val currentLocation = locationProvider.getLastLocation()
                ?.let { location -> LatLng(location.latitude, location.longitude) }
            val sosLocation = LatLng(sos.latitude, sos.longitude)

            val licensePlate = sos.licensePlate
            val vehicleColor = sos.vehicleColor
            val vehicleMake = sos.vehicleMake
            val vehicleModel = sos.vehicleModel
            val driverName = sos.name
            val driverPhone = sos.phone
            val theme = localDataProvider.getVersionCode()

            SosInfoState(
                licensePlate = licensePlate,
                vehicleColor = vehicleColor,
                vehicleMake = vehicleMake,
                vehicleModel = vehicleModel,
                driverName = driverName,
                driverPhone = driverPhone,
                sosLocation = sosLocation,
                currentLocation = currentLocation,
                theme = theme,
            )
        }
        // Any exception thrown inside the async block is rethrown here by await.
        return sosInfoAsync.await()
    }

    fun onMakeCallClicked(phone: String) {
        viewModelScope.launch {
            mutableEffects.emit(SosInfoEvent.MakeCallEvent(phone))
        }
    }

    fun onNavigatorClicked(navigator: Navigator) {
        // Returns silently if the LiveData has not produced a value yet, for example before it is
        // observed or while loading, or if the value is null.
        val stateValue = sosInfoLiveData.value ?: return

        val point = stateValue.sosLocation ?: return

        // Coordinates are narrowed from Double to Float, which keeps about 7 significant digits;
        // for example, 50.4501234 becomes roughly 50.45012.
        val routePoint = RoutePoint(
            address = "",
            latitude = point.latitude.toFloat(),
            longitude = point.longitude.toFloat(),
            type = RoutePointType.UNKNOWN,
            orderItemId = "",
        )


        viewModelScope.launch {
            mutableEffects.emit(
                SosInfoEvent.NavigatorLaunchEvent(
                    navigator = navigator,
                    routePoint = routePoint,
                    launchErrorCallback = {},
                ),
            )
        }
    }

    fun onSwipeToNavigators() {
        viewModelScope.launch {
            // The installed navigators are queried again on every swipe rather than cached.
            val navigators = getInstalledNavigatorsUseCase.execute()
            mutableEffects.emit(SosInfoEvent.NavigatorsListEvent(navigators))
        }
    }

    /**
     * One-off commands for whoever collects effects.
     */
    sealed class SosInfoEvent {
        class MakeCallEvent(val phone: String) : SosInfoEvent()

        class NavigatorsListEvent(val navigators: List<Navigator>) : SosInfoEvent()
        class NavigatorLaunchEvent(
            val navigator: Navigator,
            val routePoint: RoutePoint,
            val launchErrorCallback: (RoutePoint) -> Unit
        ) : SosInfoEvent()
    }
}
