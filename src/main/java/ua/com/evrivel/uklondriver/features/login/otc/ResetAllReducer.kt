/*
 * Sets isLoading to false and copies every other field of the state unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal data object ResetAllReducer : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState) = state.copy(isLoading = false)
}
