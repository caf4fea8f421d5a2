/*
 * Declares the login screen's view callbacks on top of BaseLoginView: clearing input, password
 * recovery, result messages and credential deletion.
 */
package ua.com.evrivel.uklondriver.features.login

interface LoginView : BaseLoginView {
    fun clearLogin()

    fun showPasswordRecovery()

    fun showResetPasswordSuccess()

    fun showLoginOrPasswordIncorrect()

    fun deleteCredentials(login: String, password: String)
}
