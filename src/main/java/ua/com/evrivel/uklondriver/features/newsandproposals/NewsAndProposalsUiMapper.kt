/*
 * Turns paged notification messages into the screen's list of signals. Each Message becomes a
 * MessageShown that wraps a MessageItem, and TimerTick date headers are placed between the items.
 * transformPagingData first maps each PagingData emission through mapMessageToItem, then inserts
 * the separators by comparing the formatted dates of neighbouring items.
 */
package ua.com.evrivel.uklondriver.features.newsandproposals

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.ui.components.MessageItem
import app.support2.DateTimeUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import notifications.Message
import ua.com.evrivel.uklondriver.R

/**
 * Copies the message fields into the item one to one; an image entry is built only when imageUrl
 * is non-null, otherwise image stays null.
 */
fun mapMessageToItem(message: Message): ScreenState.Signal.MessageShown {
    val messageItem = MessageItem(
        id = message.messageId,
        title = message.title,
        message = message.body,
        sentAtMillis = message.sentAtMillis,
        status = message.status,
        image = message.imageUrl?.let {
            MessageItem.Image(
                imageUrl = it,
                errorResId = 2131231151,
                lottieAnimationDarkResId = R.string.market,
                lottieAnimationLightResId = R.string.during_next_month,
            )
        },
        tag = message.tag
    )
    return ScreenState.Signal.MessageShown(messageItem)
}

fun Flow<PagingData<Message>>.transformPagingData(): Flow<PagingData<ScreenState.Signal>> {
    return this
        .map { pagingData ->
            pagingData.map { message -> mapMessageToItem(message) }
        }
        .map { paging ->
            // A date header goes before the first item and wherever the day changes
            paging.insertSeparators { before, after ->
                when {
                    // At the start of the list the header carries the first item's send time; when
                    // the list is empty, after is also null and no header is added.
                    before == null -> after?.let {
                        ScreenState.Signal.TimerTick(
                            timeMillis = it.messageItem.sentAtMillis
                        )
                    }

                    // Both neighbours exist, so this is a gap between two items; at the end of the
                    // list, after is null and nothing is added.
                    after != null -> {
                        // Days are compared as the strings from DateTimeUtils.dateFormat, so two
                        // messages count as the same day exactly when their formatted dates are
                        // equal.
                        val beforeDate = DateTimeUtils.dateFormat.format(before.messageItem.sentAtMillis)
                        val afterDate = DateTimeUtils.dateFormat.format(after.messageItem.sentAtMillis)
                        if (beforeDate != afterDate) {
                            // The header takes the later item's time, so it labels the day of the
                            // items that follow it.
                            ScreenState.Signal.TimerTick(timeMillis = after.messageItem.sentAtMillis)
                        } else null
                    }

                    else -> null
                }
            }
        }
}
