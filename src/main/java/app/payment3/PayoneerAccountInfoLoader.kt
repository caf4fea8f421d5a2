/*
 * Builds a Payoneer withdrawal method for one payee of a wallet. It resolves the wallet's region,
 * fetches the withdrawal methods, reads the Payoneer manual-withdraw setting and looks up the
 * account by payeeId. A method with limits, bank name and truncated IBAN is returned only when
 * both checks pass; otherwise the result is null.
 */
package app.payment3

import app.driver2.DriverApi
import app.errors.GatewayException
import app.money.MoneyAmount
import app.numeric.isTrue
import app.payment4.PaymentMethod
import app.payment4.WithdrawPaymentMethods
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import java.math.BigDecimal

class PayoneerAccountInfoLoader(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase,
) {

    // Fallback limits for settings that are not provided
    private companion object {
        private val tenLimit = MoneyAmount(BigDecimal.TEN)
        private val fiveThousandLimit = MoneyAmount(BigDecimal.valueOf(5000L))
    }

    suspend fun execute(walletId: String, payeeId: String): PaymentMethod? {
        // A wallet with no known region stops here with a GatewayException, before the payment API
        // is called.
        val regionId = getDriverRegionIdByWalletIdUseCase.execute(walletId) ?: throw GatewayException("The parameter regionId must not be null")
        val paymentMethods: WithdrawPaymentMethods = paymentSection.getWithdrawPaymentMethods(walletId, regionId, false)

        val isManualWithdrawAllowed: Boolean = paymentMethods.payoneer?.settings?.isManualWithdrawAllowed.isTrue()
        // The account is looked up among the Payoneer accounts by payeeId. The first match wins
        // and entries without info never match.
        val payoneerAccount = paymentMethods.payoneer?.accounts
            ?.firstOrNull { it.info?.payeeId == payeeId }
            ?.info
        // The allow check and the account lookup are independent. An allowed wallet whose payeeId
        // is not found still returns null.
        return if (isManualWithdrawAllowed && payoneerAccount != null) {
            PaymentMethod.Payoneer(
                methodLimits = PaymentMethod.MethodLimits(
                    maxSum = paymentMethods.payoneer?.settings?.transferAmountMax ?: fiveThousandLimit,
                    minSum = paymentMethods.payoneer?.settings?.transferAmountMin ?: tenLimit,
                    maxSumPerDay = paymentMethods.payoneer?.settings?.transferMaxAmountPerDay ?: fiveThousandLimit,
                    maxCountPerDay = paymentMethods.payoneer?.settings?.transferMaxCountPerDay ?: 0
                ),
                bankName = payoneerAccount.bankName,
                ibanTruncated = payoneerAccount.ibanTruncated
            )
        } else {
            null
        }
    }
}
