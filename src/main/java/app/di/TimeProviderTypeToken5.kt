/*
 * Captures TimeProvider, the same type the other time provider tokens capture.
 */
package app.di

import app.platform.TimeProvider
import typetokens.TypeCapture

internal class TimeProviderTypeToken5 : TypeCapture<TimeProvider>()
