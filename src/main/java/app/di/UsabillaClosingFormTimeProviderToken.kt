/*
 * Fixes TimeProvider as the type argument of a concrete o_2 subclass.
 */
package app.di

import app.platform.TimeProvider
import gh.o_2

class UsabillaClosingFormTimeProviderToken : o_2<TimeProvider>()
