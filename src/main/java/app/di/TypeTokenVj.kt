/*
 * Type token capturing SettingsStore as its generic supertype's type argument.
 */
package app.di

import app.settings.SettingsStore
import typetoken.TypeReference

class TypeTokenVj : TypeReference<SettingsStore>()
