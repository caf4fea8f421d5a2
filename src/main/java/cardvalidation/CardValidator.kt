/*
 * Checks payment card input and records the outcome per field in a mutable CardValidationResult.
 * validate starts from an all-Missing result, runs the card-number step and then the expiry step,
 * and each step overwrites a field only once its input reaches full length. The same Calendar
 * instance is shared by every date check, so each one reloads it from timeProvider before reading
 * year or month. The single-field checks are public, so they can also be called on their own.
 */
package cardvalidation

import android.text.TextUtils
import cardvalidation.CardValidator.CardValidationResult.ValidationStatus
import app.platform.TimeProvider
import java.util.Calendar

class CardValidator(
    private val timeProvider: TimeProvider,
    private val calendar: Calendar,
) {

    /**
     * The order of the two steps does not matter, since each writes its own fields of the shared
     * result.
     */
    fun validate(cardNumber: String, expMonth: String, expYearFull: String): CardValidationResult {
        val result = CardValidationResult.createEmpty()
        applyCardNumberValidation(cardNumber, result)
        applyExpiryValidation(expMonth, result, expYearFull)
        return result
    }

    fun isHolderValid(holder: String): Boolean {
        // The input needs a leading letter followed by at least one letter, space, dot, '?' or
        // hyphen: "Al" passes, while "A" and "1A" fail.
        return holder.length >= 2 &&
            Regex("^[a-zA-Z][a-zA-Z .?-]+$").matches(holder)
    }

    fun isCardNumberValid(cardNumber: String): Boolean {
        if (cardNumber.length != 16) return false
        return passesLuhnCheck(cardNumber)
    }

    /**
     * Only the length is checked, so "12a" also passes.
     */
    fun isCvvValid(cvv: String): Boolean = cvv.length == 3

    fun isMonthValid(month: Int): Boolean = month in 1..12

    fun isExpireYearValid(year: Int): Boolean {
        // Reload the shared calendar, because other checks may have left it at an older time.
        calendar.timeInMillis = timeProvider.timeMillis
        // Two-digit form of the current year
        val currentYear = calendar.get(Calendar.YEAR) - 2000
        // This compares two-digit years, unlike the four-digit check that validate uses; a current
        // year ending in 30 rejects 29.
        return year >= currentYear
    }

    private fun applyCardNumberValidation(cardNumber: String, result: CardValidationResult) {
        // Any other length leaves the field Missing, so a partly typed number is not reported as
        // Invalid.
        if (cardNumber.length == 16) {
            result.cardNumberResult = if (isCardNumberValid(cardNumber)) {
                ValidationStatus.Valid
            } else {
                ValidationStatus.Invalid
            }
        }
    }

    private fun applyExpiryValidation(expMonth: String, result: CardValidationResult, expYear: String) {
        if (expMonth.length == 2) {
            // A past month is rejected only within the current year. Past years are left to the
            // year check.
            // Until a year is entered, only the month range is checked.
            val year = expYear.toIntOrNull()
            // The && short-circuit makes sure toInt runs only on digit strings; "00" still fails
            // the 1..12 range.
            val isValid = TextUtils.isDigitsOnly(expMonth) && TextUtils.isDigitsOnly(expYear) &&
                if (year == null) isMonthValid(expMonth.toInt()) else isExpiryMonthValid(expMonth.toInt(), year)
            result.expireMonthResult = if (isValid) {
                ValidationStatus.Valid
            } else {
                ValidationStatus.Invalid
            }
        }

        // Any length other than four yields Missing rather than Invalid.
        if (expYear.length == 4) {
            result.expireYearResult = if (TextUtils.isDigitsOnly(expYear) && isExpiryYearNotPast(expYear.toInt())) {
                ValidationStatus.Valid
            } else {
                ValidationStatus.Invalid
            }
        } else {
            result.expireYearResult = ValidationStatus.Missing
        }
    }

    private fun isExpiryMonthValid(month: Int, year: Int): Boolean {
        calendar.timeInMillis = timeProvider.timeMillis
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, the entered month is one-based
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        // If the current month is 5, then 4 is rejected in the current year but accepted in any
        // other year.
        return isMonthValid(month) && (year != currentYear || month >= currentMonth)
    }

    private fun isExpiryYearNotPast(year: Int): Boolean {
        calendar.timeInMillis = timeProvider.timeMillis
        return year >= calendar.get(Calendar.YEAR)
    }

    private fun passesLuhnCheck(cardNumber: String): Boolean {
        var sum = 0
        var alternate = true

        // Scanning from the right, alternate is flipped before each use, so the last digit is not
        // doubled and the next one is. For "4111111111111111", seven doubled ones give 14, eight
        // plain ones give 8 and the doubled 4 gives 8, so the total is 30, which is divisible by
        // 10.
        for (i in cardNumber.length - 1 downTo 0) {
            val digit = cardNumber[i].code
            // A character outside the '0'..'9' codes ends the check with false.
            if (digit !in 48..57) {
                return false
            }
            var n = digit - 48
            alternate = alternate.not()
            if (alternate) {
                n *= 2
            }
            // For example, 8 doubled is 16, which becomes 7, the sum of its digits.
            if (n > 9) {
                n -= 9
            }
            sum += n
        }
        return sum % 10 == 0
    }

    class CardValidationResult(
        cardNumberValidationResult: ValidationStatus,
        expireMonthValidationResult: ValidationStatus,
        expireYearValidationResult: ValidationStatus,
    ) {
        /**
         * These fields are vars because the validator fills them in after creating the result.
         */
        var cardNumberResult: ValidationStatus = cardNumberValidationResult
        var expireMonthResult: ValidationStatus = expireMonthValidationResult
        var expireYearResult: ValidationStatus = expireYearValidationResult

        fun isAllValid(): Boolean {
            return cardNumberResult == ValidationStatus.Valid &&
                expireMonthResult == ValidationStatus.Valid &&
                expireYearResult == ValidationStatus.Valid
        }

        fun hasExpiryInvalid(): Boolean {
            // Missing fields do not count as invalid here, while isAllValid treats them as not
            // valid.
            return expireYearResult.isInvalid() || expireMonthResult.isInvalid()
        }

        sealed class ValidationStatus {
            object Valid : ValidationStatus()

            object Invalid : ValidationStatus()

            object Missing : ValidationStatus()

            fun isInvalid(): Boolean {
                return this == Invalid
            }

            fun isValid(): Boolean = this == Valid
        }

        companion object Defaults {

            fun createEmpty(): CardValidationResult {
                return CardValidationResult(
                    cardNumberValidationResult = ValidationStatus.Missing,
                    expireMonthValidationResult = ValidationStatus.Missing,
                    expireYearValidationResult = ValidationStatus.Missing,
                )
            }
        }
    }

    companion object
}
