package app.platform

/** The sounds the app plays; each has its own stored [SoundParams]. */
enum class SoundEffect {
    SOUND_NEW_MESSAGE,
    SOUND_NEW_ORDER,
    SOUND_ORDER_CANCELED,
    SOUND_ORDER_TAKEN,
    SOUND_RECONNECT,
    SOUND_MANDATORY_ORDER,
    SOUND_STATUS_CHANGE_REMINDER,
    SOUND_DEFERRED_ORDER_AWAITING_CONFIRMATION,
    SOUND_DEFERRED_ORDER_TIME_IS_UP;

    fun getSoundId(): Int = ordinal
}

/** The stored settings of one sound. */
data class SoundParams(val soundId: Int, val volume: Float, val withVibration: Boolean)

/** Plays the app's sounds; the app binds [sounds2.SoundManager]. */
interface SoundPlayer {
    /** Plays the new-order sound, at most once per cooldown. */
    suspend fun prepare()
    suspend fun playSound(
        sound: SoundEffect,
        loop: Boolean = false,
        volume: Float? = null,
        skipVibration: Boolean? = null,
        priority: Int = 0,
    )
    fun release()
}
