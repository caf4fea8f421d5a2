/*
 * Looks up, concurrently, whether each order item's chat has unread messages and returns a map
 * from item id to that flag. Each item gets its own coroutine in one scope, and they all write
 * into a shared concurrent map.
 */
package app.chat

import app.driver2.DriverApi
import app.order5.Order2
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class GetChatInfoUseCase(
    private val chatSection: DriverApi.ChatSection
) {

    suspend fun execute(orderItems: Collection<Order2.OrderItem>): Map<String, Boolean> {
        return coroutineScope {
            val result = ConcurrentHashMap<String, Boolean>()
            orderItems.map { oi ->
                launch {
                    // A lookup that throws is dropped, so that item's id is simply absent from the
                    // result instead of failing the whole call.
                    runCatching {
                        chatSection.getChatInfo(oi.id, oi.riderId)
                    }.onSuccess { chatInfo ->
                        result[oi.id] = chatInfo.hasUnreadMessages
                    }
                }
            }.joinAll()

            result.toMap()
        }
    }
}
