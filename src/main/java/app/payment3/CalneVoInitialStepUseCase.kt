/*
 * Runs an initial card step for a wallet by sending the card data to one of two PaymentsApi2
 * calls, chosen by the RequiredFields value passed in. The full-fields branch first looks up the
 * wallet's currency code through GetWalletBalanceUseCase. The basic-fields branch instead looks up
 * the driver's region id from the wallet id, and throws GatewayException if there is none. No
 * state is kept between calls.
 */
package app.payment3

import app.driver2.DriverApi
import app.errors.GatewayException
import app.payment4.BindCardPaymeResult
import app.payment4.FondyCalneVoResult
import app.payment4.PaymentCardData
import app.payment4.PaymentProvider.RequiredFields
import app.payment4.SealedBase
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletBalanceUseCase

class CalneVoInitialStepUseCase(
    private val paymentSection: DriverApi.PaymentsApi2,
    private val getWalletBalanceUseCase: GetWalletBalanceUseCase,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {

    /**
     * The concrete result type depends on the branch taken. FullCardFields gives
     * FondyCalneVoResult and BasicCardFields gives BindCardPaymeResult, so callers must
     * check which one they got.
     */
    suspend fun calneVo(
        walletId: String,
        paymentCardData: PaymentCardData,
        paymentSystem: RequiredFields
    ): SealedBase {
        // The when has no else, so it must cover every RequiredFields value; adding a value stops
        // this compiling until a branch is added here.
        return when (paymentSystem) {
            RequiredFields.FullCardFields -> {
                processFondyInitialStep(walletId = walletId, paymentCardData = paymentCardData)
            }

            RequiredFields.BasicCardFields -> {
                processPaymeInitialStep(walletId = walletId, paymentCardData = paymentCardData)
            }
        }
    }

    private suspend fun processFondyInitialStep(
        walletId: String,
        paymentCardData: PaymentCardData
    ): FondyCalneVoResult {
        // Only the currency code is taken from the balance, and any exception from this lookup
        // ends the call before the gateway is reached.
        val walletBalance = getWalletBalanceUseCase.getWalletBalance(walletId)
        val currencyCode = walletBalance.currencyCode

        return paymentSection.calneVoFondy(
            walletId = walletId,
            paymentCardData = paymentCardData,
            currencyCode = currencyCode
        )
    }

    private suspend fun processPaymeInitialStep(
        walletId: String,
        paymentCardData: PaymentCardData
    ): BindCardPaymeResult {
        // A missing region id becomes an exception rather than a result, so callers of calneVo
        // must be ready to handle GatewayException.
        val regionId = getDriverRegionIdByWalletIdUseCase.execute(walletId)
            ?: throw GatewayException("The parameter regionId must not be null")

        return paymentSection.bindCardPayme(
            walletId = walletId,
            paymentCardData = paymentCardData,
            regionId = regionId
        )
    }
}
