/*
 * Shows the unexpected-error message by replacing the info item with a separator item holding
 * R.string.error_unexpected_error; nothing else changes.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import ua.com.evrivel.uklondriver.R

private object SetErrorResourceTwo : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(it: OneTimeCodeState) = it.copy(infoItem = OneTimeCodeState.InfoItem.SeparatorItem(messageRes = R.string.error_unexpected_error))
}
