/*
 * Turns a flow of paged notification messages into paged screen effects: each message becomes a
 * MessageSelected item, and TimeSelected date headers are inserted between items. toMessageItem
 * converts each message, and isSameDay decides where day boundaries fall.
 */
package app.servicemessages.messages

import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import app.support2.DateTimeUtils
import app.ui.components.MessageItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import notifications.Message

/**
 * Messages are converted first, so separators are computed between already converted neighbours.
 */
internal fun Flow<PagingData<Message>>.mapToUiPaging(): Flow<PagingData<ScreenState.Effect>> {
    return map { pagingData ->
        pagingData.map { message ->
            message.toMessageItem()
        }
    }.map {
        // A date entry goes before the first message and wherever the day changes
        it.insertSeparators {
                before: ScreenState.Effect.MessageSelected?,
                after: ScreenState.Effect.MessageSelected?,
            ->
            when {
                // At the start of the list, after is the first message; on an empty list both are
                // null, so nothing is inserted.
                before == null -> {
                    after?.messageItem?.let {
                        ScreenState.Effect.TimeSelected(it.sentAtMillis)
                    }
                }

                // At the end of the list, after is null and no header is added; otherwise, a
                // change in formatted date adds a header carrying the later message's time.
                after != null && !before.messageItem.sentAtMillis.isSameDay(after.messageItem.sentAtMillis) ->
                    after.messageItem.let {
                        ScreenState.Effect.TimeSelected(it.sentAtMillis)
                    }

                else -> null
            }
        }
    }
}

fun Message.toMessageItem(): ScreenState.Effect.MessageSelected =
    ScreenState.Effect.MessageSelected(
        MessageItem(
            id = messageId,
            title = title,
            message = body,
            sentAtMillis = sentAtMillis,
            status = status,
            image = imageUrl?.let {
                // Image data is built only when the message has an image URL.
                MessageItem.Image(
                    imageUrl = it,
                    errorResId = R.drawable.placeholder_article,
                    lottieAnimationDarkResId = R.raw.waves_dark,
                    lottieAnimationLightResId = R.raw.waves_light
                )
            },
            tag = tag,
        )
    )

/**
 * Two values count as the same day only when DateTimeUtils.dateFormat renders them to equal
 * strings.
 */
private fun Long?.isSameDay(
    other: Long?,
): Boolean {
    val thisDateFormatted = DateTimeUtils.dateFormat.format(this)
    val otherDateFormatted = DateTimeUtils.dateFormat.format(other)
    return thisDateFormatted == otherDateFormatted
}
