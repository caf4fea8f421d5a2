package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mainscreen.BottomSheetItem
import mainscreen.CallSupportBottomSheetItem
import mainscreen.SOSBottomSheetItem

// Moved out of CourierMainViewModel: pieces of another version of the main screen. The bottom-sheet
// item types (mainscreen.*) are not in this tree, and the screen here sends ContactMethod items; the
// state fields written below (map zoom, drawer profile and balance, messenger contacts) are not in
// this version's MenuViewState, and DriverStatusApi has no map zoom. This version's balance goes to
// the drawer's wallet row through StateCollector (CourierMainViewModel.loadProfileInfo).
fun CourierMainViewModel.onBottomSheetItemClicked(bottomSheetItem: BottomSheetItem) {
    viewModelScope.launch {
        with(this@onBottomSheetItemClicked) {
            when (bottomSheetItem) {
                is CallSupportBottomSheetItem -> {
                    onTechSupportClicked()
                }

                is SOSBottomSheetItem -> {
                    onMessagesSeen()
                }

                else -> Unit
            }
        }
    }
}

/* The view model's other-version state writers, as they stood in it:

    private fun updateConfigurationInfo() {
        mutableUiState.update {
            var mapState = it.mapState
            // Zoom is read once at construction; later configuration changes do not update it.
            mapState = mapState.copy(zoom = courierConfigurationSection.getMapZoom())
            it.copy(mapState = mapState)
        }
    }

    private fun observeProfileInfo() {
        viewModelScope.launch {
            profileInfoSection.profileInfoFlow.collect { courierProfile ->
                mutableUiState.update {
                    var drawerState = it.drawerState
                    drawerState = drawerState.copy(profileInfo = courierProfile)
                    it.copy(drawerState = drawerState)
                }
            }
        }
    }

    private fun observeBalance() {
        viewModelScope.launch {
            observeCourierBalanceOnFirstFleetUseCase.execute().collect { balance ->
                mutableUiState.update {
                    var drawerState = it.drawerState
                    drawerState = drawerState.copy(balance = balance)
                    it.copy(drawerState = drawerState)
                }
            }
        }
    }

    private fun observeFirebase() {
        viewModelScope.launch {
            // combine emits only after all three flows have emitted at least once. The state
            // change happens in the transform, and collect() only drives it.
            combine(
                firebaseCase.bearingFromCoordinateFlow,
                firebaseCase.supportFacebookEnabledFlow,
                firebaseCase.cardIoEnabledFlow
            ) { isViberEnabled, isTelegramEnabled, isMessengerEnabled ->
                mutableUiState.update {
                    var contactsState = it.contactsState
                    contactsState = contactsState.copy(
                        isViberEnabled = isViberEnabled,
                        isTelegramEnabled = isTelegramEnabled,
                        isMessengerEnabled = isMessengerEnabled,
                    )
                    it.copy(contactsState = contactsState)
                }
            }.collect()
        }
    }
*/
