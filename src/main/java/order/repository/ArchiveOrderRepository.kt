/*
 * Caches archived orders in memory. getArchiveOrders pages through them using the server cursor
 * kept in nextCursor and appends each page to the cache. The two detail methods read that cache
 * unless told to reload, then store the reloaded order back into it. Passing isFirstPage true
 * resets both the cursor and the cache.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.DriverTypeApi
import app.driver2.DriverApi.OrderHistoryApi
import app.order5.Order
import app.orders.history.ArchiveOrderMapper
import app.orders.history.OrderHistoryMapper
import kotlinx.coroutines.CoroutineDispatcher

class ArchiveOrderRepository(
	dispatcher: CoroutineDispatcher,
	dataProvider: HostDependencies,
	private val countryCitiesSection: CountryCitiesApi,
	private val sessionSection: DriverTypeApi,
):
	BaseRepository(dispatcher, dataProvider),
	OrderHistoryApi
{
	// Null requests the first page; zero marks that no page is left.
	private var nextCursor: Long? = null
	private val orders = mutableListOf<Order>()

	// Drops every entry with the same id, so the new copy goes last in the list.
	private fun upsertOrder(order: Order) {
		orders.removeAll { it.id == order.id }
		orders.add(order)
	}

	override suspend fun getRideHailingOrder(orderId: String, isForciblyUpdate: Boolean): Order {
		// first throws NoSuchElementException if the order is not cached.
		if (!isForciblyUpdate) return orders.first { it.id == orderId }
		// recover rethrows what its own lambda throws, so an order that is neither loaded nor
		// cached fails with NoSuchElementException.
		return runCatching {
			OrderHistoryMapper().toOrderDetails(
				apiService.getArchiveOrder(orderId),
				countryCitiesSection,
				sessionSection.getPaymentEncryptionKey()
			)
		}.recover {
			// Fall back to the cached order when loading fails
			orders.first { it.id == orderId }
		}.onSuccess {
			upsertOrder(it)
		}.getOrElse {
			throw errorMapper.mapThrowable(it)
		}
	}

	override suspend fun getArchiveOrders(isFirstPage: Boolean): List<Order> {
		if (isFirstPage) {
			nextCursor = null
			orders.clear()
		}
		// A zero cursor means there are no more pages
		if (nextCursor == 0L) return emptyList()

		// The mapped pair holds the next cursor and the page of orders, and a cursor of 0 ends
		// paging. On failure the cursor and the cache stay unchanged.
		return runCatching {
			OrderHistoryMapper().toOrderPage(
				apiService.getArchiveOrders(
					nextCursor,
					PAGE_LIMIT,
				),
				countryCitiesSection,
				sessionSection.getPaymentEncryptionKey()
			)
		}.onSuccess {
			nextCursor = it.first
			orders.addAll(it.second)
		}.getOrElse {
			throw errorMapper.mapThrowable(it)
		}.second
	}

	override suspend fun getDeliveryOrder(orderId: String, isForciblyUpdate: Boolean): Order {
		if (!isForciblyUpdate) return orders.first { it.id == orderId }

		return runCatching {
			ArchiveOrderMapper().toArchiveOrder(
				apiService.getDeliveryArchiveOrder(orderId),
				countryCitiesSection,
				sessionSection.getPaymentEncryptionKey()
			)
		}.recover {
			// Fall back to the cached order when loading fails
			orders.first { it.id == orderId }
		}.onSuccess {
			upsertOrder(it)
		}.getOrElse {
			throw errorMapper.mapThrowable(it)
		}
	}

	override suspend fun refreshData() {
		// nextCursor keeps its value until the next first-page call.
		orders.clear()
	}

	companion object {
		private const val PAGE_LIMIT = 10
	}
}
