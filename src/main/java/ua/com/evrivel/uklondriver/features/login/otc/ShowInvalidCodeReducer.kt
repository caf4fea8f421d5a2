package ua.com.evrivel.uklondriver.features.login.otc

import ua.com.evrivel.uklondriver.R

internal data object ShowInvalidCodeReducer : (OneTimeCodeState) -> OneTimeCodeState {
    /**
     * Overwrites whatever notice was showing; error is left unchanged.
     */
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState =
        state.copy(noticeResource = R.string.error_invalid_code)
}
