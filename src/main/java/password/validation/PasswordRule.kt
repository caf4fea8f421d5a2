/*
 * A single check on a password; implementations return true when it is satisfied.
 */
package password.validation

interface PasswordRule {
    fun isValid(password: String): Boolean
}
