package app.money

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class MoneyAmountTest {

    @Test
    fun amountsAreGroupedByThousandsFromTheRight() {
        assertEquals("1 234 567.50", MoneyAmount(BigDecimal("1234567.5")).formatByPolicy(MoneyAmount.CoinsPolicy.SHOW_COINS))
        assertEquals("-1 234", MoneyAmount(BigDecimal("-1234")).formatByPolicy())
        assertEquals("999", MoneyAmount(BigDecimal("999.99")).formatByPolicy(MoneyAmount.CoinsPolicy.STRIP_COINS))
    }
}
