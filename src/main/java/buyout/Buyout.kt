/*
 * Parcelable record of one buyout: delivery address, return flag, amount and currency symbol.
 */
package buyout

import android.os.Parcelable
import app.money.MoneyAmount
import kotlinx.parcelize.Parcelize

@Parcelize
data class Buyout(
    val address: String,
    val isReturned: Boolean,
    val amount: MoneyAmount,
    val currencySymbol: String,
) : Parcelable
