/*
 * Kinds of login event that a session connection reports through its login flow.
 */
package app.session

enum class LoginType {
    FAST_LOGIN,
    NEW_LOGIN,
    USER_BLOCKED,
}
