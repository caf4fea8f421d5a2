/*
 * Builds a PashaPay M10 withdrawal method for a wallet. It resolves the wallet's region, fetches
 * the wallet's withdrawal methods for that region and reads the driver configuration for limits.
 * It returns the method only when a phone is present and manual withdrawal is allowed.
 */
package app.payment3

import app.driver2.DriverApi
import app.errors.GatewayException
import app.money.MoneyAmount
import app.payment4.PaymentMethod
import app.payment4.WithdrawPaymentMethods
import app.usecase2.DriverConfigurationUseCase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import java.math.BigDecimal

class PashaPayAccountInfoLoader(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase,
    private val getPaymentSettingsUseCase: DriverConfigurationUseCase
) {

    // Fallback limits for settings that are not provided
    private companion object {
        private val tenLimit = MoneyAmount(BigDecimal.TEN)
        private val fiveThousandLimit = MoneyAmount(BigDecimal.valueOf(5000L))
    }

    suspend fun execute(walletId: String): PaymentMethod? {
        // A wallet with no known region stops here with a GatewayException, before any payment
        // call is made.
        val regionId = getDriverRegionIdByWalletIdUseCase.execute(walletId) ?: throw GatewayException("The parameter regionId must not be null")
        val paymentMethods: WithdrawPaymentMethods = paymentSection.getWithdrawPaymentMethods(walletId, regionId, false)
        val phone: String? = paymentMethods.pashaPayM10?.phone
        val isManualWithdrawAllowed: Boolean? = paymentMethods.wallet?.settings?.isManualWithdrawAllowed
        // The configuration is read even when null is returned later. Each limit falls back on its
        // own, so with no settings the limits are max 5000, min 10, 5000 per day and a count of 0.
        val paymentSettings = getPaymentSettingsUseCase.getConfiguration()
        // The flag must be present and true for a method to be returned. A missing phone, a
        // missing flag or a false flag returns null.
        return if (phone != null && isManualWithdrawAllowed == true) {
            PaymentMethod.PashaPayM10(
                methodLimits = PaymentMethod.MethodLimits(
                    maxSum = paymentSettings?.walletCardTransferAmountMax ?: fiveThousandLimit,
                    minSum = paymentSettings?.walletCardTransferAmountMin ?: tenLimit,
                    maxSumPerDay = paymentSettings?.walletCardTransferMaxAmountPerDay ?: fiveThousandLimit,
                    maxCountPerDay = paymentSettings?.walletCardTransferMaxCountPerDay?.value?.intValueExact() ?: 0
                ),
                phone = phone,
            )
        } else {
            null
        }
    }
}
