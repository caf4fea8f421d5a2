/*
 * Resolves Gson by pairing the type from JsonConverterToken().type() with Gson::class.java, then
 * passes it as the gson argument; each invocation constructs a new parser over that instance.
 */
package app.di

import app.network.errors.ServerErrorParser
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences
import com.google.gson.Gson

/**
 * Builds a ServerErrorParser from the container's Gson binding.
 */
internal class ServerErrorParserProvider : Function1<ProviderScope, ServerErrorParser> {
    override fun invoke(scope: ProviderScope): ServerErrorParser {
        val jsonConverterKey = TypeKey(TypeReferences.typeOf(JsonConverterToken().type()), Gson::class.java)
        val jsonConverter = scope.di().instance(jsonConverterKey, null)
        return ServerErrorParser(gson = jsonConverter)
    }
}
