/*
 * Factory that builds a SaveTimestampUseCase from a time provider under the TimeProvider qualifier
 * and a local storage section under SessionTimerApi, both taken from the ProviderScope.
 */
package app.di

import app.driver2.DriverApi
import app.usecase2.SaveTimestampUseCase
import injection.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import app.platform.TimeProvider

class ProviderO00 : Lambda<SaveTimestampUseCase>(1), Function1<ProviderScope, SaveTimestampUseCase> {
    override fun invoke(provider: ProviderScope): SaveTimestampUseCase {
        // The time provider resolves before the storage section; any resolve failure propagates
        // out, and each successful call yields a new instance.
        return SaveTimestampUseCase(
            timeProvider = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(QlBindingToken45().type()),
                    qualifier = TimeProvider::class.java
                ),
                null
            ),
            localStorageSection = provider.scope().resolve(
                TypeKey(
                    typeToken = TypeReferences.canonicalType(RlT0Token().type()),
                    qualifier = DriverApi.SessionTimerApi::class.java
                ),
                null
            )
        )
    }
}
