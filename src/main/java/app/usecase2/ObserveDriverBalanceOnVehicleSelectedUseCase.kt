/*
 * Streams the driver's balance only while a vehicle is selected. The wallet id is resolved once,
 * up front, and if that lookup fails the result is a single null.
 */
package app.usecase2

import app.driver2.DriverApi
import app.errors.GatewayException
import app.wallet.Balance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class ObserveDriverBalanceOnVehicleSelectedUseCase(
    private val balanceSection: DriverApi.WalletApi,
    private val vehicleSection: DriverApi.VehicleApi2,
    private val getWalletIdUseCase: GetWalletIdUseCase
) {

    suspend fun execute(): Flow<Balance?> {
        val walletId = try {
            getWalletIdUseCase.execute()
        } catch (ignored: GatewayException) {
            null
        } ?: return flowOf(null)

        val b = balanceSection.observeDriverBalance(walletId)

        // Emits once both flows have emitted, then on every change; a null vehicle yields null.
        return b.combine(vehicleSection.observeVehicle(), transform = { balance, vehicle ->
            if (vehicle == null) null else balance
        })
    }
}
