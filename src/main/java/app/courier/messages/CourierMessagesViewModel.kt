/*
 * Loads the courier's messages once, when the view model is created, and exposes them and a
 * loading flag to the UI as state flows. The fetch and the mapping run on the injected dispatcher.
 * Only after a successful load is published are the messages marked read and the new-messages flag
 * cleared.
 */
package app.courier.messages

import androidx.lifecycle.viewModelScope
import app.common.DateFormatter
import app.driver2.DriverApi
import app.ui.components.CourierMessageItem
import base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.MessageCourier

class CourierMessagesViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    private val messagesSection: DriverApi.MessagesApi
) : BaseViewModel() {

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * Null means no result has arrived yet; a failed load publishes an empty list instead, so the
     * UI can tell "still loading" from "nothing to show".
     */
    private val mutableMessages = MutableStateFlow<List<CourierMessageItem>?>(null)
    val messages: StateFlow<List<CourierMessageItem>?> = mutableMessages.asStateFlow()

    /**
     * 24-hour clock, so a message at 14:05 local time renders as "14:05"; the date part comes
     * separately from DateFormatter.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

    init {
        handleMessages()
    }

    private fun handleMessages() {
        // Set before the launch so observers see loading right away, not one dispatch later.
        mutableLoading.value = true
        viewModelScope.launch {
            runCatching {
                withContext(ioDispatcher) {
                    val messages = messagesSection.fetchMessages(viewed = true)
                    mapMessages(messages)
                }
            }.onSuccess {
                mutableMessages.value = it
                // Runs only on success and after publishing, so a failed load leaves the unread
                // state as it was.
                messagesSection.markMessagesRead()
                messagesSection.setHasNewMessages(false)
            }.onFailure {
                mutableMessages.value = emptyList()
            }
        }.invokeOnCompletion {
            mutableLoading.value = false
        }
    }

    private fun mapMessages(messages: List<MessageCourier>): List<CourierMessageItem> {
        return messages.map {
            CourierMessageItem(
                date = DateFormatter.formatDateDotted(it.timestampMillis),
                time = timeFormat.format(it.timestampMillis),
                timestampMillis = it.timestampMillis,
                message = it.content,
                isViewed = it.isViewed
            )
        }
    }
}
