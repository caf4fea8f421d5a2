/*
 * Copies the state with progress switched off, keeping the dialog and every other field.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object ResetStateReducerAlt : ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(progress = false)
    }
}
