/*
 * Finds one saved card by id among a wallet's withdrawal methods and turns it into a PaymentCard
 * method. Its limits are copied straight from the card config settings, with no fallback values.
 */
package app.payment3

import app.payment4.PaymentMethod
import app.payment4.WithdrawPaymentMethods
import app.usecase2.GetWithdrawPaymentMethodsUseCase

class PaymentCardInfoLoader(
    private val getWithdrawPaymentMethodsUseCase: GetWithdrawPaymentMethodsUseCase,
) {

    suspend fun execute(walletId: String, cardId: String): PaymentMethod? {
        val paymentMethods: WithdrawPaymentMethods = getWithdrawPaymentMethodsUseCase.execute(walletId, isNeedForciblyUpdate = false)
        // A null card list, no card whose info has a matching cardId, or a match without info all
        // give null. When ids repeat, the first card wins.
        return paymentMethods.paymentCardConfig.cards
            ?.firstOrNull { it.info?.cardId == cardId }
            ?.info
            ?.let {
                PaymentMethod.PaymentCard(
                    methodLimits = PaymentMethod.MethodLimits(
                        maxSum = paymentMethods.paymentCardConfig.settings.transferAmountMax,
                        minSum = paymentMethods.paymentCardConfig.settings.transferAmountMin,
                        maxSumPerDay = paymentMethods.paymentCardConfig.settings.transferMaxAmountPerDay,
                        maxCountPerDay = paymentMethods.paymentCardConfig.settings.transferMaxCountPerDay
                    ),
                    panTruncated = it.panTruncated,
                    cardId = it.cardId,
                )
            }
    }

}
