/*
 * Returns the state with isError set to false; every other field is copied unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal data object ClearErrorReducer : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState {
        return state.copy(isError = false)
    }
}
