/*
 * Captures TimeProvider for type keys; four numbered variants capture it too.
 */
package app.di

import app.platform.TimeProvider
import typetokens.TypeCapture

internal class TimeProviderTypeToken : TypeCapture<TimeProvider>()
