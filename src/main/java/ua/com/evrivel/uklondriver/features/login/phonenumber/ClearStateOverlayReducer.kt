/*
 * Dismisses any dialog by nulling dialogState, copying the rest of the state unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object ClearStateOverlayReducer : ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(dialogState = null)
    }
}
