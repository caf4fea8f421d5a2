/*
 * Reducer that turns progress on and clears any dialog, unlike ShowLoadingState, which keeps it.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal object ShowLoadingFlagState : Function1<ScreenState, ScreenState> {
    override operator fun invoke(screenState: ScreenState): ScreenState {
        return screenState.copy(
            progress = true,
            dialogState = null
        )
    }
}
