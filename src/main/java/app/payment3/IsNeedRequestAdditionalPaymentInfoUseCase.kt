/*
 * Decides whether more payment details are needed for a wallet. It reads the card settings of the
 * wallet's withdraw payment methods and, for the tax number, also the driver's profile.
 */
package app.payment3

import app.driver2.DriverApi
import app.payment4.WithdrawPaymentMethods
import app.usecase2.GetWithdrawPaymentMethodsUseCase
import app.whome.ProfileInfo

class IsNeedRequestAdditionalPaymentInfoUseCase(
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
    private val profileInfoSection: DriverApi.ProfileApi
) {

    suspend fun isAdditionalPaymentInfoRequired(walletId: String): Boolean {
        val withdrawPaymentMethod = getWithdrawPaymentMethodsUseCase.execute(walletId, false)

        val paymentCardSettings = withdrawPaymentMethod.paymentCardConfig.settings

        // When IBAN is required the answer is already true, so the profile request made by the TIN
        // check is skipped.
        if (paymentCardSettings.isIbanRequired) {
            return true
        }

        return isRequiredTinAdditionalInfo(paymentCardSettings) || paymentCardSettings.isHolderNameRequired
    }

    private suspend fun isRequiredTinAdditionalInfo(paymentCardSettings: WithdrawPaymentMethods.PaymentCardConfig.PaymentCardConfigSettings): Boolean {
        val taxIdentification = profileInfoSection.getProfileInfo(false).taxIdentification

        // TIN counts as missing only when the settings require it and the profile holds a
        // TaxIdentificationNumber whose tin is null or empty; any other tax identification type
        // gives false.
        return if (paymentCardSettings.isInnRequired) {
            if (taxIdentification is ProfileInfo.TaxIdentification.TaxIdentificationNumber) {
                taxIdentification.tin.isNullOrEmpty()
            } else {
                false
            }
        } else {
            false
        }
    }
}
