/*
 * Dismisses any dialog by setting dialogState to null; other fields stay.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object ClearStateReducer : Function1<ScreenState, ScreenState> {

    override fun invoke(state: ScreenState) = state.copy(dialogState = null)
}
