/*
 * Builds a ConfigValueReader whose firebaseCase is the FirebaseCase that provider.c().d returns
 * for FirebaseCaseToken and that class, with null.
 */
package app.di

import app.urls.ConfigValueReader
import eh.j
import firebase.FirebaseCase
import gh.d_2
import gh.r_2

// Provides: app.urls.ConfigValueReader -- app.urls.ConfigValueReader
class ConfigValueReaderFactory : Function1<j, ConfigValueReader> {
  override fun invoke(provider: j): ConfigValueReader {
    return ConfigValueReader(
      firebaseCase = provider.c().d(
        d_2(
          r_2.d(FirebaseCaseToken().a()),
          FirebaseCase::class.java
        ),
        null
      )
    )
  }
}
