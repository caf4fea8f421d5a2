package data.local

import androidx.datastore.core.CorruptionException
import app.ixvalor.VibrationSettings

/**
 * Returns the default VibrationSettings in place of corrupt stored data, regardless of what the
 * exception reports.
 */
object DefaultSettingsOnCorruptionThird : Function1<CorruptionException, VibrationSettings> {

    override fun invoke(ex: CorruptionException): VibrationSettings {
        return VibrationSettings.getDefaultInstance()
    }
}
