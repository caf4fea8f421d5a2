/*
 * Runs four password rules over sample passwords and compares which ones each fails. Each rule
 * passes or fails on its own, independent of the others.
 */
package password.validation

import org.junit.Assert.assertEquals
import org.junit.Test

/** The new-password screen shows one check mark a rule; a password is accepted when all pass. */
class PasswordRulesTest {
    private val rules = listOf(MinLengthPasswordRule, UppercasePasswordRule, LowercasePasswordRule, DigitPasswordRule)

    /**
     * Keeps the list's order, so each expected list names rules in the order of rules.
     */
    private fun failing(password: String) = rules.filterNot { it.isValid(password) }

    @Test
    fun aPasswordPassesOnlyTheRulesItMeets() {
        assertEquals(emptyList<PasswordRule>(), failing("Secret12"))
        assertEquals(listOf(MinLengthPasswordRule), failing("Secr3t"))
        assertEquals(listOf(UppercasePasswordRule), failing("secret123"))
        assertEquals(listOf(LowercasePasswordRule), failing("SECRET123"))
        assertEquals(listOf(DigitPasswordRule), failing("SecretWord"))
        // Eight digits clear the length rule, so only the two letter rules fail.
        assertEquals(listOf(UppercasePasswordRule, LowercasePasswordRule), failing("12345678"))
    }
}
