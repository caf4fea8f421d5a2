/*
 * Turns off loading by copying the state with isLoading false, nothing else changed.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal object ResetStateOne : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState = state.copy(isLoading = false)
}
