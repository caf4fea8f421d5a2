/*
 * Lists two authentication screens, login and password, as distinct values.
 */
package app.login

enum class AuthScreen {
    LOGIN_ACTIVITY,
    PASSWORD_ACTIVITY
}
