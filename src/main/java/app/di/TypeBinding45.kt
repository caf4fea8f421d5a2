/*
 * Subclassing keeps SettingsStore as TypeReference's type argument, surviving generic erasure.
 */
package app.di

import app.settings.SettingsStore
import types.TypeReference

class TypeBinding45 : TypeReference<SettingsStore>() {
}
