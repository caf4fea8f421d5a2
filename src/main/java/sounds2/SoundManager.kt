/*
 * Plays app sound effects through a single-stream SoundPool, with optional vibration, but only
 * while NetService is running. Construction launches a load of nine raw resources in the external
 * scope and stores each pool id under the sound params the API returns for that effect. playSound
 * fetches the params again on every call and plays only if the map already holds them, so calls
 * made before loading finishes can still vibrate but make no sound. prepare throttles the
 * new-order sound, and release stops the last stream that was started.
 */
package sounds2

import android.content.Context
import android.media.SoundPool
import androidx.annotation.RawRes
import app.driver2.DriverApi
import app.numeric.millisToSecondsLong
import app.platform.SoundEffect
import app.platform.SoundParams
import app.platform.SoundPlayer
import app.platform.TimeProvider
import app.theme2.PendingIntentFlags as ServiceUtils
import app.theme2.vibrate
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.com.evrivel.uklondriver.R
import ua.com.evrivel.uklondriver.service.NetService

class SoundManager(
    private val context: Context,
    private val notificationSoundSection: DriverApi.SoundPlayerApi,
    private val timeProvider: TimeProvider,
    private val externalScope: CoroutineScope,
) : SoundPlayer {

    companion object

    /**
     * At most one stream plays at a time; when another starts, the pool uses priority to decide
     * which one keeps playing.
     */
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .build()

    // Sound pool ids of the loaded sounds, keyed by their sound params
    private val soundIds: MutableMap<SoundParams, Int> = ConcurrentHashMap()

    /**
     * Stream id returned by the latest play call; it stays 0 until a sound has been played.
     */
    private var currentStreamId: Int = 0

    /**
     * Written only by prepare, using the system clock, and compared against timeProvider time in
     * isCooldownElapsed.
     */
    private var lastPlayedAt: Long = 0

    init {
        initSounds()
    }

    /**
     * Converts the gap since lastPlayedAt to seconds and requires it to exceed 5, so a gap that
     * converts to exactly 5 still blocks.
     */
    private fun isCooldownElapsed(): Boolean =
        (timeProvider.getTimeMillis() - lastPlayedAt).millisToSecondsLong() > 5

    override suspend fun prepare() {
        // The time is stamped before playing, so repeated calls inside the cooldown are dropped
        // even if playSound then returns early because the service is down.
        if (isCooldownElapsed()) {
            lastPlayedAt = System.currentTimeMillis()
            playSound(SoundEffect.SOUND_NEW_ORDER, loop = false, priority = 0)
        }
    }

    override suspend fun playSound(
        sound: SoundEffect,
        loop: Boolean,
        volume: Float?,
        skipVibration: Boolean?,
        priority: Int
    ) {
        // Neither sound nor vibration happens unless NetService is running.
        if (isNetServiceAvailable().not()) return

        val soundParams: SoundParams = notificationSoundSection.getSoundParams(sound)
        val soundVolume = volume ?: soundParams.volume
        // An explicit skipVibration of true overrides the params, while null or false defers to
        // withVibration.
        val useVibrator = if (skipVibration == true) false else soundParams.withVibration
        // Skipped when no id is stored yet; the params fetched here must equal the key stored
        // during init for the lookup to match.
        soundIds[soundParams]?.let { soundId ->
            currentStreamId = soundPool.play(
                soundId,
                soundVolume,
                soundVolume,
                priority,
                toLoopMode(loop),
                1f
            )
        }
        if (useVibrator) context.vibrate()
    }

    @Synchronized
    override fun release() {
        // Only the last started stream is tracked, so only that one is stopped.
        soundPool.stop(currentStreamId)
    }

    private fun initSounds() {
        // Runs asynchronously, so the map fills after construction returns; effects whose params
        // compare equal share one entry, and the later load overwrites the earlier one.
        externalScope.launch {
            val mandatoryOrder = notificationSoundSection.getSoundParams(SoundEffect.SOUND_MANDATORY_ORDER)
            val orderTaken = notificationSoundSection.getSoundParams(SoundEffect.SOUND_ORDER_TAKEN)
            val orderCanceled =
                notificationSoundSection.getSoundParams(SoundEffect.SOUND_ORDER_CANCELED)
            val newOrder = notificationSoundSection.getSoundParams(SoundEffect.SOUND_NEW_ORDER)
            val newMessage = notificationSoundSection.getSoundParams(SoundEffect.SOUND_NEW_MESSAGE)
            val reconnect = notificationSoundSection.getSoundParams(SoundEffect.SOUND_RECONNECT)
            val deferredAwaitingConfirmation =
                notificationSoundSection.getSoundParams(SoundEffect.SOUND_DEFERRED_ORDER_AWAITING_CONFIRMATION)
            val deferredOrderTimeIsUp =
                notificationSoundSection.getSoundParams(SoundEffect.SOUND_DEFERRED_ORDER_TIME_IS_UP)
            val statusChangeReminder =
                notificationSoundSection.getSoundParams(SoundEffect.SOUND_STATUS_CHANGE_REMINDER)

            soundIds[mandatoryOrder] = loadSound(R.raw.mandatory_order)
            soundIds[orderTaken] = loadSound(R.raw.order_taken)
            soundIds[orderCanceled] = loadSound(R.raw.order_was_canceled)
            soundIds[newOrder] = loadSound(R.raw.new_order)
            soundIds[newMessage] = loadSound(R.raw._new_message)
            soundIds[reconnect] = loadSound(R.raw.reconnect)
            soundIds[deferredAwaitingConfirmation] = loadSound(R.raw.postponed_order_awaiting_confirmation)
            soundIds[deferredOrderTimeIsUp] = loadSound(R.raw.deferred_order_reminder)
            soundIds[statusChangeReminder] = loadSound(R.raw.status_change_reminder)
        }
    }

    private fun isNetServiceAvailable(): Boolean =
        ServiceUtils.isServiceRunning(context, NetService::class.java)

    /** @return soundId loaded by sound pool */
    private fun loadSound(@RawRes soundRes: Int): Int =
        soundPool.load(context, soundRes, 0)

    /** @return loop count for the sound pool: -1 loops forever, 0 plays once */
    private fun toLoopMode(loop: Boolean): Int =
        if (loop) -1 else 0

}
