/*
 * Reducer that turns off the progress flag and keeps every other field.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal object ClearLoadingState : Function1<ScreenState, ScreenState> {
    override operator fun invoke(screenState: ScreenState): ScreenState {
        return screenState.copy(progress = false)
    }
}
