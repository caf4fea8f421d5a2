/*
 * Captures TimeProvider; SoundAlertControllerProvider keys its TimeProvider lookup with this
 * token.
 */
package app.di

import app.platform.TimeProvider
import typetokens.TypeCapture

internal class TimeProviderTypeToken3 : TypeCapture<TimeProvider>()
