/*
 * Exposes deferred orders as a flow of paging data, delegating entirely to the injected
 * deferred-orders API.
 */
package app.deferred

import androidx.paging.PagingData
import app.driver2.DriverApi
import app.order5.Order2
import kotlinx.coroutines.flow.Flow

class DeferredOrdersPager(
    private val deferredOrdersRepository: DriverApi.DeferredOrdersApi,
) {

    fun pagedDeferredOrders(): Flow<PagingData<Order2>> {
        return deferredOrdersRepository.getDeferredOrders()
    }
}
