/*
 * Factory that builds a TokenResponseParser whose only dependency, a Gson, is looked up in the
 * ProviderScope.
 */
package app.di

import app.cache.usecase.TokenResponseParser
import injection.ProviderScope
import com.google.gson.Gson
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda

/**
 * The arity 1 passed to Lambda matches invoke's single ProviderScope parameter.
 */
class ProviderO20 : Lambda<TokenResponseParser>(1), Function1<ProviderScope, TokenResponseParser> {
    /**
     * The key pairs TypeTokenTm0's canonical type with the Gson class, and a failed lookup
     * propagates out of invoke.
     */
    override fun invoke(provider: ProviderScope): TokenResponseParser {
        // Builds a new instance per call. gson is resolved under the Gson qualifier.
        return TokenResponseParser(
            gson = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(TypeTokenTm0().type()),
                    qualifier = Gson::class.java
                ),
                null
            )
        )
    }
}
