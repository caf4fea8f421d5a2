/*
 * Passes at eight or more chars: "abcdefg" fails, "abcdefgh" passes.
 */
package password.validation

object MinLengthPasswordRule : PasswordRule {
    override fun isValid(password: String): Boolean {
        return password.length >= 8
    }
}
