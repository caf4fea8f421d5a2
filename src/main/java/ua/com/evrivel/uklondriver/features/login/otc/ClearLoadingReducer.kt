/*
 * Sets errorMessage to null and isVerified to false; isLoading and the other fields are copied
 * unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal data object ClearLoadingReducer : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState =
        state.copy(errorMessage = null, isVerified = false)
}
