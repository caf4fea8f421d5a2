/*
 * Type token for KeyValueStore, the third lookup made by ProvisionFactoryM.
 */
package app.courier.di

import app.storage.KeyValueStore
import types.TypeReference

class DependencyTokenMC: TypeReference<KeyValueStore>()
