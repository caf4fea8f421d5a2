/*
 * Captures the full generic DataStore<Preferences> type, which a plain class literal cannot
 * express.
 */
package app.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import typetokens.TypeCapture

internal class DataStoreTypeToken : TypeCapture<DataStore<Preferences>>()
