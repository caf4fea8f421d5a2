package app.system.services

import android.content.Context
import android.nfc.NfcManager
import eh.e_2
import eh.n_2
import gh.d_2
import gh.q_2
import gh.r_2

/**
 * The provider holds only the context; it builds the token and pairing again on every invoke.
 */
internal class NfcManagerProvider(
    private val context: q_2<Context>
) : () -> e_2<*, *, NfcManager> {

    override fun invoke(): e_2<*, *, NfcManager> {
        return n_2(
            context,
            d_2(r_2.d(NfcManagerTypeToken().a()), NfcManager::class.java),
            NfcManagerResolver
        )
    }
}
