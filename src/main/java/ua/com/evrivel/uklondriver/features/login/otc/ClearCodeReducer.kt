/*
 * Returns the state with the entered code emptied and isCodeComplete set back to false.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal data object ClearCodeReducer : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState {
        return state.copy(code = "", isCodeComplete = false)
    }
}
