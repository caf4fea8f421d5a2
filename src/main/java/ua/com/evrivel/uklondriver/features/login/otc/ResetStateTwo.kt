/*
 * Ends the loading phase by copying the state with isLoading false only.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal object ResetStateTwo : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState = state.copy(isLoading = false)
}
