/*
 * Turns a stream of chat-message maps into a stream of ChatMessageFullInfo for one order. Three
 * wrapping flows form a chain: OrderMessagesFlow keeps the order's messages and splits them by
 * whether messageId is set, SortedMessagesFlow joins the two groups into one list, and
 * ChatSectionFlow pairs each list with rider info fetched once in execute. Each stage collects the
 * stage below it only when it is itself collected.
 */
package app.chat

import app.domain.Gender
import app.chat4.ChatMessage
import app.chat4.ChatMessageFullInfo
import app.driver2.DriverApi
import app.rider.RiderInfo
import app.rider2.OrderInfoProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Subscribes to the chat messages for the particular order.
 * */
class SubscribeChatMessagesUseCase(
  private val chatSection: DriverApi.ChatApi2,
  private val riderInfoUseCase: OrderInfoProvider,
) {
  suspend fun execute(orderId: String, isDeliveryOrder: Boolean): Flow<ChatMessageFullInfo> {
    // Any exception thrown by getOrderInfo, or a null result, falls back to a fixed default
    // RiderInfo, so the chat stream is still built.
    val riderInfo =
      runCatching {
        riderInfoUseCase.getOrderInfo(
          orderId,
          isDeliveryOrder,
        )
      }.getOrNull() ?: RiderInfo(5.0f, RiderInfo.OrderStatistics(0), null, Gender.OTHER)

    // The chain is cold: getMessagesFlow() is called here, but the flow is not collected until the
    // returned flow is collected.
    return ChatSectionFlow(
      SortedMessagesFlow(OrderMessagesFlow(chatSection.getMessagesFlow(), orderId)),
      riderInfo,
    )
  }

  class OrderMessagesFlow(
    private val flow: Flow<Map<String, ChatMessage>>,
    private val orderId: String,
  ) : Flow<Map<Boolean, List<ChatMessage>>> {
    override suspend fun collect(collector: FlowCollector<Map<Boolean, List<ChatMessage>>>) {
      flow.collect(OrderMessagesCollector(collector, orderId))
    }

    class OrderMessagesCollector(
      private val collector: FlowCollector<Map<Boolean, List<ChatMessage>>>,
      private val orderId: String,
    ) : FlowCollector<Map<String, ChatMessage>> {
      /**
       * Input values are sorted by messageId before grouping. groupBy keeps that order inside each
       * group, so the true group reaches SortedMessagesFlow already ordered.
       */
      override suspend fun emit(value: Map<String, ChatMessage>) {
        // Messages with a message id come first, the rest are sorted separately downstream
        value
          .filterValues { it.orderId == orderId }
          .values
          .sortedWith(DateComparator())
          .groupBy { it.messageId != null }
          .let { map -> collector.emit(map) }
      }
    }
  }

  class SortedMessagesFlow(
    private val flow: Flow<Map<Boolean, List<ChatMessage>>>,
  ) : Flow<List<ChatMessage>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessage>>) {
      flow.collect(SortedMessagesCollector(collector))
    }

    class SortedMessagesCollector(
      private val collector: FlowCollector<List<ChatMessage>>,
    ) : FlowCollector<Map<Boolean, List<ChatMessage>>> {
      /**
       * A key absent from the map, such as when the order has no messages, becomes an empty list.
       * Only the false group is re-sorted, by sentAt.
       */
      override suspend fun emit(value: Map<Boolean, List<ChatMessage>>) {
        value[true]
          .orEmpty()
          .plus(value[false].orEmpty().sortedWith(RankComparator()))
          .let { list -> collector.emit(list) }
      }
    }
  }

  class ChatSectionFlow(
    private val flow: Flow<List<ChatMessage>>,
    private val riderInfo: RiderInfo,
  ) : Flow<ChatMessageFullInfo> {
    override suspend fun collect(collector: FlowCollector<ChatMessageFullInfo>) {
      flow.collect(ChatSectionCollector(collector, riderInfo))
    }

    class ChatSectionCollector(
      private val collector: FlowCollector<ChatMessageFullInfo>,
      private val riderInfo: RiderInfo,
    ) : FlowCollector<List<ChatMessage>> {
      /**
       * The same riderInfo instance is attached to every emitted list.
       */
      override suspend fun emit(value: List<ChatMessage>) {
        ChatMessageFullInfo(value, riderInfo).let { fullInfo ->
          collector.emit(fullInfo)
        }
      }
    }
  }

  /**
   * Orders by messageId. compareValues puts null before any non-null value.
   */
  class DateComparator : Comparator<ChatMessage> {
    override fun compare(
      a: ChatMessage,
      b: ChatMessage,
    ): Int = compareValues(a.messageId, b.messageId)
  }

  /**
   * Orders by sentAt. compareValues puts null before any non-null value.
   */
  class RankComparator : Comparator<ChatMessage> {
    override fun compare(
      a: ChatMessage,
      b: ChatMessage,
    ): Int = compareValues(a.sentAt, b.sentAt)
  }

  companion object
}
