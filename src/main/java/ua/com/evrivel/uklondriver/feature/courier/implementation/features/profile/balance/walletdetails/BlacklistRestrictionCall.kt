/*
 * Fetches the care contacts phone list through the view model's use case and takes no restriction
 * data itself.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.balance.walletdetails

import app.contacts3.PhoneList

internal class BlacklistRestrictionCall(
    private val viewModel: CourierWalletDetailsViewModel
) {
    internal suspend operator fun invoke(): PhoneList {
        return viewModel.careContactsUseCase.getContacts()
    }
}
