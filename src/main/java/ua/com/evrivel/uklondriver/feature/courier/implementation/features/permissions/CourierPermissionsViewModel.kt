/*
 * Drives a screen that takes a courier through the location, notification and overlay permissions.
 * uiState holds the latest grant result plus the dialog or system request the UI should show,
 * while effectsFlow carries one-shot navigation effects. Grants are checked once on creation and
 * again from onGrantPermissions and onPermissionsChanged, and Finish is emitted once all three are
 * granted. Confirm handlers hide the dialog before emitting their navigation effect.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.permissions

import androidx.lifecycle.viewModelScope
import app.permission2.PermissionType
import app.settings.SettingsStore
import base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permissions.GetAllPermissionsGrantedUseCase

class CourierPermissionsViewModel(
    private val getAllPermissionsGrantedUseCase: GetAllPermissionsGrantedUseCase,
    private val localDataProvider: SettingsStore
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(PermissionViewState())
    val uiState = mutableState.asStateFlow()

    /**
     * Has no replay or buffer, so an effect emitted while nothing collects effectsFlow is dropped.
     */
    private val events = MutableSharedFlow<CourierPermissionsEffect>()

    init {
        viewModelScope.launch {
            updatePermissions(true)
        }
    }

    /**
     * Only re-checks wait 300 ms; the check at creation runs at once. If the use case throws, the
     * state is left as it was and no effect is emitted.
     */
    private suspend fun updatePermissions(isInit: Boolean) {
        if (!isInit) delay(300)

        runCatching {
            getAllPermissionsGrantedUseCase.execute()
        }.onSuccess { permissionState ->
            mutableState.update { it.copy(permissionState = permissionState) }

            if (permissionState.locationGranted && permissionState.notificationGranted && permissionState.overlayGranted) {
                onBack()
            }
        }
    }

    fun hideDialog() {
        mutableState.update { it.copy(dialogState = CourierPermissionDialogState.NoneState) }
    }

    fun onGrantPermissions() {
        viewModelScope.launch {
            updatePermissions(false)
        }.invokeOnCompletion {
            val permissionState = mutableState.value.permissionState
            // Location is asked for before notification. For example, location granted and
            // notification and overlay denied gives NOTIFICATION, and the overlay dialog waits for
            // a later call.
            val permissionRequested = when {
                !permissionState.locationGranted -> PermissionType.LOCATION
                !permissionState.notificationGranted -> PermissionType.NOTIFICATION
                else -> null
            }

            when {
                permissionRequested != null -> {
                    mutableState.update { it.copy(requestedPermission = permissionRequested) }
                }
                !permissionState.overlayGranted -> {
                    mutableState.update { it.copy(dialogState = CourierPermissionDialogState.OverlayState) }
                }
                // All three granted: updatePermissions has already emitted Finish.
                else -> Unit
            }
        }
    }

    /**
     * Sets the system request directly, whereas showNotificationPermissions only opens the
     * explaining dialog.
     */
    fun showNotificationPermission() {
        mutableState.update { it.copy(requestedPermission = PermissionType.NOTIFICATION) }
    }

    fun showLocationPermissions() {
        mutableState.update { it.copy(dialogState = CourierPermissionDialogState.LocationState) }
    }

    fun showOverlayPermissions() {
        mutableState.update { it.copy(dialogState = CourierPermissionDialogState.OverlayState) }
    }

    fun showNotificationPermissions() {
        mutableState.update { it.copy(dialogState = CourierPermissionDialogState.NotificationState) }
    }

    fun onPositiveLocation() {
        hideDialog()

        viewModelScope.launch {
            events.emit(CourierPermissionsEffect.ToLocationPermissions)
        }
    }

    fun onPositiveNotification() {
        hideDialog()

        viewModelScope.launch {
            events.emit(CourierPermissionsEffect.ToNotificationPermissions)
        }
    }

    /**
     * Offline mode is saved first, and the dialog closes with Finish only in the completion
     * handler, after setOfflineMode has returned.
     */
    fun onPositiveOverlay() {
        viewModelScope.launch {
            localDataProvider.setOfflineMode(true)
        }.invokeOnCompletion {
            hideDialog()
            onBack()
        }
    }

    fun onPositiveOverlaySettings() {
        hideDialog()

        val effect = CourierPermissionsEffect.ToOverlayPermissions
        viewModelScope.launch { events.emit(effect) }
    }

    sealed interface CourierPermissionsEffect {
        data object ToLocationPermissions : CourierPermissionsEffect
        data object ToNotificationPermissions : CourierPermissionsEffect
        data object ToOverlayPermissions : CourierPermissionsEffect
        data object Finish : CourierPermissionsEffect
    }

    val effectsFlow: SharedFlow<CourierPermissionsEffect> = events

    fun onBack() {
        viewModelScope.launch { events.emit(CourierPermissionsEffect.Finish) }
    }

    fun onPermissionsChanged() {
        viewModelScope.launch {
            updatePermissions(false)
        }
    }
}
