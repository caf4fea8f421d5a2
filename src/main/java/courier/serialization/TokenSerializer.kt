/*
 * DataStore serializer for the AuthToken proto: reading parses the stored stream into a token, and
 * writing emits the token as protobuf bytes.
 */
package courier.serialization

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import app.ixvalor.AuthToken
import java.io.InputStream
import java.io.OutputStream

internal object TokenSerializer : Serializer<AuthToken> {

    override val defaultValue: AuthToken
        get() = AuthToken.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): AuthToken {
        return try {
            AuthToken.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            defaultValue
        }
    }

    override suspend fun writeTo(token: AuthToken, output: OutputStream) =
        token.writeTo(output)
}
