/*
 * Backs a screen where the driver picks a manual geo position on a map and confirms it. At
 * creation it loads the saved manual position, falling back to the last device location and then
 * to the default point, and publishes it with a theme value through the state StateFlow; an
 * onboarding card is added while a stored flag is false. User actions switch dialogState between
 * null and two dialogs. A confirmed pick saves selectedPosition through the use case and then
 * emits Finish on the events flow. onChangeLocationClicked must run first, because it is what sets
 * selectedPosition.
 */
package ua.com.evrivel.uklondriver.features.geochange

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import app.platform.LocationSource
import app.platform.TrackingService
import app.settings.SettingsStore
import app.usecase2.HasActiveOrderUseCase
import app.usecase2.ManualGeoPositionUseCase
import app.usecase2.ManualGeoUseCase
import base.BaseViewModel
import com.google.android.gms.maps.model.LatLng
import geo.toLatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.R

class ChangeGeoManuallyViewModel(
    private val activateManualGeoUseCase: ManualGeoPositionUseCase,
    private val getManualGeoUseCase: ManualGeoUseCase,
    private val localDataProvider: SettingsStore,
    private val locationProvider: LocationSource,
    private val evrivelAnalyticsSection: TrackingService,
    private val hasActiveOrderUseCase: HasActiveOrderUseCase
) : BaseViewModel() {

    /**
     * Finish is the only one-shot effect and tells the screen to close.
     */
    sealed class Effect {
        data object Finish : Effect()
    }

    @Stable
    data class ViewState(
        val isChangeLocationButtonEnabled: Boolean,
        val lastLocation: LatLng,
        val theme: Int,
        val dialogState: DialogState?,
        val onboardings: List<Onboarding>
    ) {
        companion object {
            /**
             * The (0.0, 0.0) point here is also what init falls back to when neither a saved
             * manual position nor a last device location exists.
             */
            val DEFAULT = ViewState(
                isChangeLocationButtonEnabled = false,
                lastLocation = LatLng(0.0, 0.0),
                theme = 0,
                dialogState = null,
                onboardings = emptyList()
            )
        }

        sealed class DialogState {
            data object ShowLocationChangedButNotSavedDialog : DialogState()
            data object ShowChangeGeoConfirmationDialog : DialogState()
        }

        sealed class Onboarding(
            @StringRes val titleResId: Int,
            @StringRes val descriptionResId: Int,
            @StringRes val buttonResId: Int,
        ) {
            class ChangeGeoOnboarding(
                @StringRes titleResId: Int = R.string.manual_geo_onboarding_title,
                @StringRes descriptionResId: Int = R.string.manual_geo_onboarding_description,
                @StringRes buttonResId: Int = R.string.manual_geo_onboarding_button
            ): Onboarding(titleResId, descriptionResId, buttonResId)
        }
    }

    /**
     * A MutableSharedFlow with no replay or buffer drops an emitted Finish when no collector is
     * subscribed, so the screen must collect events before any action can finish it.
     */
    private val eventChannel = MutableSharedFlow<Effect>()
    val events: SharedFlow<Effect> = eventChannel

    private val stateFlow = MutableStateFlow(ViewState.DEFAULT)
    val state: StateFlow<ViewState> = stateFlow
    /**
     * Set only by markLocationNotSaved and never reset here; onBackPressed reads it to choose
     * between the unsaved-changes dialog and closing.
     */
    private var locationChangedNotSaved: Boolean = false

    /**
     * Stays null until onChangeLocationClicked; while null, setPositionAndClose saves nothing and
     * emits no Finish.
     */
    private var selectedPosition: LatLng? = null

    /**
     * Read only by trackMockGeoState, where it is reported as an analytics parameter.
     */
    private var retryEditMockGeo: Boolean = false

    init {
        viewModelScope.launch {
            // Example: with no manual settings and a last location present, that location is
            // converted to LatLng; with neither, the map starts at (0.0, 0.0).
            val savedLocation = getManualGeoUseCase.getManualGeoSettings()
                ?: locationProvider.getLastLocation()
            val lastLocation = savedLocation?.toLatLng() ?: ViewState.DEFAULT.lastLocation

            stateFlow.update {
                it.copy(
                    lastLocation = lastLocation,
                    theme = localDataProvider.getVersionCode()
                )
            }
        }
        // Runs in its own coroutine, so its update may land before or after the location update;
        // both use update with copy, so neither overwrites the other's fields.
        handleManualGeoNewFeaturePinOnboarding()
    }

    /**
     * Latitude and longitude are sent as null when no position has been selected.
     */
    private fun trackMockGeoState() = evrivelAnalyticsSection.trackEventWithParams(
        "mock_geo_is_set",
        mapOf(
            "mock_geo_lat" to selectedPosition?.latitude,
            "mock_geo_lng" to selectedPosition?.longitude,
            "retry_edit_mock_geo" to retryEditMockGeo,
            "has_active_order" to hasActiveOrderUseCase.execute()
        )
    )

    private fun setPositionAndClose() {
        // Tracking happens before the null check, so the event is sent even when nothing gets
        // saved.
        trackMockGeoState()
        with(selectedPosition) {
            this?.let {
                viewModelScope.launch {
                    activateManualGeoUseCase.saveManualPosition(it)
                    // Finish follows the save in the same coroutine, so if saveManualPosition
                    // throws the screen does not close.
                    eventChannel.emit(Effect.Finish)
                }
            }
        }
    }

    fun onBackPressed() {
        if (locationChangedNotSaved)
            stateFlow.update {
                it.copy(dialogState = ViewState.DialogState.ShowLocationChangedButNotSavedDialog)
            }
        else {
            viewModelScope.launch {
                eventChannel.emit(Effect.Finish)
            }
        }
    }

    fun onChangeLocationClicked(position: LatLng) {
        selectedPosition = position
        viewModelScope.launch {
            // When the flag is true the user must confirm through the dialog; when false the
            // position is saved and the screen closes at once.
            if (localDataProvider.isVibrationEnabled()) {
                stateFlow.update {
                    it.copy(dialogState = ViewState.DialogState.ShowChangeGeoConfirmationDialog)
                }
            } else
                setPositionAndClose()
        }
    }

    fun onConfirmChangeGeoDialogNegativePressed(clearLocation: Boolean) {
        stateFlow.update { it.copy(dialogState = null) }
        viewModelScope.launch {
            // Only the dialog is closed; selectedPosition is kept, so a later confirmation still
            // uses it.
            if (clearLocation) localDataProvider.clearLocation()
        }
    }

    fun onConfirmChangeGeoDialogPositivePressed(clearLocation: Boolean) {
        stateFlow.update {
            it.copy(dialogState = null)
        }
        viewModelScope.launch {
            // Clearing runs before saving within one coroutine, so the stored location is cleared
            // first and the new manual position saved after.
            if (clearLocation) localDataProvider.clearLocation()
            setPositionAndClose()
        }
    }

    fun dismissDialog() {
        // Dismissing leaves selectedPosition and locationChangedNotSaved unchanged.
        stateFlow.update { it.copy(dialogState = null) }
    }

    fun onLocationChangedButNotSavedDialogPositivePressed() {
        stateFlow.update {
            it.copy(
                dialogState = null
            )
        }

        viewModelScope.launch {
            // Leaves without saving; selectedPosition is discarded with the view model.
            eventChannel.emit(Effect.Finish)
        }
    }

    fun markLocationNotSaved() {
        // The first map change enables the change button and makes back press ask before leaving.
        stateFlow.update { it.copy(isChangeLocationButtonEnabled = true) }
        locationChangedNotSaved = true
    }

    private fun handleManualGeoNewFeaturePinOnboarding() {
        viewModelScope.launch {
            if (!localDataProvider.isCurrencyConverted()) {
                // The onboarding list holds at most this one card and is cleared by
                // onDalreRoOnboardingCloseClicked.
                stateFlow.update { it.copy(onboardings = listOf(ViewState.Onboarding.ChangeGeoOnboarding())) }
            }
        }
    }

    fun onDalreRoOnboardingCloseClicked() {
        viewModelScope.launch {
            // If `setCurrencyConverted` throws, the onboarding stays visible.
            localDataProvider.setCurrencyConverted(true)
            stateFlow.update { it.copy(onboardings = emptyList()) }
        }
    }

    fun setRetryEditMockGeo(retryEditMockGeo: Boolean) {
        this.retryEditMockGeo = retryEditMockGeo
    }
}
