package password.validation

/**
 * Passes when any ASCII capital A–Z occurs; empty input fails.
 */
object UppercasePasswordRule : PasswordRule {
    override fun isValid(password: String): Boolean {
        return password.matches(Regex(".*[A-Z].*"))
    }
}
