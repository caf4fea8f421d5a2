/*
 * Clears the dialog by setting it to null; every other state field is kept.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object ClearStateExceptErrorReducer : ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(dialogState = null)
    }
}
