package session

import uuid.UuidGenerator

/** An analytics session: its id and when an event last extended it. */
class Session(val id: String, var lastUpdateTime: Long) {

    @JvmName("sessionId")
    fun getId(): String = id

    /** A session that no event extended for [TIMEOUT_MS] is over. */
    fun isExpired(): Boolean = System.currentTimeMillis() - lastUpdateTime > TIMEOUT_MS

    fun refresh() {
        lastUpdateTime = System.currentTimeMillis()
    }

    companion object {
        private const val TIMEOUT_MS = 30 * 60 * 1000L

        fun create() = Session(UuidGenerator.createUuid(), System.currentTimeMillis())

        fun empty() = Session("", 0)
    }
}
