/*
 * Builds a LocalDataStorageProvider whose context and appDataStore are resolved from the container
 * by their parameter types.
 */
package app.di

import data.local.LocalDataStorageProvider
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

val localDataStorageProviderCreator: NoArgBindingDI<Any>.() -> LocalDataStorageProvider = {
    LocalDataStorageProvider(
        context = instance(),
        appDataStore = instance()
    )
}
