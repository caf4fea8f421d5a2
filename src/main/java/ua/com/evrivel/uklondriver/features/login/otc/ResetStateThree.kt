/*
 * Returns a copy of the given state with isLoading set to false.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal object ResetStateThree : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState = state.copy(isLoading = false)
}
