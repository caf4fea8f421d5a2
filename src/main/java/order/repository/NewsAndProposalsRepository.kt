/*
 * Serves paged marketing messages, keeps a cache of them keyed by id, and tracks ids the user
 * newly views. Items from MessagesPagingSource enter the cache as each page is mapped, and a
 * collector started in init adds matching items from getWorkSchedule. Single lookups read the
 * cache first and fall back to the API. markViewed records the id locally when needed, then sends
 * the status to the server. Opening a new pager or refreshing empties both the cache and the id
 * list.
 */
package order.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import app.datasource.HostDependencies
import app.domain.DeliveryType
import app.domain.NotificationCategory
import app.domain.ViewStatus
import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import mapping.toDeliveryType
import mapping.toDomainNotification
import mapping.toNotification
import notifications.Message
import paging.MessagesPagingSource
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationsRequestDto
import java.util.concurrent.ConcurrentHashMap

class NewsAndProposalsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverApi.MessageInboxApi {
    /**
     * Written by both the pager mapping and the background collector, so it uses a concurrent map.
     */
    private val cache = ConcurrentHashMap<String, Message>()
    /**
     * Ids viewed locally since the last clear, in call order, with no duplicate check.
     */
    private val idsState = MutableStateFlow<List<String>>(emptyList())

    init {
        subscribeOnDataFlow()
    }

    private fun clearCache() {
        cache.clear()
        idsState.value = emptyList()
    }

    override fun markViewed(
        id: String,
        deliveryType: DeliveryType?,
    ) {
        // An id missing from the cache is not recorded here, but the remote update below still
        // runs.
        cache[id].let { message ->
            if (message != null && message.status != ViewStatus.VIEWED) {
                idsState.update { it + id }
            }
        }
        updateViewedRemote(id, deliveryType)
    }

    override fun getNewsAndProposals(): Flow<PagingData<Message>> {
        // Each new pager starts with an empty cache, so lookups for messages not yet paged in go
        // to the API.
        clearCache()
        return Pager(
            PagingConfig(
                pageSize = MESSAGES_PAGING_PAGE_SIZE,
                prefetchDistance = MESSAGES_PAGING_PREFETCH_DISTANCE,
                initialLoadSize = MESSAGES_PAGING_PAGE_SIZE,
            ),
        ) {
            // Only the marketing category is fetched, in pages of 20, with loading triggered one
            // item before the end.
            MessagesPagingSource(apiService, errorMapper, NotificationCategory.MARKETING.value)
        }.flow.map { message ->
            message.map { message: EvrivelDriverGatewayDtoCarrierNotificationDto ->
                message.toNotification().also { cache[it.messageId] = it }
            }
        }
    }

    override suspend fun getNewsAndProposal(id: String): Message =
        cache[id]
            ?: runCatching {
                // The fetched message is returned but not stored in the cache.
                apiService.getMessage(id).toNotification()
            }.getOrElse {
                throw errorMapper.map(it)
            }

    override suspend fun refreshData() {
        // The base refresh runs first, then the local cache and id list are cleared.
        super<BaseRepository>.refreshData()
        clearCache()
    }

    private fun subscribeOnDataFlow() {
        // Launched from init, so the cache can fill before any pager exists.
        scope.launch {
            preferences
                .getWorkSchedule()
                .filter { it.category == unnamed.NotificationCategory.NOTIFICATION_CATEGORY_MARKETING }
                .map { it.toDomainNotification() }
                .collect { cache[it.messageId] = it }
        }
    }

    private fun updateViewedRemote(
        id: String,
        deliveryType: DeliveryType?,
    ) {
        // Fire-and-forget, so markViewed returns before the request completes, and mapped errors
        // surface in this coroutine rather than to the caller.
        scope.launch {
            try {
                EvrivelDriverGatewayDtoCarrierNotificationsRequestDto(
                    listOf(
                        EvrivelDriverGatewayDtoCarrierNotificationRequestDto(
                            id = id,
                            status = EvrivelDriverGatewayDtoCarrierNotificationRequestDto.Status.VIEWED,
                            deliveryType = deliveryType.toDeliveryType(),
                        ),
                    ),
                ).let { apiService.updateDriverNotificationStatus(it) }
            } catch (error: Throwable) {
                // failures of this type are treated as success
                if (error !is KotlinNullPointerException) {
                    throw errorMapper.map(error)
                }
            }
        }
    }

    /**
     * Read-only view, so only markViewed and clearCache change the list.
     */
    override fun observeViewedIds(): StateFlow<List<String>> = idsState.asStateFlow()

    companion object {
        private const val MESSAGES_PAGING_PREFETCH_DISTANCE = 1
        private const val MESSAGES_PAGING_PAGE_SIZE = 20
    }
}
