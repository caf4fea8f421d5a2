/*
 * Replaces the info item with a separator item carrying R.string.error_wrong_code, leaving the
 * other state fields as they were.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import ua.com.evrivel.uklondriver.R

internal object SetErrorResource : (OneTimeCodeState) -> OneTimeCodeState {
    override fun invoke(it: OneTimeCodeState) = it.copy(infoItem = OneTimeCodeState.InfoItem.SeparatorItem(messageRes = R.string.error_wrong_code))
}
