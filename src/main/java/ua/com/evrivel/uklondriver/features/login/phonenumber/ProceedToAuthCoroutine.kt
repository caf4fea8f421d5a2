/*
 * Shows progress, runs authentication on the IO dispatcher, then hands the result to the login
 * method bridge or the error to the failure handler.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import kotlinx.coroutines.withContext

internal suspend fun LoginViewModel.proceedToAuthCoroutine() {
    updateState(ShowLoadingState)
    
    runCatching {
        withContext(ioDispatcher) {
            authenticateCoroutine()
        }
    }.onSuccess { result ->
        handleLoginMethodBridge(result)
    }.onFailure { e ->
        handleLoginFailure(e)
    }
}
