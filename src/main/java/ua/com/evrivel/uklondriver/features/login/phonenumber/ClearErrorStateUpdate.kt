package ua.com.evrivel.uklondriver.features.login.phonenumber

/**
 * Only the first constructor field is reset, through copy; other fields keep their values.
 */
internal object ClearErrorStateUpdate : (ScreenState) -> ScreenState {
    override fun invoke(it: ScreenState): ScreenState {
        // Only the first flag of the state is reset; all other fields keep their values.
        return it.copy(false)
    }
}
