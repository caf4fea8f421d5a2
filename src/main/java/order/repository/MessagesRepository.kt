/*
 * Serves the driver's system notifications. Pages come from the gateway through
 * MessagesPagingSource, and each loaded message is stored in a cache keyed by its messageId. The
 * unread-id flow is rebuilt from that cache after each change. A single status change updates the
 * cache at once and sends the request in the background. markMessagesRead sends first and updates
 * the cache afterwards. proposals re-queries the unread flags once on collection and again on each
 * refreshMessages. clearMessages empties the cache and invalidates the last paging source, so
 * paging starts over.
 */
package order.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import app.datasource.HostDependencies
import app.domain.NotificationCategory
import app.domain.ViewStatus
import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapping.toDeliveryType
import mapping.toDomainMessage
import mapping.toNotification
import mapping.toViewedRequest
import messaging.MessageToCarrier
import notifications.Message
import notifications.UnreadNotifications
import paging.MessagesPagingSource
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierNotificationsRequestDto
import java.util.concurrent.ConcurrentHashMap

/** System notifications: paged from the gateway, unread state from the gateway, statuses from TCP pushes. */
class MessagesRepository(
    dispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverApi.NotificationsApi {
    /**
     * Written from the paging flow's mapping and read by status calls and getNotification.
     */
    private val cache = ConcurrentHashMap<String, Message>()
    /**
     * Always replaced as a whole list by updateUnreadIds, never edited in place.
     */
    private val unreadIds = MutableStateFlow<List<String>>(emptyList())
    /**
     * The one-slot buffer lets tryEmit succeed without a waiting collector. If a refresh is
     * already buffered, a further tryEmit is dropped, but the buffered one still triggers a
     * reload.
     */
    private val refreshes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Set inside the Pager's factory and read by clearMessages, which may run on another thread.
     */
    @Volatile
    private var pagingSource: PagingSource<*, *>? = null

    override fun unreadNotificationIds(): StateFlow<List<String>> = unreadIds.asStateFlow()

    /**
     * For an id that is not cached, message is null: the cache stays as it is, and the request
     * carries the delivery type mapped from null.
     */
    override fun updateNotificationStatus(id: String, status: ViewStatus) {
        val message = cache[id]?.copy(status = status)?.also { cache[id] = it }
        updateUnreadIds()
        scope.launch {
            perform {
                EvrivelDriverGatewayDtoCarrierNotificationsRequestDto(
                    listOf(
                        EvrivelDriverGatewayDtoCarrierNotificationRequestDto(
                            id = id,
                            status = if (status == ViewStatus.VIEWED) {
                                EvrivelDriverGatewayDtoCarrierNotificationRequestDto.Status.VIEWED
                            } else {
                                EvrivelDriverGatewayDtoCarrierNotificationRequestDto.Status.DELIVERED
                            },
                            deliveryType = message?.deliveryType.toDeliveryType(),
                        ),
                    ),
                ).let { apiService.updateDriverNotificationStatus(it) }
            }
        }
    }

    /**
     * Each invalidation makes the Pager call this factory again. pagingSource then always points
     * at the newest source.
     */
    override fun getNotifications(): Flow<PagingData<Message>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = PREFETCH_DISTANCE, initialLoadSize = PAGE_SIZE)) {
            MessagesPagingSource(apiService, errorMapper, NotificationCategory.SYSTEM.value).also { pagingSource = it }
        }.flow.map { page ->
            page.map { dto -> dto.toNotification().also { cache[it.messageId] = it; updateUnreadIds() } }
        }

    /**
     * A cached message is returned without a network call. A fetched one is not added to the
     * cache.
     */
    override suspend fun getNotification(id: String): Message =
        cache[id] ?: perform { apiService.getMessage(id).toNotification() }

    /**
     * onStart supplies the first trigger, so a new collector gets a result before any
     * refreshMessages call.
     */
    override fun proposals(): Flow<UnreadNotifications> =
        refreshes.onStart { emit(Unit) }.map {
            // A missing system or marketing section counts as no unread notifications, because of
            // the == true comparison.
            perform { apiService.getUnreadNotifications() }.let {
                UnreadNotifications(
                    hasUnreadSystemNotifications = it.system?.hasUnreadNotifications == true,
                    hasUnreadMarketingNotifications = it.marketing?.hasUnreadNotifications == true,
                )
            }
        }.flowOn(ioDispatcher)

    override fun refreshMessages() {
        refreshes.tryEmit(Unit)
    }

    override fun messageStatuses(): Flow<MessageToCarrier> = preferences.getWorkSchedule().map { it.toDomainMessage() }

    /** Drops the loaded messages and makes the current pager load again from the first page. */
    override fun clearMessages() {
        // Clearing before the invalidate means the unread list is empty until the reloaded pages
        // fill the cache again.
        cache.clear()
        updateUnreadIds()
        pagingSource?.invalidate()
    }

    override suspend fun markMessagesRead(ids: List<String>) {
        // The cache changes only after the gateway call returns, so if that call throws, the local
        // statuses are left as they were.
        withContext(ioDispatcher) { perform { apiService.updateDriverNotificationStatus(ids.toViewedRequest()) } }
        ids.forEach { id -> cache[id]?.let { cache[id] = it.copy(status = ViewStatus.VIEWED) } }
        updateUnreadIds()
        // Makes proposals fetch the unread flags again, now that the server has the new statuses.
        refreshMessages()
    }

    override suspend fun refreshData() {
        // The base repository's refresh runs first, then the message state is reset.
        super<BaseRepository>.refreshData()
        clearMessages()
    }

    private fun updateUnreadIds() {
        // For example, a cache of A as VIEWED and B as DELIVERED gives a list holding only B's id.
        unreadIds.value = cache.values.filter { it.status != ViewStatus.VIEWED }.map { it.id }
    }

    companion object {
        /**
         * Also used as the initial load size.
         */
        private const val PAGE_SIZE = 20
        /**
         * Loads the next page when the list is one item from its end.
         */
        private const val PREFETCH_DISTANCE = 1
    }
}
