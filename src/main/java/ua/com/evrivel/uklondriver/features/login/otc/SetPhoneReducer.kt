package ua.com.evrivel.uklondriver.features.login.otc

/**
 * Setting a phone also clears errorResource; error is left as it was.
 */
internal class SetPhoneReducer(private val phone: String) : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(state: OneTimeCodeState): OneTimeCodeState {
        return state.copy(phoneNumber = phone, errorResource = null)
    }
}
