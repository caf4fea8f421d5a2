/*
 * Casts the scope's context to Context and fetches the NFC service; a context that is not a
 * Context throws ClassCastException.
 */
package app.system.services

import android.content.Context
import android.nfc.NfcManager
import eh.j

internal object NfcManagerResolver : (j) -> NfcManager {

    override fun invoke(scope: j) =
        (scope.context as Context).getSystemService(Context.NFC_SERVICE) as NfcManager
}
