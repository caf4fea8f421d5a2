/*
 * Sets isLoading to true; every other field of the state is copied unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal data object ClearLockedReducer : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState = state.copy(isLoading = true)
}
