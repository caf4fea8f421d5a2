/*
 * Sets notice to the Locked notice, replacing any notice shown before; other fields stay
 * unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal data object ShowLockedReducer : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState = state.copy(notice = OneTimeCodeState.Notice.Locked)
}
