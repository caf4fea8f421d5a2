/*
 * Captures TimeProvider; SessionWithCalendarProvider keys its TimeProvider lookup with this token.
 */
package app.di

import app.platform.TimeProvider
import typetokens.TypeCapture

internal class TimeProviderTypeToken2 : TypeCapture<TimeProvider>()
