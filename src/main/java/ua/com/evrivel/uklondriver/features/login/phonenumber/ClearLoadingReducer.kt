/*
 * Sets progress to false and copies every other field unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object ClearLoadingReducer : Function1<ScreenState, ScreenState> {

    override fun invoke(state: ScreenState) = state.copy(progress = false)
}
