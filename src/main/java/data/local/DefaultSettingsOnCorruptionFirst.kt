/*
 * Yields the default VibrationSettings when stored settings are corrupt; the exception passed in
 * is never inspected.
 */
package data.local

import androidx.datastore.core.CorruptionException
import app.ixvalor.VibrationSettings

object DefaultSettingsOnCorruptionFirst : Function1<CorruptionException, VibrationSettings> {

    override fun invoke(ex: CorruptionException): VibrationSettings {
        return VibrationSettings.getDefaultInstance()
    }
}
