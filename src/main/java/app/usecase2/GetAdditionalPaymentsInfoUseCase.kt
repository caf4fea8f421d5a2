/*
 * Builds the extra details a withdrawal form needs from the wallet's payment card settings: an
 * account holder name from the profile, an IBAN country code and the INN flag. execute loads the
 * settings once and passes them to both helpers, so the profile is read only when a holder name is
 * required.
 */
package app.usecase2

import app.domain.CountryCode
import app.driver2.DriverApi
import app.payment4.AdditionalPaymentsInfo
import app.payment4.WithdrawPaymentMethods

class GetAdditionalPaymentsInfoUseCase(
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
    private val profileInfoSection: DriverApi.ProfileApi,
) {
    private suspend fun getHolderNameIfEnabled(settings: WithdrawPaymentMethods.PaymentCardConfig.PaymentCardConfigSettings): String? =
        if (settings.isHolderNameRequired) {
            getHolderName()
        } else {
            null
        }

    private suspend fun getHolderName(): String {
        val profileInfo = profileInfoSection.getProfileInfo()

        // The last name comes first, then a space, then the first name. With only a last name the
        // result keeps a trailing space, and with neither name it is an empty string, not null.
        return buildString {
            profileInfo.lastName?.let {
                append("${profileInfo.lastName} ")
            }
            profileInfo.firstName?.let {
                append(profileInfo.firstName)
            }
        }
    }

    private fun getPaymentCard(settings: WithdrawPaymentMethods.PaymentCardConfig.PaymentCardConfigSettings): CountryCode? =
        if (settings.isIbanRequired) {
            settings.ibanCountryCode
        } else {
            null
        }

    suspend fun execute(walletId: String): AdditionalPaymentsInfo {
        val settings = getWithdrawPaymentMethodsUseCase.execute(walletId, false)
            .paymentCardConfig
            .settings

        val isInnRequired = settings.isInnRequired
        val accountHolderName = getHolderNameIfEnabled(settings)
        val ibanCountryCode = getPaymentCard(settings)

        return AdditionalPaymentsInfo(accountHolderName, ibanCountryCode, isInnRequired)
    }
}
