/*
 * Event flows replay nothing and buffer one value, dropping the oldest when full, so emit never
 * suspends; replay flows hand new collectors the latest value.
 */
package app.util

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

fun <T> createEventFlow(): MutableSharedFlow<T> {
    return MutableSharedFlow(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

fun <T> createReplayFlow(): MutableSharedFlow<T> {
    return MutableSharedFlow(replay = 1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
