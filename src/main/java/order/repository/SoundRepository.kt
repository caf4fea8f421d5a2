/*
 * Saves and loads the playback volume and vibration setting for each sound effect through the base
 * repository's settings store.
 */
package order.repository

import app.datasource.HostDependencies
import app.driver2.DriverApi.SoundPlayerApi
import app.platform.SoundEffect
import app.platform.SoundParams
import kotlinx.coroutines.CoroutineDispatcher

class SoundRepository(
	dispatcher: CoroutineDispatcher,
	dataProvider: HostDependencies
): BaseRepository(dispatcher, dataProvider), SoundPlayerApi {
	/**
	 * Wraps the effect's sound id, the volume and the vibration flag into one SoundParams for the
	 * store.
	 */
	override suspend fun saveSoundParams(sound: SoundEffect, volume: Float, withVibration: Boolean) {
		soundService.setSoundParams(
			SoundParams(sound.getSoundId(), volume, withVibration)
		)
	}

	/** A sound never saved plays at full volume with vibration. */
	override suspend fun getSoundParams(sound: SoundEffect): SoundParams =
		soundService.loadSound(sound) ?: SoundParams(sound.getSoundId(), 1f, true)
}
