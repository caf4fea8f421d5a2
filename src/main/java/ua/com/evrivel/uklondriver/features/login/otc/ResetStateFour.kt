/*
 * Clears the loading flag on a copy of the state; other fields carry over.
 */
package ua.com.evrivel.uklondriver.features.login.otc

private object ResetStateFour : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(it: OneTimeCodeState) = it.copy(isLoading = false)
}
