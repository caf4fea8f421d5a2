/*
 * Wraps a BigDecimal that is rounded once at construction, by default to two places with half-up,
 * and renders it as display text. formatByPolicy takes the signed or absolute amount, applies the
 * FormatPolicy choice of keeping coins, dropping them or stripping trailing zeros, then spaces the
 * integer digits; formatSigned and formatWithCurrency add a plus sign or a currency symbol on top.
 * Equality and hashCode both ignore scale.
 */
package app.money

import app.numeric.isPositive
import app.numeric.isZero
import app.numeric.notEqualsIgnoreScale
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

class MoneyAmount(sum: BigDecimal, scale: Int = 2, round: RoundingMode = RoundingMode.HALF_UP) : Serializable {

    /**
     * The constructor is the only place rounding happens; for example, 10.005 with the defaults
     * becomes 10.01.
     */
    val value: BigDecimal = sum.setScale(scale, round)

    enum class FormatPolicy {
        SHOW_COINS, STRIP_COINS, STRIP_TRAILING_ZERO
    }

    typealias CoinsPolicy = FormatPolicy

    private fun formatWithSpaces(
        amount: BigDecimal,
    ): String {
        val plain = amount.toPlainString()
        val parts = plain.split(".")
        val integer = parts.first().trim()
        // The leading minus is peeled off so it is not grouped with the digits: "-1234.50" gives
        // sign "-", digits "1234" and the result "-1 234.50".
        val sign = integer.takeWhile { it == '-' }
        // Digits are grouped by three from the right, so 1234 reads "1 234".
        val full = sign + integer.drop(sign.length).reversed().chunked(3).joinToString(" ").reversed()
        val withSpaces = if (parts.size > 1) full + "." + parts[1] else full
        return withSpaces
    }

    private fun getSignedAmount(isAbsValue: Boolean): BigDecimal {
        return if (isAbsValue) value.abs() else value
    }

    fun toPlainString(isAbsValue: Boolean = false): String {
        return getSignedAmount(isAbsValue).toPlainString()
    }

    fun formatSmart(isAbsValue: Boolean = false): String {
       // A nonzero fraction keeps the full scale, so 12.50 prints "12.50"; a whole amount drops
       // the zeros, so 12.00 prints "12".
       return if (value.abs().remainder(BigDecimal.ONE) > BigDecimal.ZERO) {
           toPlainString(isAbsValue)
       } else {
           getSignedAmount(isAbsValue).stripTrailingZeros().toPlainString()
       }
    }

    fun formatByPolicy(
        isAbsValue: Boolean = false,
        coinsPolicy: CoinsPolicy = CoinsPolicy.STRIP_TRAILING_ZERO
    ): String {
        return when (coinsPolicy) {
            // All scale digits are kept, so 1234.00 becomes "1 234.00".
            CoinsPolicy.SHOW_COINS -> formatWithSpaces(getSignedAmount(isAbsValue))
            CoinsPolicy.STRIP_TRAILING_ZERO -> {
                if (value.abs().remainder(BigDecimal.ONE) > BigDecimal.ZERO) {
                    formatWithSpaces(getSignedAmount(isAbsValue))
                } else {
                    // After stripping, 1234.00 prints as "1 234"; toPlainString avoids the
                    // exponent form that stripping gives values like 1200.
                    formatWithSpaces(getSignedAmount(isAbsValue).stripTrailingZeros())
                }
            }
            // This cuts at the decimal point without rounding, so 12.99 shows "12".
            CoinsPolicy.STRIP_COINS -> formatWithSpaces(getSignedAmount(isAbsValue))
                .let { if (it.indexOf(".") >= 0) it.substring(0, it.indexOf(".")) else it }
        }
    }

    fun formatByPolicy(policy: CoinsPolicy): String = formatByPolicy(coinsPolicy = policy)

    fun format(policy: CoinsPolicy = CoinsPolicy.STRIP_TRAILING_ZERO): String = formatByPolicy(coinsPolicy = policy)

    fun toDisplayString(): String = format()

    fun formatDefault(): String = format()

    fun formatSigned(
        isAbsValue: Boolean,
        coinsPolicy: CoinsPolicy
    ): String {
        // The plus sign depends on value rather than on the abs choice, so isAbsValue only changes
        // the digits.
        return (if(value.isPositive()) "+" else "") + formatByPolicy(isAbsValue, coinsPolicy)
    }

    fun formatWithCurrency(
        currencySymbol: String,
        withSign: Boolean = false,
        isAbsValue: Boolean = false,
        coinsPolicy: CoinsPolicy = CoinsPolicy.STRIP_TRAILING_ZERO
    ): String {
        // Two non-breaking spaces keep the symbol on the same line as the number.
        return (if (withSign) {
            formatSigned(isAbsValue, coinsPolicy)
        } else {
            formatByPolicy(isAbsValue, coinsPolicy)
        }) + "\u00A0\u00A0" + currencySymbol
    }

    /**
     * These use compareTo, so scale does not matter; 0.00 is neither positive nor negative.
     */
    val isPositive: Boolean get() = value > BigDecimal.ZERO
    val isNegative: Boolean get() = value < BigDecimal.ZERO
    val isZero: Boolean get() = value.isZero()

    override fun toString(): String {
        return value.toString()
    }

    fun toFloat(): Float = value.toFloat()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as MoneyAmount

        if (value.notEqualsIgnoreScale(other.value)) return false

        return true
    }

    override fun hashCode(): Int {
        // Stripping trailing zeros makes 1.50 and 1.5 hash alike, which matches the scale-blind
        // equals.
        return value.stripTrailingZeros().hashCode()
    }

    companion object {
        val ZERO: MoneyAmount = MoneyAmount(BigDecimal.ZERO)
        val zero: MoneyAmount get() = ZERO

        /**
         * Returns false both for null and for a zero amount.
         */
        fun MoneyAmount?.isNonZero(): Boolean {
            return this != null && !this.isZero
        }

        fun MoneyAmount.subtract(subtrahend: BigDecimal): MoneyAmount {
            // The result keeps this amount's scale and the constructor rounds to it, so 1.00 minus
            // 0.005 gives 0.995, which rounds back to 1.00.
            return MoneyAmount(value.subtract(subtrahend), value.scale())
        }

        fun MoneyAmount.subtract(subtrahend: MoneyAmount): MoneyAmount {
            return subtract(subtrahend.value)
        }

        fun MoneyAmount.add(value: BigDecimal): MoneyAmount {
            return MoneyAmount(this.value.add(value), this.value.scale())
        }
    }
}
