/*
 * Loads courier archive orders page by page through a cursor, keeping the mapped orders in a list
 * that persists across calls. A first-page request resets both the cursor and the list, and later
 * calls resume from the cursor the previous page returned. Failures are rethrown through the error
 * mapper.
 */
package courier

import app.courier.archive.CourierArchiveOrderMapper
import app.courier.order3.CourierArchiveOrder
import app.datasource.HostDependencies
import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.DriverTypeApi
import app.driver2.DriverApi.OrderPageApi
import kotlinx.coroutines.CoroutineDispatcher
import order.repository.BaseRepository

class CourierArchiveOrderRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val countryCitiesSection: CountryCitiesApi,
    private val sessionSection: DriverTypeApi
) : BaseRepository(dispatcher, dataProvider), OrderPageApi {

    private val orders = mutableListOf<CourierArchiveOrder>()

    private var nextCursor: Long? = null


    override suspend fun getCourierArchiveOrders(isFirstPage: Boolean): List<CourierArchiveOrder> {
        if (isFirstPage) {
            // A null cursor is sent on the first request after a reset.
            nextCursor = null
            orders.clear()
        }

        // A zero cursor means there are no more pages to load.
        if (nextCursor == 0L) {
            return emptyList()
        } else {
            return runCatching {
                CourierArchiveOrderMapper()
                    .mapArchiveOrders(
                        courierArchiveOrdersResponse = apiService.getCourierOrders(cursor = nextCursor, limit = 10),
                        countryCitiesSection = countryCitiesSection,
                        paymentEncryptionKey = sessionSection.getPaymentEncryptionKey()
                    )
            }.onSuccess { (newCursor, newOrders) ->
                nextCursor = newCursor
                orders.addAll(newOrders)
            }.onFailure {
                // The mapped error is thrown inside onFailure, so getOrThrow only runs on success
                // and returns this page's orders, not the accumulated list.
                throw errorMapper.map(it)
            }.getOrThrow().second
        }
    }

    /**
     * Only the list is cleared and the cursor is kept, so a later non-first-page call continues
     * from the stored cursor.
     */
    override suspend fun clearData() {
        orders.clear()
    }

    companion object
}
