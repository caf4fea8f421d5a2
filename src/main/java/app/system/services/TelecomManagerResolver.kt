package app.system.services

import android.content.Context
import android.telecom.TelecomManager
import eh.j

/**
 * Looks up the TelecomManager system service from the scope's context.
 */
internal object TelecomManagerResolver : (j) -> TelecomManager {

    override fun invoke(scope: j): TelecomManager {
        return (scope.context as Context).getSystemService(
            Context.TELECOM_SERVICE,
        ) as TelecomManager
    }
}
