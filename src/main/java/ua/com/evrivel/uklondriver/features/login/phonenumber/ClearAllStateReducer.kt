/*
 * Returns a copy of the state with progress turned off; the dialog and other fields stay.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object ClearAllStateReducer : ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(
            progress = false
        )
    }
}
