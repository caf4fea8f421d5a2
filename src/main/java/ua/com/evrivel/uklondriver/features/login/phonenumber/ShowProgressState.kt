package ua.com.evrivel.uklondriver.features.login.phonenumber

/**
 * Sets loading state at the start of passkey login.
 */
internal object ShowProgressState : Function1<ScreenState, ScreenState> {
    /**
     * Leaves any open dialog in place, unlike ShowLoadingFlagState.
     */
    override operator fun invoke(screenState: ScreenState): ScreenState = 
        screenState.copy(progress = true)
}
