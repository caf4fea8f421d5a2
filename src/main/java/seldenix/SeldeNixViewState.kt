/*
 * Immutable form snapshot: field values, visibility and required flags, validation errors, button
 * enablement and an optional dialog effect.
 */
package seldenix

import ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo.SeldeNixEffect

/**
 * isTinAgreementChecked is nullable, so it can hold a state beyond true and false.
 */
data class SeldeNixViewState(
    val isAccountHolderNameRequired: Boolean,
    val accountHolderName: String,
    val isIbanRequired: Boolean,
    val ibanPrefix: String,
    val iban: String,
    val isNeedShowTin: Boolean,
    val tin: String,
    val isTinSet: Boolean,
    val isNeedShowPassport: Boolean,
    val passportNumber: String,
    val isIbanWrong: Boolean,
    val isTinWrong: Boolean,
    val wrongDataRes: List<Int>,
    val isTransferButtonEnabled: Boolean,
    val isTinAgreementChecked: Boolean?,
    val dialogState: SeldeNixEffect?,
)
