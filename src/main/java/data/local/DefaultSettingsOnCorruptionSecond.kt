package data.local

import androidx.datastore.core.CorruptionException
import app.ixvalor.VibrationSettings

/**
 * Turns any corruption of stored vibration settings into the default VibrationSettings instance,
 * discarding the exception.
 */
object DefaultSettingsOnCorruptionSecond : Function1<CorruptionException, VibrationSettings> {

    override fun invoke(ex: CorruptionException): VibrationSettings {
        return VibrationSettings.getDefaultInstance()
    }
}
