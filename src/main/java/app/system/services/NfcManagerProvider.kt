/*
 * Builds the DI binding for NfcManager. Each call passes three things to n_2: the Context type
 * token, a value built from a new NfcManagerTypeToken and the NfcManager class, and
 * NfcManagerResolver.
 */
package app.system.services

import android.content.Context
import android.nfc.NfcManager
import eh.n_2
import gh.d_2
import gh.r_2
import org.kodein.di.bindings.DIBinding
import org.kodein.type.TypeToken

internal class NfcManagerProvider(
    private val context: TypeToken<Context>
) : () -> DIBinding<*, *, NfcManager> {

    override fun invoke(): DIBinding<*, *, NfcManager> {
        return n_2(
            context,
            d_2(r_2.d(NfcManagerTypeToken().a()), NfcManager::class.java),
            NfcManagerResolver
        )
    }
}
