/*
 * Passes when any ASCII letter a–z occurs; accented lowercase letters fail.
 */
package password.validation

object LowercasePasswordRule : PasswordRule {
    override fun isValid(password: String): Boolean {
        return password.matches(Regex(".*[a-z].*"))
    }
}
