/*
 * Turns stored passkeys into screen rows, keeping id and device name and flagging the current
 * device.
 */
package ua.com.evrivel.uklondriver.features.login.passkey

import credential.passkey.Passkey
import java.util.Locale

class PasskeyMapper {

    fun mapToPasskeys(
        passkeys: List<Passkey>,
        phoneModel: String
    ): List<AvailablePasskeysContent.Passkey> {
        return passkeys.map { passkey ->
            AvailablePasskeysContent.Passkey(
                id = passkey.id,
                deviceName = passkey.deviceName,
                isCurrentDevice = passkey.deviceName.lowercase(Locale.ROOT) == phoneModel.lowercase(Locale.ROOT)
            )
        }
    }
}
