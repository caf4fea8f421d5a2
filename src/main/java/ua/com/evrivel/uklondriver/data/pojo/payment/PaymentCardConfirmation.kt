/*
 * Parcelable card data with expiry year and month; confirmationCode is optional and defaults to
 * null.
 */
package ua.com.evrivel.uklondriver.data.pojo.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentCardConfirmation(
    val pan: String,
    val expYear: Int,
    val expMonth: Int,
    val confirmationCode: String? = null
) : Parcelable
