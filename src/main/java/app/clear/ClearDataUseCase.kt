/*
 * Clears the driver's stored session state and then refreshes data. clearProfileData clears the
 * token, profile and carrier type in that order, then calls cancelPreOrdersAndRefresh. That method
 * starts notification work for the active orders without waiting for it, then awaits refreshData.
 */
package app.clear

import app.driver2.DriverApi
import app.driver2.NotificationsView
import app.usecase2.GetActiveOrdersUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearDataUseCase(
    private val externalScope: CoroutineScope,
    private val authSection: DriverApi.PasskeyAuthApi,
    private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    private val dataSource: DriverApi,
    private val profileInfoSection: DriverApi.ProfileApi,
    private val carrierSection: DriverApi.CarrierTypeApi,
    private val preOrderProvider: NotificationsView
) : ClearData {

    private fun cancelPreOrderNotifications() {
        // Launched in externalScope on the IO dispatcher, so the caller does not wait for it, and
        // failures go to ClearDataExceptionHandler instead of the caller.
        externalScope.launch(Dispatchers.IO + ClearDataExceptionHandler()) {
            getActiveOrdersUseCase.execute().forEach { order ->
                preOrderProvider.showMessage(order.orderId)
            }
        }
    }

    override suspend fun clearProfileData() {
        authSection.clearToken()
        profileInfoSection.clearProfile()
        carrierSection.resetCarrierType()
        cancelPreOrdersAndRefresh()
    }

    override suspend fun cancelPreOrdersAndRefresh() {
        // Returns right after launching, so refreshData can run before the notification work
        // finishes.
        cancelPreOrderNotifications()
        dataSource.refreshData()
    }
}
