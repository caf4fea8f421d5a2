/*
 * Sets the dialog to the location-permission-not-granted dialog, keeping the other state fields
 * unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object SetProfileStatusIdleReducer : ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(
            dialogState = ScreenState.DialogState.LocationPermissionNotGranted
        )
    }
}
