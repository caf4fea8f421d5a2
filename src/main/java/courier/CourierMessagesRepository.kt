/*
 * Serves the courier's push messages from the driver gateway in two forms: a full list gathered by
 * looping over offset pages, and a paging flow that loads pages on demand. loadMessages caches the
 * full list in loaded. markMessagesRead and the non-remote getMessages read that cache, so they
 * see nothing until loadMessages has run. One MutableStateFlow holds the unread flag. Loads,
 * emissions of preferences.getWorkSchedule, setHasNewMessages and clear write it, and the flag
 * flows and unreadCountUpdates read it. refresh and clear invalidate the newest PagingSource so
 * the pager builds a fresh one.
 */
package courier

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.datasource.HostDependencies
import app.domain.DeliveryType
import app.domain.ViewStatus
import app.driver2.DriverApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import mapping.toViewedRequest
import messageevents.MessageEvent
import notifications.Message
import messages.UnreadCount
import notifications.MessageCourier
import order.repository.BaseRepository
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto
import java.time.Instant

/** The courier's push messages, read from the gateway page by page, and their unread flag. */
class CourierMessagesRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverApi.MessagesApi, DriverApi.CourierMessagesApi {
    /**
     * Starts false. It becomes true when a load finds a message that is not VIEWED, or when a
     * caller or event sets it.
     */
    private val hasNewMessages = MutableStateFlow(false)
    /**
     * Raw DTOs from the last loadMessages; empty before the first load and after clear.
     */
    private var loaded: List<EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto> = emptyList()

    /**
     * Written by the pager's factory and read by refresh and clear, which may run on other
     * threads; Volatile makes the newest source visible to them.
     */
    @Volatile
    private var pagingSource: PagingSource<Int, Message>? = null

    /** Loads every page and sets the unread flag when a message is not viewed yet. */
    override suspend fun loadMessages(): List<MessageCourier> {
        val items = mutableListOf<EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto>()
        // Ends when the gateway reports no more items or returns a null or empty page, so a reply
        // that claims more items but sends none still stops the loop.
        do {
            // The offset is the number of items gathered so far, so full pages ask for offsets 0,
            // 20, 40 and so on.
            val page = perform { apiService.getMessages(limit = PAGE_SIZE, offset = items.size) }
            items += page.items.orEmpty()
        } while (page.hasMoreItems == true && !page.items.isNullOrEmpty())
        loaded = items
        // Any status other than VIEWED, including a null status, counts as unread.
        hasNewMessages.value = items.any { it.status != EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto.Status.VIEWED }
        return items.map { it.toMessageCourier() }
    }

    /** The loaded messages; the viewed ones only when [viewed] is true. */
    override suspend fun fetchMessages(viewed: Boolean): List<MessageCourier> =
        loadMessages().filter { viewed || !it.isViewed }

    /** Marks the loaded messages that are not viewed yet as viewed. */
    override suspend fun markMessagesRead() {
        // Sends only the IDs of unviewed messages and drops null IDs. Neither loaded nor the
        // unread flag changes here.
        markAsRead(loaded.filter { it.status != EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto.Status.VIEWED }.mapNotNull { it.id })
    }

    override fun setHasNewMessages(hasNew: Boolean) {
        hasNewMessages.value = hasNew
    }

    override fun unreadMessagesFlow(): Flow<Boolean> = hasNewMessages

    /**
     * isShow goes straight into the unread flag.
     */
    override suspend fun setShowMessages(isShow: Boolean) = setHasNewMessages(isShow)

    override suspend fun hasUnreadMessages(): Flow<Boolean> = hasNewMessages

    /**
     * Marks only what the last loadMessages cached in loaded.
     */
    override suspend fun markAllAsRead() = markMessagesRead()

    /** The messages from the gateway when [isRemote], else the ones loaded last. */
    override suspend fun getMessages(isRemote: Boolean): List<MessageCourier> =
        if (isRemote) loadMessages() else loaded.map { it.toMessageCourier() }

    /**
     * The flow emits only on true values: once on subscription if the flag is already set, then
     * each time it turns from false to true, because equal values in a row are not re-emitted.
     */
    override fun unreadCountUpdates(): Flow<UnreadCount> = hasNewMessages.filter { it }.map { UnreadCount() }

    override suspend fun markAsRead(messageIds: List<String>) {
        // An empty list sends no request.
        if (messageIds.isNotEmpty()) perform { apiService.updateDriverNotificationStatus(messageIds.toViewedRequest()) }
    }

    /** A message pushed over TCP also sets the unread flag. */
    override fun messageEvents(): Flow<MessageEvent> =
        preferences.getWorkSchedule().onEach { hasNewMessages.value = true }.map { MessageEvent() }

    override fun getMessages(): Flow<PagingData<Message>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) {
            // The factory runs once for each new pager generation, and each source it builds is
            // stored, so invalidate always reaches the current one.
            object : PagingSource<Int, Message>() {
                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Message> = try {
                    // The key is an item offset, and null on the first load means offset 0.
                    // Example: a full page of 20 with more items gives nextKey 20; a page of 7
                    // with hasMoreItems false gives nextKey null, which ends the list.
                    val offset = params.key ?: 0
                    // loadSize equals PAGE_SIZE on every load because initialLoadSize is set to
                    // the same value.
                    val page = apiService.getMessages(limit = params.loadSize, offset = offset)
                    val items = page.items.orEmpty()
                    // prevKey is always null, so the list only extends forward.
                    LoadResult.Page(
                        data = items.map { it.toMessage() },
                        prevKey = null,
                        nextKey = if (page.hasMoreItems == true && items.isNotEmpty()) offset + items.size else null,
                    )
                } catch (ex: Exception) {
                    // A failure becomes a LoadResult.Error carrying the mapped throwable instead
                    // of propagating, so the paging flow keeps running.
                    LoadResult.Error(errorMapper.mapThrowable(ex))
                }

                /**
                 * With no refresh key, the source built after an invalidation reloads from offset
                 * 0.
                 */
                override fun getRefreshKey(state: PagingState<Int, Message>): Int? = null
            }.also { pagingSource = it }
        }.flow

    override fun refresh() {
        // Does nothing until getMessages has built a source.
        pagingSource?.invalidate()
    }

    override fun clear() {
        loaded = emptyList()
        hasNewMessages.value = false
        pagingSource?.invalidate()
    }

    /**
     * Runs the base refresh first, then drops the cached list, the flag and the paging source.
     */
    override suspend fun refreshData() {
        super<BaseRepository>.refreshData()
        clear()
    }

    /**
     * sentAt is parsed as an ISO-8601 instant; a missing or malformed value gives 0.
     */
    private fun EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto.sentAtMillis(): Long =
        sentAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: 0

    private fun EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto.toMessageCourier() = MessageCourier(
        content = message.orEmpty(),
        timestampMillis = sentAtMillis(),
        isViewed = status == EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto.Status.VIEWED,
    )

    /**
     * Fields with no counterpart in the DTO are null. status and deliveryType pass their raw
     * string values, or null, to their lookup functions.
     */
    private fun EvrivelDriverGatewayDtoNotificationDriverPushNotificationDto.toMessage() = Message(
        id = id.orEmpty(),
        title = null,
        message = message,
        sentAtMillis = sentAtMillis(),
        orderId = orderId,
        status = ViewStatus.fromValue(status?.value),
        deliveryType = DeliveryType.fromDeliveryType(deliveryType?.value),
        imageUrl = null,
        deeplink = null,
        tag = null,
    )

    companion object {
        private const val PAGE_SIZE = 20
    }
}
