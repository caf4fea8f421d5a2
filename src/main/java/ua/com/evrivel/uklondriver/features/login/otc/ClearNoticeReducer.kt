package ua.com.evrivel.uklondriver.features.login.otc

/**
 * Removes any notice; other fields stay.
 */
internal data object ClearNoticeReducer : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState = state.copy(noticeResource = null)
}
