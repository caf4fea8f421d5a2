/*
 * Copies the state with progress set to false, leaving the dialog and all other fields as they
 * were.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object ClearStateReducerForCourier : ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(
            progress = false
        )
    }
}
