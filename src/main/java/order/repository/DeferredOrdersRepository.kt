package order.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.datasource.HostDependencies
import app.driver2.DriverApi.CountryCitiesApi
import app.driver2.DriverApi.DeferredOrdersApi
import app.driver2.DriverApi.SectorsApi2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import order.mapper.OrderDtoMapper
import order.mapper.OrderTakingResponseMapper
import app.order5.DriverLocation
import order.Order
import app.order5.OrderCancelState
import paging.DeferredOrdersPagingSource
import app.platform.TimeProvider

/**
 * Deferred orders are paged from apiService, and each DTO is turned into an Order by the shared
 * requestFactory.
 */
class DeferredOrdersRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    timeProvider: TimeProvider,
    countryCitiesSection: CountryCitiesApi,
    val sectorsSection: SectorsApi2,
) : BaseRepository(dispatcher, dataProvider), DeferredOrdersApi {

    private val requestFactory = OrderDtoMapper(
        timeProvider = timeProvider,
        countryCitiesSection = countryCitiesSection,
    )

    override fun getDeferredOrders(): Flow<PagingData<Order>> {
        // Paging needs a new source after each invalidation, so the factory builds a fresh
        // DeferredOrdersPagingSource every time. Pages hold 10 items, and the next page loads once
        // the user is within one item of the loaded end.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 1,
            ),
            pagingSourceFactory = {
                DeferredOrdersPagingSource(
                    remoteDataProvider = apiService,
                    errorHandler = errorMapper,
                )
            },
        ).flow.map { pagingData ->
            pagingData.map { dto ->
                requestFactory.toDeferredOrder(dto, sectorsSection)
            }
        }
    }

    override suspend fun confirmDeferredOrder(orderId: String, driverLocation: DriverLocation) {
        // Any failure, whether building the request or calling the API, is rethrown as the
        // errorMapper result.
        runCatching {
            val dto = requestFactory.buildConfirmationRequest(driverLocation)

            apiService.confirmDeferredOrder(orderId, dto)
        }.onFailure { throw errorMapper.map(it) }
    }

    override suspend fun refuseDeferredOrder(orderId: String) {
        runCatching {
            apiService.refuseDeferredOrder(orderId)
        }.onFailure { throw errorMapper.map(it) }
    }

    override suspend fun acceptDeferredOrder(
        orderId: String,
        conditionsVersion: Int?,
        driverLocation: DriverLocation,
    ): OrderCancelState {
        // onFailure always throws, so getOrThrow only ever returns the mapped cancel state.
        return runCatching {
            val mapper = OrderTakingResponseMapper()
            val dto = requestFactory.buildReserveRequest(conditionsVersion, driverLocation)

            val response = apiService.acceptDeferredOrder(orderId, dto)

            mapper.mapDeferredTaking(response, orderId)
        }.onFailure { throw errorMapper.map(it) }.getOrThrow()
    }
}
