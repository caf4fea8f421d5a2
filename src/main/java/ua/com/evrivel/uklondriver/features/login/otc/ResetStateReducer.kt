/*
 * Sets isLoading to false; every other field is copied from the given state.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal data object ResetStateReducer : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState) = state.copy(isLoading = false)
}
