/*
 * Supplies the default AuthToken whenever stored token data is corrupt, ignoring the exception's
 * details.
 */
package data.local

import androidx.datastore.core.CorruptionException
import app.ixvalor.AuthToken

object DefaultMessageOnCorruption : Function1<CorruptionException, AuthToken> {

    override fun invoke(ex: CorruptionException): AuthToken {
        return AuthToken.getDefaultInstance()
    }
}
