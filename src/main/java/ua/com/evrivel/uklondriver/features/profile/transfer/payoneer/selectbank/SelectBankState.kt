/*
 * Holds what the bank-selection screen shows: either the loaded banks with the current choice and
 * check-mark style, or an error.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.payoneer.selectbank

import app.payment4.BankInfo
import app.mvi.HasProgress
import app.ui2.CheckMarkStyle

sealed interface SelectBankState : HasProgress {

    data class Content(
        override val progress: Boolean = false,
        val typedProgress: CheckMarkStyle = CheckMarkStyle.DEFAULT,
        val banks: List<BankInfo> = emptyList(),
        val selectedBank: BankInfo? = null
    ) : SelectBankState

    /**
     * Also used when a load returns no banks.
     */
    data class Error(override val progress: Boolean) : SelectBankState
}
