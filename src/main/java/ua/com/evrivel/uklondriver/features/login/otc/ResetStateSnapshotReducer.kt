/*
 * Sets isLoading to false and leaves all other fields of the state unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal data object ResetStateSnapshotReducer : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState) = state.copy(isLoading = false)
}
