/*
 * Returns a copy of the state with progress set to false, nothing else changed.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object ResetStateReducer : ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(progress = false)
    }
}
