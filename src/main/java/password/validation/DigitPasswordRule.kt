/*
 * Passes when the password contains at least one ASCII digit, e.g. "abc1".
 */
package password.validation

object DigitPasswordRule : PasswordRule {
    override fun isValid(password: String): Boolean {
        return password.matches(Regex(".*\\d.*"))
    }
}
