/*
 * Marks the state as loading by copying it with isLoading true.
 */
package ua.com.evrivel.uklondriver.features.login.otc

internal object SetLoadingTrue : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(it: OneTimeCodeState) = it.copy(isLoading = true)
}
