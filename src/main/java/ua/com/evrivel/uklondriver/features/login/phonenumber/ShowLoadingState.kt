/*
 * Reducer that turns progress on and leaves the current dialog untouched.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal object ShowLoadingState : Function1<ScreenState, ScreenState> {
    override operator fun invoke(screenState: ScreenState): ScreenState {
        return screenState.copy(
            progress = true
        )
    }
}
