/*
 * Marks the state verified by setting isVerified to true; other fields are copied unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal data object SetVerifiedReducer : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState = state.copy(isVerified = true)
}
