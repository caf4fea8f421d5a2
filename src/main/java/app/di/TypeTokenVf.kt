/*
 * Type token for KeyValueStore, paired with KeyValueStore::class.java in ServiceProviderFactory.
 */
package app.di

import app.storage.KeyValueStore
import typetoken.TypeReference

class TypeTokenVf : TypeReference<KeyValueStore>()
