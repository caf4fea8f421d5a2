/*
 * Passes a login and password straight to authUseCase.login inside a suspending call.
 */
package ua.com.evrivel.uklondriver.features.login.changepassword.newpassword

private suspend fun CreateNewPasswordViewModel.proceedLogin(login: String, password: String) {
    authUseCase.login(login, password)
}
