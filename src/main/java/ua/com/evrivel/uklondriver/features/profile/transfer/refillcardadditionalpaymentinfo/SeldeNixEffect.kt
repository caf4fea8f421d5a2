/*
 * One-off screen effects: a request carrying sum, currencySymbol and panTruncated strings, or a
 * general error.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

sealed interface SeldeNixEffect {
    data class SeldeNixRequest(val sum: String, val currencySymbol: String, val panTruncated: String) :
        SeldeNixEffect
    data object GeneralError : SeldeNixEffect
}
