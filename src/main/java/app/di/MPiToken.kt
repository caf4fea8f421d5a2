/*
 * o_2 subclass fixed to TimeProvider; QuadProvider and T0PairProvider pass other TimeProvider
 * tokens.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

internal class TimeProviderToken : o_2<TimeProvider>()
