/*
 * DataStore serializer for the VibrationSettings proto. Reads fall back to the default instance
 * when the stored bytes cannot be parsed, and writes emit the message as it is.
 */
package courier.serialization

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import app.ixvalor.VibrationSettings
import java.io.InputStream
import java.io.OutputStream

internal object NotificationSoundSerializer : Serializer<VibrationSettings> {

    override val defaultValue: VibrationSettings
        get() = VibrationSettings.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): VibrationSettings {
        return try {
            VibrationSettings.parseFrom(input)
        } catch (_: InvalidProtocolBufferException) {
            defaultValue
        }
    }

    override suspend fun writeTo(notificationSound: VibrationSettings, output: OutputStream) =
        notificationSound.writeTo(output)
}
