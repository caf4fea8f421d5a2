/*
 * Keeps an in-memory chat cache keyed by each message's randomId and publishes it, along with a
 * stream of newly arrived rider messages. Two coroutines started at construction feed it. One
 * takes message batches, caches unseen messages or merges known ones by status priority, and
 * reports delivered status back. The other shows a typing placeholder and clears it. Every cache
 * change re-emits the map on the replay flow, and network calls rethrow mapped errors, except
 * status updates, which swallow failures.
 */
package order.repository

import app.chat.mapping.ChatInfoMapper
import app.chat.mapping.ChatMessagesMapper
import app.chat.mapping.toStatusesRequest
import app.chat4.ChatInfo
import app.chat4.ChatMessage
import app.chat4.ChatMessage.MessageContent
import app.chat4.MessageStatus
import app.chat4.RiderTyping
import app.datasource.HostDependencies
import app.driver2.DriverApi.ChatApi2
import app.driver2.DriverApi.ProfileApi
import app.numeric.millisToSecondsLong
import app.platform.TimeProvider
import app.resource.throttleDelayed
import app.util.createReplayFlow
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1ChatsChatMessageRequestDto
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ChatRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
    private val profileInfoSection: ProfileApi,
    private val timeProvider: TimeProvider
) : BaseRepository(dispatcher, dataProvider), ChatApi2 {

    /**
     * Keyed by randomId rather than messageId, so an entry whose messageId is still null can later
     * be matched and merged. The typing placeholder shares this map under TYPING_MESSAGE_ID.
     */
    private val messagesById = ConcurrentHashMap<String, ChatMessage>()
    /**
     * Each emission passes this same live map instance, not a snapshot, after every change.
     */
    private val messagesByIdFlow = createReplayFlow<Map<String, ChatMessage>>()
    /**
     * A default MutableSharedFlow has no buffer, so emit suspends the collector until current
     * subscribers take the message, and with no subscribers the message is dropped.
     */
    private val messageFlow = MutableSharedFlow<ChatMessage>()

    init {
        // Collection starts in the constructor, so batches can arrive before any caller subscribes
        // to either flow.
        subscribeOnDataFlow()
    }

    /**
     * Not cached, so each batch and each delivered-status report queries the profile source again.
     */
    private suspend fun getDriverId(): String = profileInfoSection.getProfileInfo().driverId

    /**
     * The fixed randomId allows at most one typing placeholder, and a new one overwrites the
     * previous entry. sentAt is in seconds.
     */
    private fun createTypingMessage(orderId: String, riderId: String): ChatMessage {
        return ChatMessage(
            messageId = null,
            orderId = orderId,
            randomId = TYPING_MESSAGE_ID,
            senderId = riderId,
            status = MessageStatus.TYPING,
            sentAt = timeProvider.timeMillis.millisToSecondsLong(),
            content = MessageContent.PlainText(message = ""),
        )
    }

    /**
     * Example: a batch holds a new rider message with status SENT and a known driver message. The
     * first is cached, emitted and clears the typing placeholder, and the second is merged into
     * its cached entry.
     */
    private suspend fun handleMessagesReceived(messages: List<ChatMessage>) {
        val driverId = getDriverId()

        for (message in messages) {
            val existingMessage = findMessageByRandomId(message.randomId)
            if (existingMessage == null) {
                cacheMessage(message)
                if (message.senderId != driverId && message.status == MessageStatus.SENT) {
                    emitMessage(message)
                    removeTypingMessage()
                }
            } else {
                mergeMessages(existingMessage, message)
            }
        }

        // Delivered statuses go out once per batch, using the last rider message's order and rider ids
        // for the whole list. An empty batch sends nothing.
        messages.lastOrNull { it.senderId != driverId }?.let { sendChatMessagesDeliveredStatus(messages, orderId = it.orderId, riderId = it.senderId) }
    }

    /**
     * Called only inside recoverCatching, where returning normally turns the failure into success.
     * A mapped chat-not-found sub-code therefore lets sendMessage finish silently, and any other
     * error is rethrown as the mapped error.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is HttpException) {
            val error = errorMapper.map(throwable)
            if (error.subCode == ERROR_CODE_CHAT_NOT_FOUND) {
                // ignore
            } else {
                throw error
            }
        } else {
            throw errorMapper.map(throwable)
        }
    }

    /**
     * Emits even when no placeholder was present.
     */
    private fun removeTypingMessage() {
        messagesById.remove(TYPING_MESSAGE_ID)
        messagesByIdFlow.tryEmit(messagesById)
    }

    /**
     * Only rider messages not yet DELIVERED or READ are reported, and an empty result sends no
     * request. Any failure, including the driver-id lookup, is swallowed by runCatching.
     */
    private suspend fun sendChatMessagesDeliveredStatus(
        messages: List<ChatMessage>,
        orderId: String,
        riderId: String,
    ) {
        runCatching {
            val driverId = getDriverId()
            messages.filter { it.senderId != driverId }
                .filter { it.status != MessageStatus.DELIVERED && it.status != MessageStatus.READ }
                .takeIf { it.isNotEmpty() }
                ?.let { sendMessagesStatus(orderId, riderId, it, CHAT_MESSAGES_STATUS_DELIVERED) }
        }
    }

    /**
     * Two independent collectors: batches of messages go to handleMessagesReceived, and typing
     * events go to the typing handler.
     */
    private fun subscribeOnDataFlow() {
        scope.launch {
            preferences.getRouteStops()
                .collect { handleMessagesReceived(it) }
        }
        scope.launch {
            preferences.getEarnings()
                .collect { handleRiderTypingChatMessageReceived(it) }
        }
    }

    /**
     * messageId, sentAt and content always come from the incoming message, but status changes only
     * to a higher priority. Example: stored priority 3 and incoming priority 1 keep the stored
     * status with the new content. saveMessage then applies the same rule against the same stored
     * entry.
     */
    private fun mergeMessages(existingMessage: ChatMessage, incomingMessage: ChatMessage) {
        val updatedMessage = if (existingMessage.status.priority < incomingMessage.status.priority) {
            existingMessage.copy(
                messageId = incomingMessage.messageId,
                status = incomingMessage.status,
                sentAt = incomingMessage.sentAt,
                content = incomingMessage.content
            )
        } else {
            existingMessage.copy(
                messageId = incomingMessage.messageId,
                sentAt = incomingMessage.sentAt,
                content = incomingMessage.content
            )
        }
        saveMessage(updatedMessage, force = false)
    }

    private suspend fun handleRiderTypingChatMessageReceived(data: RiderTyping) {
        // coroutineScope returns only after every coroutine started in it completes, so the typing
        // collector waits here before taking the next event.
        coroutineScope {
            throttleDelayed(
                scope = this,
                delayMillis = TYPING_MESSAGE_REMOVAL_DELAY,
                blockStart = {
                    val message = createTypingMessage(orderId = data.orderId, riderId = data.riderId)
                    cacheMessage(message)
                },
                blockStop = {
                    removeTypingMessage()
                }
            )
        }
    }

    private suspend fun emitMessage(message: ChatMessage) {
        messageFlow.emit(message)
    }

    override fun markOrderItemAsRead(orderItemId: String, riderId: String) {
        preferences.saveCredentials(orderItemId, riderId)
    }

    /**
     * Only updates an entry that already exists, and an unknown randomId is ignored, so use
     * cacheMessage to insert. force replaces the entry outright; otherwise the stored status is
     * kept unless the new one has higher priority, e.g. stored 2 and new 2 keep the stored status.
     */
    override fun saveMessage(message: ChatMessage, force: Boolean) {
        messagesById[message.randomId]?.let {
            val updatedMessage = if (force || it.status.priority < message.status.priority) {
                message
            } else {
                message.copy(status = it.status)
            }
            messagesById[message.randomId] = updatedMessage
            messagesByIdFlow.tryEmit(messagesById)
        }
    }

    /**
     * Failures are swallowed, so callers cannot tell whether the statuses were sent.
     */
    override suspend fun sendMessagesStatus(orderId: String, riderId: String, messages: List<ChatMessage>, status: String) {
        runCatching {
            val request = messages.toStatusesRequest(status)
            apiService.updateChatMessageStatuses(orderId, riderId, request)
        }
    }

    override fun findMessageByRandomId(randomId: String): ChatMessage? = messagesById[randomId]

    /**
     * Overwrites unconditionally with no priority check, and also replaces the typing placeholder
     * if given its randomId.
     */
    override fun cacheMessage(message: ChatMessage) {
        messagesById[message.randomId] = message
        messagesByIdFlow.tryEmit(messagesById)
    }

    /**
     * Success returns nothing, and a failure is rethrown as the mapped error.
     */
    override suspend fun createChat(orderId: String, riderId: String) {
        runCatching {
            apiService.createChat(orderId = orderId, riderId = riderId)
        }.onFailure { throw errorMapper.map(it) }
    }

    override suspend fun sendMessage(message: ChatMessage, riderId: String) {
        runCatching {
            // Content other than PlainText is sent with a null message text.
            val messageContent = message.content as? MessageContent.PlainText
            val request = EvrivelDriverGatewayDtoV1ChatsChatMessageRequestDto(
                randomId = message.randomId,
                message = messageContent?.message
            )
            apiService.sendChatMessage(orderId = message.orderId, riderId = riderId, message = request)
        }.recoverCatching { handleError(it) }.getOrThrow()
    }

    override suspend fun getChatInfo(orderId: String, riderId: String): ChatInfo {
        return runCatching {
            ChatInfoMapper().toChatInfo(apiService.getChatInfo(orderId = orderId, riderId = riderId))
        }.onFailure { throw errorMapper.map(it) }.getOrThrow()
    }

    /**
     * Page size is fixed at 50, and the caller moves the offset to page through history.
     */
    override suspend fun getMessages(orderId: String, riderId: String, offset: Int): Pair<List<ChatMessage>, Boolean> {
        return runCatching {
            val limit = 50
            val response = apiService.getChatMessages(orderId = orderId, riderId = riderId, offset = offset, limit = limit)
            ChatMessagesMapper().toPagedMessages(orderId, response)
        }.onFailure { throw errorMapper.map(it) }.getOrThrow()
    }

    /**
     * Same effect as clearCache: observers receive an empty map, and the typing placeholder is
     * dropped too.
     */
    override suspend fun refreshData() {
        messagesById.clear()
        messagesByIdFlow.tryEmit(messagesById)
    }

    override fun clearCache() {
        messagesById.clear()
        messagesByIdFlow.tryEmit(messagesById)
    }

    /**
     * Emits once after the whole batch, unlike cacheMessage, which emits per message.
     */
    override fun cacheMessages(messages: List<ChatMessage>) {
        messages.forEach { message ->
            messagesById[message.randomId] = message
        }

        messagesByIdFlow.tryEmit(messagesById)
    }

    override fun getNewMessages(): SharedFlow<ChatMessage> = messageFlow.asSharedFlow()

    override fun getMessagesFlow(): SharedFlow<Map<String, ChatMessage>> = messagesByIdFlow.asSharedFlow()

    companion object {
        // Shared key for the typing placeholder, so caching anything under it replaces the
        // placeholder.
        private const val TYPING_MESSAGE_ID = "12345"
        // Milliseconds, passed to throttleDelayed as the delay before the placeholder is cleared.
        private const val TYPING_MESSAGE_REMOVAL_DELAY = 7000L
        private const val CHAT_MESSAGES_STATUS_DELIVERED = "delivered"
        // Compared with the mapped error's subCode in handleError.
        private const val ERROR_CODE_CHAT_NOT_FOUND = 4009
    }
}
