/*
 * Builds a new ConfigValueFallbackReader on every invoke from one FirebaseCase lookup on scope,
 * keyed by a freshly constructed FallbackReaderFirebaseCaseReference.
 */
package app.di

import app.urls.ConfigValueFallbackReader
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2

class ConfigValueFallbackReaderFactory : Function1<j, ConfigValueFallbackReader> {

    override fun invoke(scope: j): ConfigValueFallbackReader {
        return ConfigValueFallbackReader(
            scope.c().d(d_2(r_2.d(FallbackReaderFirebaseCaseReference().a()), FirebaseCase::class.java), null)
        )
    }
}
